/*
 * Builds the main application window for the school program: a menu bar, a toolbar of record
 * buttons, a central panel and a status bar. The constructor first calls initComponents to create
 * and lay out every component, then wires the status bar to the Swing Application Framework's
 * TaskMonitor so background tasks show a busy animation, a progress bar and short-lived messages.
 * Menu items forward to small handlers, most of which pass a window title and a form name to the
 * inherited showPanel. A set of overridden getters hands the toolbar buttons, labels, menus and
 * central panel to the inherited SchoolView code.
 */
package school;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

import component.AbstractPanel;
import component.JActiveMenuPallete;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import ui.BusinessRuleForm;

/**
 * Concrete SchoolView whose job is to own the actual Swing components; the superclass reaches them
 * only through the overridden getters near the end of the class.
 */
public class PreSchoolView extends  SchoolView {

    /**
     * The order here matters: super(app) must run first, initComponents must create the status
     * labels and progress bar before the timers and TaskMonitor listener below touch them, and
     * mainwindow (an inherited field, since this class does not declare it) is set to this
     * instance before any of that.
     */
    public PreSchoolView(SingleFrameApplication app) {
        super(app);
        this.app =app;
        mainwindow = this;
        // Everything after this line dereferences statusMessageLabel, statusAnimationLabel and
        // progressBar, which are null until initComponents assigns them.
        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Read from this view's resource map in milliseconds, as javax.swing.Timer expects; it
        // sets how long a task message stays visible before the label is cleared.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // Fires once per start or restart and blanks the status message, so each message
        // disappears messageTimeout milliseconds after it was last set.
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Without this the timer would keep firing every messageTimeout milliseconds; one shot per
        // message is enough because the "message" branch below restarts it.
        messageTimer.setRepeats(false);
        // Delay between animation frames; one frame is shown per tick of busyIconTimer.
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads exactly busyIcons.length frames (15) from the keys StatusBar.busyIcons[0] to
        // StatusBar.busyIcons[14]; the loop bound comes from the array, so changing the array size
        // changes which keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Each tick advances busyIconIndex and wraps with the modulo, e.g. with 15 icons index 13
        // goes to 14 and index 14 goes to (14 + 1) % 15 = 0, so the frames loop forever while the
        // timer runs.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // Shown whenever no task is running: set once here and again in the "done" branch.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // Hidden until a task reports "started" or "progress", so an idle window shows no empty
        // bar.
        progressBar.setVisible(false);


        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // TaskMonitor reports property changes for the application's foreground task; this
        // listener maps the four property names handled below onto the status bar and ignores any
        // other name.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                // A task has begun: start the animation from frame 0 and show an indeterminate
                // bar, since no percentage is known yet.
                if ("started".equals(propertyName)) {
                    // The guard keeps a second "started" event from resetting the animation to
                    // frame 0 while it is already cycling.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    // Indeterminate mode stays until a "progress" event arrives with an actual
                    // value.
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Reset so the next task that reports progress does not briefly show the
                    // previous task's final value.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    // restart rather than start, so a new message resets the countdown and stays
                    // up for the full timeout even if an earlier message's timer was still
                    // pending.
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The cast and unboxing assume the new value is a non-null Integer, as
                    // TaskMonitor supplies for its progress property.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Override
    @Action
    public void showAboutBox(ActionEvent e) {
        // The dialog is created on the first call only and the same instance is reused on every
        // later call, so it keeps whatever state it had when last closed.
        if (aboutBox == null) {
            JFrame mainFrame = SchoolApp.getApplication().getMainFrame();
            aboutBox = new SchoolAboutBox(mainFrame);
            // Centred over the main frame once, at creation; later calls reuse that placement.
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        // Shown through the application object rather than setVisible, letting the framework
        // manage the dialog as one of the application's windows.
        SchoolApp.getApplication().show(aboutBox);
    }


    /**
     * Creates every component, lays out the status panel, loads texts and icons from the resource
     * map, builds the toolbar and menus, attaches one listener per menu item and finally hands the
     * central panel, menu bar, status bar and toolbar to the view. Must run before anything reads
     * these fields.
     */
    private void initComponents() {
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();
        mnuManagementDrawing = new JMenuItem();
        mnuOperatingExpense = new JMenuItem();
        mnuRunRobot = new JMenuItem();
        toolbar = new JToolBar();
        btnReload = new JButton();
        btnNew = new JButton();
        btnSave = new JButton();
        btnDelete = new JButton();
        btnPrint = new JButton();
        btnReport = new JButton();
        btnPrev = new JButton();
        btnNext = new JButton();
        lblMessage = new JLabel();
        mnuDivision = new JMenuItem();
        mainPanel = new JPanel();
        menuBar = new JMenuBar();
        mnuMain = new JMenu();
        mnuEnrollment = new JMenuItem();
        mnuSchedule = new JMenuItem();
        mnuStudent = new JMenuItem();
        mnuAdmission = new JMenuItem();
        mnuReference = new JMenu();
        mnuHoliday = new JMenuItem();
        mnuSubject = new JMenuItem();
        mnuCourse = new JMenuItem();
        mnuRoom = new JMenuItem();
        mnuAccounting = new JMenu();
        mnuPayroll = new JMenuItem();
        mnuAssetManagement = new JMenuItem();
        mnuGeneralLedger = new JMenuItem();
        // JActiveMenuPallete is stored in a JMenu field, so it is a JMenu subtype; it is exposed
        // through getActiveMenu.
        mnuActiveWindow = new JActiveMenuPallete();
        // helpMenu, statusPanelSeparator and aboutMenuItem are locals because nothing outside this
        // method needs them after they are added to their parents.
        JMenu helpMenu = new JMenu();
        mnuLicence = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
        mnuPanelRobot = new JMenuItem();
        mnuAdmin = new JMenu();
        mnuUserAdmin = new JMenuItem();
        mnuGroupAdmin = new JMenuItem();
        mnuDutyCodes = new JMenuItem();
        mnuModules = new JMenuItem();
        mnuReportAdmin = new JMenuItem();
        mnuBusinessRule = new JMenuItem();
        mnuLibrary = new JMenu();
        mnuBorrowBooks = new JMenuItem();
        mnuBooks = new JMenuItem();
        mnuHR = new JMenu();
        mnuFaculty = new JMenuItem();
        mnuSchoolAdmin = new JMenuItem();
        mnuEmployee = new JMenuItem();
        mnuDepartment = new JMenuItem();
        mnuBuilding = new JMenuItem();
        mnuCollege = new JMenuItem();
        mnuSalesOrder = new JMenuItem();
        mnuPurchaseOrder = new JMenuItem();
        mnuCustomer = new JMenuItem();
        mnuSupplier = new JMenuItem();
        mnuProduct = new JMenuItem();
        mnuExpenseType = new JMenuItem();
        mnuLoanType = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnuPayableType = new JMenuItem();
        mnuPaymentMethod = new JMenuItem();
        mnuGLType = new JMenuItem();
        mnuReport = new JMenuItem();

        // Keeps the animation icon at the left of its label cell when the label is wider than the
        // icon.
        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);

        // Uses the swing-layout GroupLayout from org.jdesktop.layout, whose constants (LEADING,
        // BASELINE, RELATED) differ from javax.swing.GroupLayout's.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The separator spans the full width (preferred 471, unbounded max); below it the message
        // label sits at the left and a stretchable gap (preferred 301, unbounded max) pushes the
        // progress bar and animation label to the right edge.
        statusPanelLayout.setHorizontalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                        .add(statusPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(statusMessageLabel)
                                .addPreferredGap(LayoutStyle.RELATED, 301, Short.MAX_VALUE)
                                .add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(statusAnimationLabel)
                                .addContainerGap())
        );
        // Vertically: a separator fixed at 2 pixels, a stretchable gap, then one baseline-aligned
        // row of label, icon and bar, and a fixed 3-pixel gap at the bottom.
        statusPanelLayout.setVerticalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(statusPanelLayout.createSequentialGroup()
                                .add(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(statusPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(statusMessageLabel)
                                        .add(statusAnimationLabel)
                                        .add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(3, 3, 3))
        );

        // Each listener only forwards to a named private handler below, so behaviour changes
        // belong in the handler, not here.
        mnuManagementDrawing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuManagementDrawingActionPerformed(evt);
            }
        });

