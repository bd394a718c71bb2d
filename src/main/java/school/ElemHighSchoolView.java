/*
 * Builds the school application's main window. The window has a toolbar of record buttons, a menu
 * bar whose items open named forms, a central panel, and a status bar that reports background task
 * activity. The constructor first runs initComponents to create and lay out the widgets, then
 * attaches two Swing timers and a TaskMonitor listener to the status-bar labels and progress bar;
 * that order matters because those listeners use widgets created in initComponents. Most menu
 * handlers pass a caption and a form name to the inherited showPanel, and a few call other
 * inherited or static helpers. Getters expose the toolbar buttons, labels, menus and main panel.
 */
package school;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

import component.AbstractPanel;
import component.JActiveMenuPallete;
import component.MainWindow;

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
 * The application's main frame.
 */
public class ElemHighSchoolView extends MainWindow {

    /**
     * Passes the application to MainWindow and keeps it in app. It then registers this instance in
     * the inherited mainwindow field and builds the widgets. The status-bar setup below must come
     * after initComponents, because it calls statusAnimationLabel and progressBar directly and its
     * listeners write to statusMessageLabel. All three fields are null until initComponents
     * assigns them. The two final timer fields must also be assigned here, since Java requires
     * every final field to be set by the end of the constructor.
     */
    public ElemHighSchoolView(SingleFrameApplication app) {
        super(app);
        this.app = app;
// Publishes this window through the inherited mainwindow field before any widget exists, so code
// reading it during construction would see a window whose components are still null.
mainwindow =this;
        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Delay in milliseconds before a status message is blanked, read from this class's
        // resource map. The Integer result is unboxed into an int, so the StatusBar.messageTimeout
        // key has to be present.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // One-shot timer that empties the status message. The message branch of the task listener
        // restarts it, so text clears messageTimeout milliseconds after the most recent message,
        // not the first. With a 5000 ms timeout, messages at 0 s and 2 s keep text visible until 7
        // s.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Clearing to an empty string rather than null keeps the label's text defined for
                // later readers such as getStatusLabel callers.
                statusMessageLabel.setText("");
            }
        });
        // Timers repeat by default. Without this call the timer would keep firing every period and
        // could blank a message that arrived only moments before a tick.
        messageTimer.setRepeats(false);
        // Delay in milliseconds between animation frames. Like the message timeout, it is unboxed,
        // so the resource key must exist.
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot, from StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14]. The bound follows busyIcons.length, so resizing the array
        // changes how many keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Repeating timer that advances the busy animation one frame per tick. The modulo wraps
        // the index: from frame 14 the next is (14 + 1) % 15 = 0, so the frames loop without going
        // out of bounds.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                // The label shows only the current frame; this timer is the only code that
                // advances it.
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // The idle icon is shown at startup and again whenever a task finishes. The progress bar
        // stays hidden until a task starts or reports progress.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);


        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Reacts to property changes reported by the application's TaskMonitor. Each branch
        // handles one property name, and names it does not test are ignored. The branches share
        // busyIconTimer, busyIconIndex, messageTimer and the progress bar, so their effects build
        // on one another.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                // On start, the animation is reset to frame 0 only when it is not already running,
                // so a second start while busy does not jump the animation back. The bar goes
                // indeterminate because no percentage is known yet.
                if ("started".equals(propertyName)) {
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    // Shown unconditionally, so the bar appears even if an earlier progress event
                    // had already made it visible.
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Completion stops the animation, restores the idle icon, and hides the bar
                    // with its value reset to 0. The next task therefore starts from an empty
                    // determinate value once progress arrives.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message becomes an empty string, so the label is cleared rather than
                    // given null text. The clear timer restarts for every message, including empty
                    // ones.
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // A progress value switches the bar to determinate mode and makes it visible,
                    // even without a prior started event. The bar keeps JProgressBar's default
                    // range of 0 to 100, so a value of 42 fills 42 percent.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Registered as a framework action under its method name; the About menu item finds it by the
     * key showAboutBox in this class's action map. The dialog is built only on the first call,
     * centred on the main frame and kept in aboutBox, so later calls reuse the same dialog.
     */
    @Action
    public void showAboutBox(ActionEvent e) {
        if (aboutBox == null) {
            // The frame comes from SchoolApp's application instance rather than from this view. It
            // serves as both the dialog's owner and the reference point for centring.
            JFrame mainFrame = SchoolApp.getApplication().getMainFrame();
            aboutBox = new SchoolAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        // Runs on every call, whether the dialog was just built or already existed, and lets the
        // framework display it.
        SchoolApp.getApplication().show(aboutBox);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget first and configures them afterwards. The status separator, the
        // help menu and the about item are locals. Everything else is stored in fields that the
        // constructor, handlers and getters read later.
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();
        mnuManagementDrawing = new JMenuItem();
        mnuOperatingExpense = new JMenuItem();
        mnuRunRobot = new JMenuItem();
        mnuDivision = new JMenuItem();
        mainPanel = new JPanel();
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
        mnuBuilding = new JMenuItem();
        mnuHR = new JMenu();
        mnuFaculty = new JMenuItem();
        mnuSchoolAdmin = new JMenuItem();
        mnuEmployee = new JMenuItem();
        mnuDepartment = new JMenuItem();
        mnuLibrary = new JMenu();
        mnuBorrowBooks = new JMenuItem();
        mnuBooks = new JMenuItem();
        mnuAccounting = new JMenu();
        mnuPayroll = new JMenuItem();
        mnuAssetManagement = new JMenuItem();
        mnuGeneralLedger = new JMenuItem();
        // The Active Window entry is created as a JActiveMenuPallete and stored in a JMenu-typed
        // field; getActiveMenu returns this instance.
        mnuActiveWindow = new JActiveMenuPallete();
        JMenu helpMenu = new JMenu();
        mnuLicence = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
        mnuReport = new JMenuItem();
        mnuCollege = new JMenuItem();
        mnuSalesOrder = new JMenuItem();
        mnuPurchaseOrder = new JMenuItem();
        mnuCustomer = new JMenuItem();
        mnuSupplier = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnuProduct = new JMenuItem();
        mnuExpenseType = new JMenuItem();
        mnuLoanType = new JMenuItem();
        mnuPayableType = new JMenuItem();
        mnuPaymentMethod = new JMenuItem();
        mnuGLType = new JMenuItem();
        mnuAdmin = new JMenu();
        mnuUserAdmin = new JMenuItem();
        mnuGroupAdmin = new JMenuItem();
        mnuDutyCodes = new JMenuItem();
        mnuModules = new JMenuItem();
        mnuReportAdmin = new JMenuItem();
        mnuBusinessRule = new JMenuItem();
        mnuPanelRobot = new JMenuItem();

        // Keeps the animation icon at the left of its label's area, next to the progress bar.
        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);

        // Horizontally, the separator spans the whole width, preferring 471 pixels. The row below
        // places the message label at the left and pushes the progress bar and animation icon to
        // the right edge. It does this through a gap that prefers 301 pixels and may grow to
        // Short.MAX_VALUE.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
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
        // Vertically, the separator is fixed at 2 pixels and a flexible gap takes up any extra
        // height. The message label, icon and progress bar share one baseline, and a fixed 3-pixel
        // gap pads the bottom.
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

        // Each listener here and below only forwards the event to its named handler method, so
        // changing what an item does means editing the handler, not this wiring.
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

        mnuDivision.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDivisionActionPerformed(evt);
            }
        });

        // The titled border labels the central area. GridLayout(1, 0) means one row with as many
        // columns as there are children, so each component added to mainPanel gets an equal share
        // of the width.
        mainPanel.setBorder(BorderFactory.createTitledBorder("Main Window"));
        mainPanel.setLayout(new GridLayout(1, 0));

        // With rollover on, toolbar buttons draw their borders only while the mouse is over them.
        toolbar.setRollover(true);

        // Toolbar icons are loaded from the classpath under /icons. Each caption is read from this
        // class's resource map under the key btnName.text, so captions can change without touching
        // the code.
        btnReload.setIcon(new ImageIcon(getClass().getResource("/icons/reload.png"))); // NOI18N
        btnReload.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnReload.text")); // NOI18N
        // A non-focusable button leaves keyboard focus in whatever component had it when the
        // button is clicked.
        btnReload.setFocusable(false);
        // The caption is centred horizontally and drawn below the icon. The other buttons use the
        // same settings so the row looks uniform.
        btnReload.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReload.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReload);

        btnNew.setIcon(new ImageIcon(getClass().getResource("/icons/new.png"))); // NOI18N
        btnNew.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnNew.text")); // NOI18N
        btnNew.setFocusable(false);
        btnNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNew.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Among the toolbar buttons, only btnNew gets a listener here. The others have none
        // attached in this method and are exposed through the getters below.
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        toolbar.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/icons/save.png"))); // NOI18N
        btnSave.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnSave.text")); // NOI18N
        btnSave.setFocusable(false);
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnSave);

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/icons/delete.png"))); // NOI18N
        btnDelete.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnDelete.text")); // NOI18N
        btnDelete.setFocusable(false);
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnDelete);

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/icons/print.png"))); // NOI18N
        btnPrint.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnPrint.text")); // NOI18N
        btnPrint.setFocusable(false);
        btnPrint.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrint.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrint);

        btnReport.setIcon(new ImageIcon(getClass().getResource("/icons/report.png"))); // NOI18N
        btnReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnReport.text")); // NOI18N
        btnReport.setFocusable(false);
        btnReport.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReport.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReport);

        btnPrev.setIcon(new ImageIcon(getClass().getResource("/icons/prev.png"))); // NOI18N
        btnPrev.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnPrev.text")); // NOI18N
        btnPrev.setFocusable(false);
        btnPrev.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrev.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrev);

        btnNext.setIcon(new ImageIcon(getClass().getResource("/icons/next.png"))); // NOI18N
        btnNext.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("btnNext.text")); // NOI18N
        btnNext.setFocusable(false);
        btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnNext);

        // The message label is added after the last button, so its text appears at the end of the
        // button row.
        toolbar.add(lblMessage);

        // The mnemonic M lets the user open this menu from the keyboard. Items appear in the menu
        // in the order they are added below.
        mnuMain.setMnemonic('M');
        // Menu captions, like button captions, come from this class's resource map under keys
        // ending in .text.
        mnuMain.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuMain.text")); // NOI18N

        mnuEnrollment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuEnrollment.text")); // NOI18N
        mnuEnrollment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEnrollmentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuEnrollment);

        mnuSchedule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuSchedule.text")); // NOI18N
        mnuSchedule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuScheduleActionPerformed(evt);
            }
        });
        mnuMain.add(mnuSchedule);

        mnuStudent.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuStudent.text")); // NOI18N
        mnuStudent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuStudentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuStudent);

        mnuAdmission.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuAdmission.text")); // NOI18N
        mnuAdmission.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAdmissionActionPerformed(evt);
            }
        });
        mnuMain.add(mnuAdmission);

        menuBar.add(mnuMain);

        // The Reference menu uses mnemonic R and collects the reference lists: holiday, subject,
        // course, room and building.
        mnuReference.setMnemonic('R');
        mnuReference.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuReference.text")); // NOI18N

        mnuHoliday.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuHoliday.text")); // NOI18N
        mnuHoliday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuHolidayActionPerformed(evt);
            }
        });
        mnuReference.add(mnuHoliday);

        mnuSubject.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuSubject.text")); // NOI18N
        mnuSubject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSubjectActionPerformed(evt);
            }
        });
        mnuReference.add(mnuSubject);

        mnuCourse.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuCourse.text")); // NOI18N
        mnuCourse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCourseActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCourse);

        mnuRoom.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuRoom.text")); // NOI18N
        mnuRoom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuRoomActionPerformed(evt);
            }
        });
        mnuReference.add(mnuRoom);

        mnuBuilding.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuBuilding.text")); // NOI18N
        mnuBuilding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBuildingActionPerformed(evt);
            }
        });
        mnuReference.add(mnuBuilding);

        menuBar.add(mnuReference);

        // HR takes mnemonic H; its four items each open a staff-related form through showPanel.
        mnuHR.setMnemonic('H');
        mnuHR.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuHR.text")); // NOI18N

        mnuFaculty.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuFaculty.text")); // NOI18N
        mnuFaculty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuFacultyActionPerformed(evt);
            }
        });
        mnuHR.add(mnuFaculty);

        mnuSchoolAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuSchoolAdmin.text")); // NOI18N
        mnuSchoolAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSchoolAdminActionPerformed(evt);
            }
        });
        mnuHR.add(mnuSchoolAdmin);

        mnuEmployee.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuEmployee.text")); // NOI18N
        mnuEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEmployeeActionPerformed(evt);
            }
        });
        mnuHR.add(mnuEmployee);

        mnuDepartment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuDepartment.text")); // NOI18N
        mnuDepartment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDepartmentActionPerformed(evt);
            }
        });
        mnuHR.add(mnuDepartment);

        menuBar.add(mnuHR);

        // Unlike Main, Reference, HR, Accounting and Admin, the Library menu gets no mnemonic, so
        // it can only be opened by mouse or menu-bar navigation.
        mnuLibrary.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuLibrary.text")); // NOI18N

        mnuBorrowBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuBorrowBooks.text")); // NOI18N
        mnuBorrowBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBorrowBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBorrowBooks);

        mnuBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuBooks.text")); // NOI18N
        mnuBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBooks);

        menuBar.add(mnuLibrary);

        // Accounting takes mnemonic A, which is why the Admin menu further down uses D instead.
        mnuAccounting.setMnemonic('A');
        mnuAccounting.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuAccounting.text")); // NOI18N

        mnuPayroll.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuPayroll.text")); // NOI18N
        mnuPayroll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayrollActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayroll);

        mnuAssetManagement.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuAssetManagement.text")); // NOI18N
        mnuAssetManagement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAssetManagementActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuAssetManagement);

        mnuGeneralLedger.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuGeneralLedger.text")); // NOI18N
        mnuGeneralLedger.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGeneralLedgerActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGeneralLedger);

        menuBar.add(mnuAccounting);

        // The Active Window menu is added between Accounting and Help. Its contents are not set
        // here; only its caption is.
        mnuActiveWindow.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuActiveWindow.text")); // NOI18N
        menuBar.add(mnuActiveWindow);

        helpMenu.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("helpMenu.text")); // NOI18N

        mnuLicence.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuLicence.text")); // NOI18N
        mnuLicence.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuLicenceActionPerformed(evt);
            }
        });
        helpMenu.add(mnuLicence);

        // The item takes its action from the framework's action map for this class and instance,
        // and that action wraps showAboutBox. The setText call afterwards replaces whatever
        // caption the action supplied with a fixed About... label.
        aboutMenuItem.setAction(Application.getInstance(SchoolApp.class).getContext().getActionMap(ElemHighSchoolView.class, this).get("showAboutBox")); // NOI18N
        aboutMenuItem.setText("About...");
        helpMenu.add(aboutMenuItem);

        // initComponents adds menus to the bar in this order: Main, Reference, HR, Library,
        // Accounting, Active Window, then Help.
        menuBar.add(helpMenu);

        // The items from here on follow the same pattern: a resource caption plus a listener that
        // forwards to a handler.
        mnuReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuReport.text")); // NOI18N
        mnuReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportActionPerformed(evt);
            }
        });

        mnuCollege.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuCollege.text")); // NOI18N
        mnuCollege.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCollegeActionPerformed(evt);
            }
        });

        mnuSalesOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuSalesOrder.text")); // NOI18N
        mnuSalesOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSalesOrderActionPerformed(evt);
            }
        });

        mnuPurchaseOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuPurchaseOrder.text")); // NOI18N
        mnuPurchaseOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPurchaseOrderActionPerformed(evt);
            }
        });

        mnuCustomer.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuCustomer.text")); // NOI18N
        mnuCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCustomerActionPerformed(evt);
            }
        });

        mnuSupplier.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuSupplier.text")); // NOI18N
        mnuSupplier.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSupplierActionPerformed(evt);
            }
        });

        mnuProduct.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuProduct.text")); // NOI18N
        mnuProduct.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuProductActionPerformed(evt);
            }
        });

        mnuExpenseType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuExpenseType.text")); // NOI18N
        mnuExpenseType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuExpenseTypeActionPerformed(evt);
            }
        });

        mnuLoanType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuLoanType.text")); // NOI18N
        mnuLoanType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuLoanTypeActionPerformed(evt);
            }
        });

        mnuPayableType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuPayableType.text")); // NOI18N
        mnuPayableType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayableTypeActionPerformed(evt);
            }
        });

        mnuPaymentMethod.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuPaymentMethod.text")); // NOI18N
        mnuPaymentMethod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPaymentMethodActionPerformed(evt);
            }
        });

        mnuGLType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuGLType.text")); // NOI18N
        mnuGLType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGLTypeActionPerformed(evt);
            }
        });

        // Mnemonic D is used for Admin, because A already belongs to Accounting.
        mnuAdmin.setMnemonic('D');
        mnuAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuAdmin.text")); // NOI18N

        mnuUserAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuUserAdmin.text")); // NOI18N
        mnuUserAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuUserAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuUserAdmin);

        mnuGroupAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuGroupAdmin.text")); // NOI18N
        mnuGroupAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGroupAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuGroupAdmin);

        mnuDutyCodes.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuDutyCodes.text")); // NOI18N
        mnuDutyCodes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDutyCodesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuDutyCodes);

        mnuModules.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuModules.text")); // NOI18N
        mnuModules.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuModulesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuModules);

        mnuReportAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuReportAdmin.text")); // NOI18N
        mnuReportAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuReportAdmin);

        // The Business Rule item is handled differently from the other Admin items: its handler
        // calls BusinessRuleForm directly instead of showPanel.
        mnuBusinessRule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuBusinessRule.text")); // NOI18N
        mnuBusinessRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBusinessRuleActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuBusinessRule);

        mnuPanelRobot.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(ElemHighSchoolView.class).getString("mnuPanelRobot.text")); // NOI18N
        mnuPanelRobot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPanelRobotActionPerformed(evt);
            }
        });

        // Hands the finished panel, menu bar, status panel and toolbar to the inherited setters.
        // This must come last, because each setter receives a component that is fully configured
        // by the steps above.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(toolbar);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Delegates to the inherited showLicenceManager; it is the only handler under the Help menu
     * besides About.
     */
    private void mnuLicenceActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuLicenceActionPerformed
        showLicenceManager();
}//GEN-LAST:event_mnuLicenceActionPerformed

    /**
     * Runs the static robot routine on AbstractPanel. This differs from mnuRunRobot's handler,
     * which calls this window's inherited runRobot.
     */
    private void mnuPanelRobotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPanelRobotActionPerformed
        AbstractPanel.runRobotForPanel();
}//GEN-LAST:event_mnuPanelRobotActionPerformed

    /**
     * Opens the business rule form through its static entry point, passing null as its only
     * argument.
     */
    private void mnuBusinessRuleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBusinessRuleActionPerformed
        BusinessRuleForm.showBusinessRuleForm(null);
}//GEN-LAST:event_mnuBusinessRuleActionPerformed

    /**
     * Like most handlers below, this one passes two strings to the inherited showPanel: a caption
     * and a form name. The two are not always alike, for example Report Admin with
     * ReportAdminForm. Renaming a form therefore means changing the second string, not the
     * caption.
     */
    private void mnuReportAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuReportAdminActionPerformed
        showPanel("Report Admin", "ReportAdminForm");
}//GEN-LAST:event_mnuReportAdminActionPerformed

    /**
     * The caption is the singular Module while the form is ModuleForm, even though the menu item
     * is named for modules.
     */
    private void mnuModulesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuModulesActionPerformed
        showPanel("Module", "ModuleForm");
}//GEN-LAST:event_mnuModulesActionPerformed

    /**
     * Duty Codes maps to DutyForm; the caption and the form name differ.
     */
    private void mnuDutyCodesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDutyCodesActionPerformed
        showPanel("Duty Codes", "DutyForm");
}//GEN-LAST:event_mnuDutyCodesActionPerformed

    /**
     * The caption Group Administration opens GroupForm.
     */
    private void mnuGroupAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGroupAdminActionPerformed
        showPanel("Group Administration", "GroupForm");
}//GEN-LAST:event_mnuGroupAdminActionPerformed

    /**
     * The caption User Administration opens UserForm.
     */
    private void mnuUserAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuUserAdminActionPerformed
        showPanel("User Administration", "UserForm");
}//GEN-LAST:event_mnuUserAdminActionPerformed

    private void mnuGLTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGLTypeActionPerformed
        showPanel("GL Type", "GLTypeForm");
}//GEN-LAST:event_mnuGLTypeActionPerformed

    private void mnuPaymentMethodActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPaymentMethodActionPerformed
        showPanel("Payment Method", "PaymentMethodForm");
}//GEN-LAST:event_mnuPaymentMethodActionPerformed

    private void mnuPayableTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPayableTypeActionPerformed
        showPanel("Payable Type", "PayableTypeForm");
}//GEN-LAST:event_mnuPayableTypeActionPerformed

    private void mnuLoanTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuLoanTypeActionPerformed
        showPanel("Loan Type", "LoanTypeForm");
}//GEN-LAST:event_mnuLoanTypeActionPerformed

    private void mnuExpenseTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuExpenseTypeActionPerformed
        showPanel("Expense Type", "ExpenseTypeForm");
}//GEN-LAST:event_mnuExpenseTypeActionPerformed

    private void mnuProductActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuProductActionPerformed
        showPanel("Product", "ProductForm");
}//GEN-LAST:event_mnuProductActionPerformed

    private void mnuSupplierActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSupplierActionPerformed
        showPanel("Supplier", "SupplierForm");
}//GEN-LAST:event_mnuSupplierActionPerformed

    private void mnuCustomerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCustomerActionPerformed
        showPanel("Customer", "CustomerForm");
}//GEN-LAST:event_mnuCustomerActionPerformed

    private void mnuGeneralLedgerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGeneralLedgerActionPerformed
        showPanel("General Ledger", "GeneralLedgerForm");
    }//GEN-LAST:event_mnuGeneralLedgerActionPerformed

    private void mnuPurchaseOrderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPurchaseOrderActionPerformed
        showPanel("Purchase Order", "PurchaseOrderForm");
    }//GEN-LAST:event_mnuPurchaseOrderActionPerformed

    private void mnuSalesOrderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSalesOrderActionPerformed
        showPanel("Sales Order", "SalesOrderForm");
    }//GEN-LAST:event_mnuSalesOrderActionPerformed

    private void mnuAssetManagementActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuAssetManagementActionPerformed
        // The caption Asset Management opens AssetForm, not a form named after the full caption.
        showPanel("Asset Management", "AssetForm");
    }//GEN-LAST:event_mnuAssetManagementActionPerformed

    private void mnuPayrollActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPayrollActionPerformed
        // Payroll opens PayrollPeriodForm, so the form name carries more than the caption.
        showPanel("Payroll", "PayrollPeriodForm");
    }//GEN-LAST:event_mnuPayrollActionPerformed

    private void mnuBooksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBooksActionPerformed
        // The plural caption Books opens the singular BookForm.
        showPanel("Books", "BookForm");
    }//GEN-LAST:event_mnuBooksActionPerformed

    private void mnuBorrowBooksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBorrowBooksActionPerformed
        // The caption Library is paired with BorrowedBooksForm, matching the Borrow Books item
        // rather than the menu's own name.
        showPanel("Library", "BorrowedBooksForm");
    }//GEN-LAST:event_mnuBorrowBooksActionPerformed

    private void mnuDepartmentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDepartmentActionPerformed
        showPanel("Department", "DepartmentForm");
    }//GEN-LAST:event_mnuDepartmentActionPerformed

    private void mnuEmployeeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuEmployeeActionPerformed
        showPanel("Employee", "EmployeeForm");
    }//GEN-LAST:event_mnuEmployeeActionPerformed

    private void mnuSchoolAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSchoolAdminActionPerformed
        showPanel("School Admin", "SchoolAdminForm");
    }//GEN-LAST:event_mnuSchoolAdminActionPerformed

    private void mnuFacultyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuFacultyActionPerformed
        showPanel("Faculty", "FacultyForm");
    }//GEN-LAST:event_mnuFacultyActionPerformed

    private void mnuBuildingActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBuildingActionPerformed
        showPanel("Building", "BuildingForm");
    }//GEN-LAST:event_mnuBuildingActionPerformed

    private void mnuRoomActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuRoomActionPerformed
        showPanel("Room", "RoomForm");
    }//GEN-LAST:event_mnuRoomActionPerformed

    private void mnuCollegeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCollegeActionPerformed
        showPanel("College", "CollegeForm");
    }//GEN-LAST:event_mnuCollegeActionPerformed

    private void mnuCourseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCourseActionPerformed
        showPanel("Course", "CourseForm");
    }//GEN-LAST:event_mnuCourseActionPerformed

    private void mnuSubjectActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSubjectActionPerformed
        showPanel("Subject", "SubjectForm");
    }//GEN-LAST:event_mnuSubjectActionPerformed

    private void mnuHolidayActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuHolidayActionPerformed
        showPanel("Holiday", "HolidayForm");
    }//GEN-LAST:event_mnuHolidayActionPerformed

    private void mnuReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuReportActionPerformed
        showPanel("Report", "ReportForm");
    }//GEN-LAST:event_mnuReportActionPerformed

    private void mnuAdmissionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuAdmissionActionPerformed
        showPanel("Admission", "AdmissionForm");
    }//GEN-LAST:event_mnuAdmissionActionPerformed

    private void mnuStudentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuStudentActionPerformed
        showPanel("Student", "StudentForm");
    }//GEN-LAST:event_mnuStudentActionPerformed

    private void mnuScheduleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuScheduleActionPerformed
        showPanel("Schedule", "ScheduleForm");
    }//GEN-LAST:event_mnuScheduleActionPerformed

    private void mnuEnrollmentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuEnrollmentActionPerformed
        // Enrollment is the first item in the Main menu and opens EnrollmentForm.
        showPanel("Enrollment", "EnrollmentForm");
    }//GEN-LAST:event_mnuEnrollmentActionPerformed

    private void btnNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
    }//GEN-LAST:event_btnNewActionPerformed

    private void mnuDivisionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDivisionActionPerformed
        // Division opens DivisionForm through the same showPanel call as the other handlers.
        showPanel("Division", "DivisionForm");
    }//GEN-LAST:event_mnuDivisionActionPerformed

    private void mnuRunRobotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuRunRobotActionPerformed
        // Calls the inherited runRobot on this window, not the static AbstractPanel routine used
        // by the panel robot item.
        runRobot();
    }//GEN-LAST:event_mnuRunRobotActionPerformed

    private void mnuOperatingExpenseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuOperatingExpenseActionPerformed
        showPanel("Operating Expense", "OperatingExpenseForm");
    }//GEN-LAST:event_mnuOperatingExpenseActionPerformed

    private void mnuManagementDrawingActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuManagementDrawingActionPerformed
        // Management Drawing opens ManagementDrawingForm through showPanel like the other
        // handlers.
        showPanel("Management Drawing", "ManagementDrawingForm");
    }//GEN-LAST:event_mnuManagementDrawingActionPerformed

    /**
     * Overrides MainWindow's accessor to return the static mainPanel. Because the field is static,
     * it is shared by all instances and replaced each time this view is constructed.
     */
    @Override
    public JPanel getMainPanel() {
        return mainPanel;
    }

      /**
       * Returns the JActiveMenuPallete created in initComponents, typed as a plain JMenu.
       */
      public JMenu getActiveMenu() {
        return mnuActiveWindow;
    }

         /**
          * Returns the label that the task listener and messageTimer also write to. Text set
          * through it is replaced by the next task message, or cleared when a restarted message
          * timer fires.
          */
         public JLabel getStatusLabel() {
        return statusMessageLabel;
    }


  /**
   * Overrides the inherited accessor with the menu bar built in initComponents and passed to
   * setMenuBar.
   */
  @Override
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * Each button getter returns the instance created in initComponents, so listeners or enabled
     * state set on it act directly on the visible toolbar.
     */
    public JButton getBtnDelete() {
        return btnDelete;
    }

    public JButton getBtnNew() {
        return btnNew;
    }

    public JButton getBtnNext() {
        return btnNext;
    }

    public JButton getBtnPrev() {
        return btnPrev;
    }

    public JButton getBtnReload() {
        return btnReload;
    }

    public JButton getBtnSave() {
        return btnSave;
    }

    public JButton getBtnPrint() {
        return btnPrint;
    }

    /**
     * Returns the label at the end of the toolbar, which is separate from the status-bar label
     * returned by getStatusLabel.
     */
    public JLabel getLabelMessage() {
        return lblMessage;
    }

    public JButton getBtnReport() {
        return btnReport;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnDelete;
    private JButton btnNew;
    private JButton btnNext;
    private JButton btnPrev;
    private JButton btnPrint;
    private JButton btnReload;
    private JButton btnReport;
    private JButton btnSave;
    private JSeparator jSeparator1;
    private JLabel lblMessage;
    /**
     * Public and static, unlike the other widgets. It is reassigned in initComponents, so it
     * always refers to the panel of the most recently built view.
     */
    public static JPanel mainPanel;
    private JMenuBar menuBar;
    private JMenu mnuAccounting;
    /**
     * Declared as JMenu but holds the JActiveMenuPallete assigned in initComponents.
     */
    private JMenu mnuActiveWindow;
    private JMenu mnuAdmin;
    private JMenuItem mnuAdmission;
    private JMenuItem mnuAssetManagement;
    private JMenuItem mnuBooks;
    private JMenuItem mnuBorrowBooks;
    private JMenuItem mnuBuilding;
    private JMenuItem mnuBusinessRule;
    private JMenuItem mnuCollege;
    private JMenuItem mnuCourse;
    private JMenuItem mnuCustomer;
    private JMenuItem mnuDepartment;
    private JMenuItem mnuDivision;
    private JMenuItem mnuDutyCodes;
    private JMenuItem mnuEmployee;
    private JMenuItem mnuEnrollment;
    private JMenuItem mnuExpenseType;
    private JMenuItem mnuFaculty;
    private JMenuItem mnuGLType;
    private JMenuItem mnuGeneralLedger;
    private JMenuItem mnuGroupAdmin;
    private JMenu mnuHR;
    private JMenuItem mnuHoliday;
    private JMenu mnuLibrary;
    private JMenuItem mnuLicence;
    private JMenuItem mnuLoanType;
    private JMenu mnuMain;
    private JMenuItem mnuManagementDrawing;
    private JMenuItem mnuModules;
    private JMenuItem mnuOperatingExpense;
    private JMenuItem mnuPanelRobot;
    private JMenuItem mnuPayableType;
    private JMenuItem mnuPaymentMethod;
    private JMenuItem mnuPayroll;
    private JMenuItem mnuProduct;
    private JMenuItem mnuPurchaseOrder;
    private JMenu mnuReference;
    private JMenuItem mnuReport;
    private JMenuItem mnuReportAdmin;
    private JMenuItem mnuRoom;
    private JMenuItem mnuRunRobot;
    private JMenuItem mnuSalesOrder;
    private JMenuItem mnuSchedule;
    private JMenuItem mnuSchoolAdmin;
    private JMenuItem mnuStudent;
    private JMenuItem mnuSubject;
    private JMenuItem mnuSupplier;
    private JMenuItem mnuUserAdmin;
    /**
     * Hidden until a task starts or reports progress, and hidden again with value 0 when a task is
     * done.
     */
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    /**
     * Written by the task listener and blanked by messageTimer. Its text is an empty string after
     * a clear, never null.
     */
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JToolBar toolbar;
    // End of variables declaration//GEN-END:variables
    private final Timer messageTimer;
    /**
     * Steps busyIconIndex through busyIcons while a task runs. It is started only from the started
     * branch and stopped in the done branch.
     */
    private final Timer busyIconTimer;
    /**
     * Shown at startup and restored after each finished task.
     */
    private final Icon idleIcon;
    /**
     * Fixed at 15 frames. The loading loop and the modulo in the animation timer both use this
     * length, so it is the single place that sets the frame count.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the frame now shown. It is reset to 0 on a task start only when the animation was
     * idle, and kept between 0 and 14 by the modulo.
     */
    private int busyIconIndex = 0;
    /**
     * Null until the first showAboutBox call, then kept so the same dialog is reused.
     */
    private JDialog aboutBox;
    /**
     * Set once in the constructor from the application passed to it.
     */
    private SingleFrameApplication app;

}