        mnuOperatingExpense.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuOperatingExpenseActionPerformed(evt);
            }
        });

        mnuRunRobot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuRunRobotActionPerformed(evt);
            }
        });

        // Rollover mode draws button borders only while the mouse is over a button.
        toolbar.setRollover(true);

        // Icons are read from the classpath under /icons, so those image files must be packaged
        // with the application.
        btnReload.setIcon(new ImageIcon(getClass().getResource("/icons/reload.png"))); // NOI18N
        // A second lookup of the resource map for PreSchoolView through the SchoolApp instance;
        // all toolbar and menu texts in this method come from it by keys of the form
        // componentName.text.
        ResourceMap resourceMap = Application.getInstance(SchoolApp.class).getContext().getResourceMap(PreSchoolView.class);
        btnReload.setText(resourceMap.getString("btnReload.text")); // NOI18N
        // Non-focusable toolbar buttons leave keyboard focus in the current form when clicked.
        btnReload.setFocusable(false);
        // Together with the vertical position below, this puts the text centred underneath the
        // icon; every toolbar button uses the same pair.
        btnReload.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReload.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReload);

        btnNew.setIcon(new ImageIcon(getClass().getResource("/icons/new.png"))); // NOI18N
        btnNew.setText(resourceMap.getString("btnNew.text")); // NOI18N
        btnNew.setFocusable(false);
        btnNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNew.setVerticalTextPosition(SwingConstants.BOTTOM);
        // btnNew is the one toolbar button given a listener in this method; the others are reached
        // through the getters.
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        toolbar.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/icons/save.png"))); // NOI18N
        btnSave.setText(resourceMap.getString("btnSave.text")); // NOI18N
        btnSave.setFocusable(false);
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnSave);

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/icons/delete.png"))); // NOI18N
        btnDelete.setText(resourceMap.getString("btnDelete.text")); // NOI18N
        btnDelete.setFocusable(false);
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnDelete);

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/icons/print.png"))); // NOI18N
        btnPrint.setText(resourceMap.getString("btnPrint.text")); // NOI18N
        btnPrint.setFocusable(false);
        btnPrint.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrint.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrint);

        btnReport.setIcon(new ImageIcon(getClass().getResource("/icons/report.png"))); // NOI18N
        btnReport.setText(resourceMap.getString("btnReport.text")); // NOI18N
        btnReport.setFocusable(false);
        btnReport.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReport.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReport);

        btnPrev.setIcon(new ImageIcon(getClass().getResource("/icons/prev.png"))); // NOI18N
        btnPrev.setText(resourceMap.getString("btnPrev.text")); // NOI18N
        btnPrev.setFocusable(false);
        btnPrev.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrev.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrev);

        btnNext.setIcon(new ImageIcon(getClass().getResource("/icons/next.png"))); // NOI18N
        btnNext.setText(resourceMap.getString("btnNext.text")); // NOI18N
        btnNext.setFocusable(false);
        btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnNext);
        // Placed after the buttons so messages appear at the trailing end of the toolbar; exposed
        // through getLabelMessage.
        toolbar.add(lblMessage);

        mnuDivision.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDivisionActionPerformed(evt);
            }
        });

        // This title is a literal rather than a resource key, unlike the menu texts.
        mainPanel.setBorder(BorderFactory.createTitledBorder("Main Window"));
        // One row and any number of columns: each child added later gets an equal share of the
        // width, and a single child fills the whole panel.
        mainPanel.setLayout(new GridLayout(1, 0));

        // Alt plus the mnemonic letter opens the menu; the menus here use M, R, A, D and H.
        mnuMain.setMnemonic('M');
        mnuMain.setText(resourceMap.getString("mnuMain.text")); // NOI18N

        mnuEnrollment.setText(resourceMap.getString("mnuEnrollment.text")); // NOI18N
        mnuEnrollment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEnrollmentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuEnrollment);

        mnuSchedule.setText(resourceMap.getString("mnuSchedule.text")); // NOI18N
        mnuSchedule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuScheduleActionPerformed(evt);
            }
        });
        mnuMain.add(mnuSchedule);

        mnuStudent.setText(resourceMap.getString("mnuStudent.text")); // NOI18N
        mnuStudent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuStudentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuStudent);

        mnuAdmission.setText(resourceMap.getString("mnuAdmission.text")); // NOI18N
        mnuAdmission.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAdmissionActionPerformed(evt);
            }
        });
        mnuMain.add(mnuAdmission);

        // The menu bar receives its menus in the order they are added: Main, Reference,
        // Accounting, the active-window menu and Help.
        menuBar.add(mnuMain);

        mnuReference.setMnemonic('R');
        mnuReference.setText(resourceMap.getString("mnuReference.text")); // NOI18N

        mnuHoliday.setText(resourceMap.getString("mnuHoliday.text")); // NOI18N
        mnuHoliday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuHolidayActionPerformed(evt);
            }
        });
        mnuReference.add(mnuHoliday);

        mnuSubject.setText(resourceMap.getString("mnuSubject.text")); // NOI18N
        mnuSubject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSubjectActionPerformed(evt);
            }
        });
        mnuReference.add(mnuSubject);

        mnuCourse.setText(resourceMap.getString("mnuCourse.text")); // NOI18N
        mnuCourse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCourseActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCourse);

        mnuRoom.setText(resourceMap.getString("mnuRoom.text")); // NOI18N
        mnuRoom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuRoomActionPerformed(evt);
            }
        });
        mnuReference.add(mnuRoom);

        menuBar.add(mnuReference);

        mnuAccounting.setMnemonic('A');
        mnuAccounting.setText(resourceMap.getString("mnuAccounting.text")); // NOI18N

        mnuPayroll.setText(resourceMap.getString("mnuPayroll.text")); // NOI18N
        mnuPayroll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayrollActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayroll);

        mnuAssetManagement.setText(resourceMap.getString("mnuAssetManagement.text")); // NOI18N
        mnuAssetManagement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAssetManagementActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuAssetManagement);

        mnuGeneralLedger.setText(resourceMap.getString("mnuGeneralLedger.text")); // NOI18N
        mnuGeneralLedger.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGeneralLedgerActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGeneralLedger);

        menuBar.add(mnuAccounting);

        // Its text comes from the resource map like the others; what it lists is up to
        // JActiveMenuPallete.
        mnuActiveWindow.setText(resourceMap.getString("mnuActiveWindow.text")); // NOI18N
        menuBar.add(mnuActiveWindow);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N

        mnuLicence.setText(resourceMap.getString("mnuLicence.text")); // NOI18N
        mnuLicence.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuLicenceActionPerformed(evt);
            }
        });
        helpMenu.add(mnuLicence);

        // Binds the item to the showAboutBox @Action from this class's ActionMap, so selecting it
        // calls showAboutBox.
        aboutMenuItem.setAction(Application.getInstance(SchoolApp.class).getContext().getActionMap(PreSchoolView.class, this).get("showAboutBox")); // NOI18N
        // setAction copies the action's properties, including its name, onto the item; calling
        // setText afterwards makes the resource text win, so these two lines must stay in this
        // order.
        aboutMenuItem.setText(resourceMap.getString("aboutMenuItem.text")); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        mnuPanelRobot.setText(resourceMap.getString("mnuPanelRobot.text")); // NOI18N
        mnuPanelRobot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPanelRobotActionPerformed(evt);
            }
        });

        // D rather than A, since A is already the Accounting mnemonic.
        mnuAdmin.setMnemonic('D');
        mnuAdmin.setText(resourceMap.getString("mnuAdmin.text")); // NOI18N

        mnuUserAdmin.setText(resourceMap.getString("mnuUserAdmin.text")); // NOI18N
        mnuUserAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuUserAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuUserAdmin);

        mnuGroupAdmin.setText(resourceMap.getString("mnuGroupAdmin.text")); // NOI18N
        mnuGroupAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGroupAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuGroupAdmin);

        mnuDutyCodes.setText(resourceMap.getString("mnuDutyCodes.text")); // NOI18N
        mnuDutyCodes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDutyCodesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuDutyCodes);

        mnuModules.setText(resourceMap.getString("mnuModules.text")); // NOI18N
        mnuModules.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuModulesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuModules);

        mnuReportAdmin.setText(resourceMap.getString("mnuReportAdmin.text")); // NOI18N
        mnuReportAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuReportAdmin);

        mnuBusinessRule.setText(resourceMap.getString("mnuBusinessRule.text")); // NOI18N
        mnuBusinessRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBusinessRuleActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuBusinessRule);

        mnuLibrary.setText(resourceMap.getString("mnuLibrary.text")); // NOI18N

        mnuBorrowBooks.setText(resourceMap.getString("mnuBorrowBooks.text")); // NOI18N
        mnuBorrowBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBorrowBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBorrowBooks);

        mnuBooks.setText(resourceMap.getString("mnuBooks.text")); // NOI18N
        mnuBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBooks);

        // H is used here; helpMenu has no mnemonic set, so there is no clash.
        mnuHR.setMnemonic('H');
        mnuHR.setText(resourceMap.getString("mnuHR.text")); // NOI18N

        mnuFaculty.setText(resourceMap.getString("mnuFaculty.text")); // NOI18N
        mnuFaculty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuFacultyActionPerformed(evt);
            }
        });
        mnuHR.add(mnuFaculty);

        mnuSchoolAdmin.setText(resourceMap.getString("mnuSchoolAdmin.text")); // NOI18N
        mnuSchoolAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSchoolAdminActionPerformed(evt);
            }
        });
        mnuHR.add(mnuSchoolAdmin);

        mnuEmployee.setText(resourceMap.getString("mnuEmployee.text")); // NOI18N
        mnuEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEmployeeActionPerformed(evt);
            }
        });
        mnuHR.add(mnuEmployee);

        mnuDepartment.setText(resourceMap.getString("mnuDepartment.text")); // NOI18N
        mnuDepartment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDepartmentActionPerformed(evt);
            }
        });
        mnuHR.add(mnuDepartment);

        mnuBuilding.setText(resourceMap.getString("mnuBuilding.text")); // NOI18N
        mnuBuilding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBuildingActionPerformed(evt);
            }
        });

        mnuCollege.setText(resourceMap.getString("mnuCollege.text")); // NOI18N
        mnuCollege.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCollegeActionPerformed(evt);
            }
        });

        mnuSalesOrder.setText(resourceMap.getString("mnuSalesOrder.text")); // NOI18N
        mnuSalesOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSalesOrderActionPerformed(evt);
            }
        });

        mnuPurchaseOrder.setText(resourceMap.getString("mnuPurchaseOrder.text")); // NOI18N
        mnuPurchaseOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPurchaseOrderActionPerformed(evt);
            }
        });

        mnuCustomer.setText(resourceMap.getString("mnuCustomer.text")); // NOI18N
        mnuCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCustomerActionPerformed(evt);
            }
        });

        mnuSupplier.setText(resourceMap.getString("mnuSupplier.text")); // NOI18N
        mnuSupplier.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSupplierActionPerformed(evt);
            }
        });

        mnuProduct.setText(resourceMap.getString("mnuProduct.text")); // NOI18N
        mnuProduct.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuProductActionPerformed(evt);
            }
        });

        mnuExpenseType.setText(resourceMap.getString("mnuExpenseType.text")); // NOI18N
        mnuExpenseType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuExpenseTypeActionPerformed(evt);
            }
        });

        mnuLoanType.setText(resourceMap.getString("mnuLoanType.text")); // NOI18N
        mnuLoanType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuLoanTypeActionPerformed(evt);
            }
        });

        mnuPayableType.setText(resourceMap.getString("mnuPayableType.text")); // NOI18N
        mnuPayableType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayableTypeActionPerformed(evt);
            }
        });

        mnuPaymentMethod.setText(resourceMap.getString("mnuPaymentMethod.text")); // NOI18N
        mnuPaymentMethod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPaymentMethodActionPerformed(evt);
            }
        });

        mnuGLType.setText(resourceMap.getString("mnuGLType.text")); // NOI18N
        mnuGLType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGLTypeActionPerformed(evt);
            }
        });

        mnuReport.setText(resourceMap.getString("mnuReport.text")); // NOI18N
        mnuReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportActionPerformed(evt);
            }
        });

        // These four calls hand the components to the view; the menu, status and tool bars must be
        // fully built before this point because they are installed as they stand.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(toolbar);
    }

    /**
     * Delegates to the inherited showLicenceManager.
     */
    private void mnuLicenceActionPerformed(ActionEvent evt) {
        showLicenceManager();
    }

    /**
     * Delegates to the static AbstractPanel.runRobotForPanel; no per-view state is passed.
     */
    private void mnuPanelRobotActionPerformed(ActionEvent evt) {
        AbstractPanel.runRobotForPanel();
    }

    /**
     * Passes null as the only argument to the static showBusinessRuleForm.
     */
    private void mnuBusinessRuleActionPerformed(ActionEvent evt) {
        BusinessRuleForm.showBusinessRuleForm(null);
    }

    /**
     * Pattern for most handlers: the first argument to the inherited showPanel is a display title,
     * the second a form name string; both are literals, so renaming a form means editing the
     * string here.
     */
    private void mnuReportAdminActionPerformed(ActionEvent evt) {
        showPanel("Report Admin", "ReportAdminForm");
    }

    private void mnuModulesActionPerformed(ActionEvent evt) {
        showPanel("Module", "ModuleForm");
    }

    private void mnuDutyCodesActionPerformed(ActionEvent evt) {
        showPanel("Duty Codes", "DutyForm");
    }

    private void mnuGroupAdminActionPerformed(ActionEvent evt) {
        showPanel("Group Administration", "GroupForm");
    }

    private void mnuUserAdminActionPerformed(ActionEvent evt) {
        showPanel("User Administration", "UserForm");
    }

    private void mnuGLTypeActionPerformed(ActionEvent evt) {
        showPanel("GL Type", "GLTypeForm");
    }

    private void mnuPaymentMethodActionPerformed(ActionEvent evt) {
        showPanel("Payment Method", "PaymentMethodForm");
    }

    private void mnuPayableTypeActionPerformed(ActionEvent evt) {
        showPanel("Payable Type", "PayableTypeForm");
    }

    private void mnuLoanTypeActionPerformed(ActionEvent evt) {
        showPanel("Loan Type", "LoanTypeForm");
    }

    private void mnuExpenseTypeActionPerformed(ActionEvent evt) {
        showPanel("Expense Type", "ExpenseTypeForm");
    }

    private void mnuProductActionPerformed(ActionEvent evt) {
        showPanel("Product", "ProductForm");
    }

    private void mnuSupplierActionPerformed(ActionEvent evt) {
        showPanel("Supplier", "SupplierForm");
    }

    private void mnuCustomerActionPerformed(ActionEvent evt) {
        showPanel("Customer", "CustomerForm");
    }

    private void mnuGeneralLedgerActionPerformed(ActionEvent evt) {
        showPanel("General Ledger", "GeneralLedgerForm");
    }

    private void mnuPurchaseOrderActionPerformed(ActionEvent evt) {
        showPanel("Purchase Order", "PurchaseOrderForm");
    }

    private void mnuSalesOrderActionPerformed(ActionEvent evt) {
        showPanel("Sales Order", "SalesOrderForm");
    }

    private void mnuAssetManagementActionPerformed(ActionEvent evt) {
        showPanel("Asset Management", "AssetForm");
    }

    private void mnuPayrollActionPerformed(ActionEvent evt) {
        // Title and form name need not match: "Payroll" opens PayrollPeriodForm.
        showPanel("Payroll", "PayrollPeriodForm");
    }

    private void mnuBooksActionPerformed(ActionEvent evt) {
        showPanel("Books", "BookForm");
    }

    private void mnuBorrowBooksActionPerformed(ActionEvent evt) {
        // Likewise "Library" is the title paired with BorrowedBooksForm.
        showPanel("Library", "BorrowedBooksForm");
    }

    private void mnuDepartmentActionPerformed(ActionEvent evt) {
        showPanel("Department", "DepartmentForm");
    }

    private void mnuEmployeeActionPerformed(ActionEvent evt) {
        showPanel("Employee", "EmployeeForm");
    }

    private void mnuSchoolAdminActionPerformed(ActionEvent evt) {
        showPanel("School Admin", "SchoolAdminForm");
    }

    private void mnuFacultyActionPerformed(ActionEvent evt) {
        showPanel("Faculty", "FacultyForm");
    }

    private void mnuBuildingActionPerformed(ActionEvent evt) {
        showPanel("Building", "BuildingForm");
    }

    private void mnuRoomActionPerformed(ActionEvent evt) {
        showPanel("Room", "RoomForm");
    }

    private void mnuCollegeActionPerformed(ActionEvent evt) {
        showPanel("College", "CollegeForm");
    }

    private void mnuCourseActionPerformed(ActionEvent evt) {
        showPanel("Course", "CourseForm");
    }

    private void mnuSubjectActionPerformed(ActionEvent evt) {
        showPanel("Subject", "SubjectForm");
    }

    private void mnuHolidayActionPerformed(ActionEvent evt) {
        showPanel("Holiday", "HolidayForm");
    }

    private void mnuReportActionPerformed(ActionEvent evt) {
        showPanel("Report", "ReportForm");
    }

    private void mnuAdmissionActionPerformed(ActionEvent evt) {
        showPanel("Admission", "AdmissionForm");
    }

    private void mnuStudentActionPerformed(ActionEvent evt) {
        showPanel("Student", "StudentForm");
    }

    private void mnuScheduleActionPerformed(ActionEvent evt) {
        showPanel("Schedule", "ScheduleForm");
    }

    private void mnuEnrollmentActionPerformed(ActionEvent evt) {
        showPanel("Enrollment", "EnrollmentForm");
    }

    private void btnNewActionPerformed(ActionEvent evt) {
    }

    private void mnuDivisionActionPerformed(ActionEvent evt) {
        showPanel("Division", "DivisionForm");
    }

    /**
     * Delegates to the inherited runRobot with no arguments.
     */
    private void mnuRunRobotActionPerformed(ActionEvent evt) {
        runRobot();
    }

    private void mnuOperatingExpenseActionPerformed(ActionEvent evt) {
        showPanel("Operating Expense", "OperatingExpenseForm");
    }

    private void mnuManagementDrawingActionPerformed(ActionEvent evt) {
        showPanel("Management Drawing", "ManagementDrawingForm");
    }

    private JPanel statusPanel;
    private JLabel statusMessageLabel;
    private JLabel statusAnimationLabel;
    private JProgressBar progressBar;
    /**
     * Public and static, so code can reach the central panel through the class without an
     * instance; each construction of this view assigns it, and getMainPanel returns the same
     * reference.
     */
    public static JPanel mainPanel;
    private JMenu mnuAccounting;
    /**
     * Declared as JMenu, holding the JActiveMenuPallete instance built in initComponents.
     */
    private JMenu mnuActiveWindow;
    private JMenu mnuAdmin;
    private JMenuItem mnuBusinessRule;
    private JMenuItem mnuReportAdmin;
    private JMenuItem mnuModules;
    private JMenuItem mnuDutyCodes;
    private JMenuItem mnuGroupAdmin;
    private JMenuItem mnuUserAdmin;
    private JMenuItem mnuBuilding;
    private JMenuItem mnuDepartment;
    private JMenuItem mnuOperatingExpense;
    private JMenuItem mnuEmployee;
    private JMenuItem mnuSchoolAdmin;
    private JMenuItem mnuCollege;
    private JMenu mnuHR;
    private JSeparator jSeparator1;
    private JMenuItem mnuBooks;
    private JMenuItem mnuBorrowBooks;
    private JMenu mnuLibrary;
    private JMenuItem mnuCustomer;
    private JMenuItem mnuSupplier;
    private JMenuItem mnuProduct;
    private JMenuItem mnuExpenseType;
    private JMenuItem mnuPayableType;
    private JMenuItem mnuPaymentMethod;
    private JMenuItem mnuLoanType;
    private JMenuItem mnuGLType;
    private JMenuItem mnuManagementDrawing;
    private JMenuItem mnuRunRobot;
    private JMenuItem mnuPanelRobot;
    private JMenuItem mnuLicence;
    private JMenuBar menuBar;
    private JButton btnSave;
    private JMenuItem mnuGeneralLedger;
    private JMenuItem mnuAssetManagement;
    private JMenuItem mnuPayroll;
    private JMenuItem mnuSalesOrder;
    private JMenuItem mnuPurchaseOrder;
    private JLabel lblMessage;
    private JMenuItem mnuDivision;
    private JMenuItem mnuEnrollment;
    private JMenuItem mnuSchedule;
    private JButton btnReload;
    private JButton btnPrev;
    private JButton btnNext;
    private JButton btnReport;
    private JMenu mnuMain;
    private JButton btnDelete;
    private JButton btnNew;
    private JButton btnPrint;
    private JToolBar toolbar;
    private JMenu mnuReference;
    private JMenuItem mnuAdmission;
    private JMenuItem mnuStudent;
    private JMenuItem mnuReport;
    private JMenuItem mnuRoom;
    private JMenuItem mnuCourse;
    private JMenuItem mnuSubject;
    private JMenuItem mnuHoliday;
    private JMenuItem mnuFaculty;

    /**
     * Supplies the inherited code with the central panel that forms are shown in.
     */
    @Override
    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Returns the active-window menu created in initComponents.
     */
    @Override
    public JMenu getActiveMenu() {
        return mnuActiveWindow;
    }

    /**
     * The same label the TaskMonitor listener writes to, so inherited code writing here shares the
     * status line and the message timer may clear its text.
     */
    @Override
    public JLabel getStatusLabel() {
        return statusMessageLabel;
    }

    /**
     * Returns this class's menuBar field, the bar built in initComponents and passed to
     * setMenuBar.
     */
    @Override
    public JMenuBar getMenuBar() {
      return menuBar;
    }

    /**
     * The toolbar button getters return the instances built in initComponents; they are null
     * before that method has run.
     */
    @Override
    public JButton getBtnDelete() {
        return btnDelete;
    }

    @Override
    public JButton getBtnNew() {
       return btnNew;
    }

    @Override
    public JButton getBtnNext() {
      return btnNext;
    }

    @Override
    public JButton getBtnPrev() {
        return btnPrev;
    }

    @Override
    public JButton getBtnReload() {
        return btnReload;
    }

    @Override
    public JButton getBtnSave() {
        return btnSave;
    }

    @Override
    public JButton getBtnPrint() {
        return btnPrint;
    }

    /**
     * The label at the end of the toolbar, separate from the status bar's message label.
     */
    @Override
    public JLabel getLabelMessage() {
        return lblMessage;
    }

    @Override
    public JButton getBtnReport() {
        return btnReport;
    }

    /**
     * Both timers are final and assigned exactly once in the constructor, after initComponents.
     */
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * The length 15 sets both how many icon keys the constructor reads and the modulo in the
     * animation step.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Shared by the animation timer, which advances it, and the "started" branch, which resets it
     * to 0.
     */
    private int busyIconIndex = 0;
    /**
     * Null until the first showAboutBox call, then reused.
     */
    private JDialog aboutBox;
    /**
     * Assigned from the constructor argument after super(app) has received the same object.
     */
    private SingleFrameApplication app;
}
