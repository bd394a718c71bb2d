/*
 * Builds and runs the main window of a school administration program: a menu bar whose items each
 * open a named form, a toolbar of record buttons, a titled main panel and a status bar. The
 * constructor first calls initComponents to create, lay out and wire every widget, and only then
 * attaches two Swing timers and a TaskMonitor listener that drive the status bar from background
 * task events. The listener and timers share the status labels, the progress bar, the busy icon
 * array and its index, so that order matters. Menu handlers pass a display title and a form name
 * to the inherited showPanel, or call other helpers. The toolbar buttons, message labels and menus
 * are handed out through getters for other code to configure.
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
 * Main window view built on MainWindow; all widgets are fields created in initComponents, and the
 * status bar state (timers, icons, frame index) is filled in by the constructor.
 */
public class UniversitySchoolView extends MainWindow {

    /**
     * Order matters here: the superclass is set up with the application, the widgets are built,
     * and only then are the status bar timers and task listener attached, because those reference
     * widgets that are null before initComponents runs.
     */
    public UniversitySchoolView(SingleFrameApplication app) {
        super(app);
        this.app = app;
        // Stores this instance in the inherited mainwindow field before any widget exists, so
        // anything reading that field during construction sees a view whose components are still
        // null.
        mainwindow = this;

        // Must come before the status bar code below: the timer and TaskMonitor callbacks call
        // methods on statusMessageLabel, statusAnimationLabel and progressBar, which
        // initComponents creates.
        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Delay in milliseconds before a status message is cleared; it is read from this view's
        // resource map, so changing the timeout means editing the resource file, not this code.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // Clears the status text once messageTimeout has passed since the latest message; the
        // message branch of the task listener restarts it on every new message.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Without this the timer would keep firing every messageTimeout milliseconds; as a
        // one-shot it fires once per restart and then stays quiet until the next message.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Fills all 15 slots of busyIcons from keys StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14]; the loop bound comes from the array length, so resizing the
        // field changes how many keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Animation timer that steps through busyIcons every busyAnimationRate milliseconds; it is
        // only started by the started event and stopped by the done event.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Wraps the frame index around the array: with 15 icons, index 14 becomes (14 + 1)
                // % 15 = 0, so the animation loops back to the first frame.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // The idle icon is shown and the progress bar hidden until a task reports that it has
        // started.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                // A task has started: begin the busy animation and show an indeterminate bar until
                // real progress is reported.
                if ("started".equals(propertyName)) {
                    // If the animation is already running, for example when a second task starts
                    // before the first ends, it keeps going instead of snapping back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Indeterminate mode is used because no progress value is known yet; the
                    // progress branch switches it off once a number arrives.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Stops the animation and restores the idle icon on every done event, without
                    // checking whether other tasks are still running.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Resets the bar to 0 so the next task does not briefly show the previous
                    // task's last value when the bar becomes visible again.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message is shown as an empty label; restarting the timer keeps the
                    // text up for messageTimeout counted from this latest message, not from an
                    // earlier one.
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The new value arrives boxed, so it is cast to Integer and unboxed; the bar
                    // uses JProgressBar's default range of 0 to 100, which matches the 0 to 100
                    // progress range of SwingWorker-based tasks.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    // Once a real value arrives the bar switches to determinate mode and is made
                    // visible, even if no started event was seen first.
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Marked as a framework action so it can be looked up by the name showAboutBox in this view's
     * action map; the About menu item in initComponents is bound to it that way.
     */
    @Action
    public void showAboutBox(ActionEvent e) {
        // The dialog is built only on the first call and kept in aboutBox, so later calls reuse
        // the same dialog and its position.
        if (aboutBox == null) {
            JFrame mainFrame = SchoolApp.getApplication().getMainFrame();
            aboutBox = new SchoolAboutBox(mainFrame);
            // Centres the dialog on the main frame; this runs only once, when the dialog is first
            // created.
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        // Shown through the application instance rather than setVisible directly, so the framework
        // handles the dialog's display.
        SchoolApp.getApplication().show(aboutBox);
    }

    /**
     * Creates every widget first, then configures each one, attaches listeners, adds items to
     * their menus and the menus to the bar, and finally hands the main panel, menu bar, status
     * panel and toolbar to the inherited setters.
     */
    private void initComponents() {

        statusPanel = new JPanel();
        // The separator, the help menu and the About item are locals, so after this method they
        // are reachable only through the containers they are added to.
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
        mnuCollege = new JMenuItem();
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
        mnuSalesOrder = new JMenuItem();
        mnuPurchaseOrder = new JMenuItem();
        mnuGeneralLedger = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnuProduct = new JMenuItem();
        mnuExpenseType = new JMenuItem();
        mnuLoanType = new JMenuItem();
        mnuPayableType = new JMenuItem();
        mnuPaymentMethod = new JMenuItem();
        mnuGLType = new JMenuItem();
        // The Window menu is a JActiveMenuPallete, stored in a field declared as JMenu and handed
        // out by getActiveMenu.
        mnuActiveWindow = new JActiveMenuPallete();
        JMenu helpMenu = new JMenu();
        mnuLicence = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
        mnuAdmin = new JMenu();
        mnuUserAdmin = new JMenuItem();
        mnuGroupAdmin = new JMenuItem();
        mnuDutyCodes = new JMenuItem();
        mnuModules = new JMenuItem();
        mnuReportAdmin = new JMenuItem();
        mnuBusinessRule = new JMenuItem();
        mnuCustomer = new JMenuItem();
        mnuSupplier = new JMenuItem();
        mnuPanelRobot = new JMenuItem();
        mnuReport = new JMenuItem();

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);

        // Status bar layout: a separator across the top, then a row with the message on the left
        // and the progress bar and animation icon pushed to the right edge.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // Horizontally the separator spans the full width (default 471, growing without limit),
        // and in the row the gap after the message label (preferred 301, max Short.MAX_VALUE)
        // absorbs all extra width, so the bar and icon stay right-aligned at their preferred
        // sizes.
        statusPanelLayout.setHorizontalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.LEADING).add(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE).add(statusPanelLayout.createSequentialGroup().addContainerGap().add(statusMessageLabel).addPreferredGap(LayoutStyle.RELATED, 301, Short.MAX_VALUE).add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(statusAnimationLabel).addContainerGap()));
        // Vertically the separator is fixed at 2 pixels, a stretchable gap follows, then the
        // message, icon and bar share one baseline, with a fixed 3-pixel gap at the bottom.
        statusPanelLayout.setVerticalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.LEADING).add(statusPanelLayout.createSequentialGroup().add(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(statusPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(statusMessageLabel).add(statusAnimationLabel).add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(3, 3, 3)));

        // Each item's listener only forwards the event to a private handler method further down,
        // so behaviour changes go in those handler methods rather than here.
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

        // The main panel carries a titled border and is the component later given to setComponent.
        mainPanel.setBorder(BorderFactory.createTitledBorder("Main Window"));
        // GridLayout with one row and zero columns means any number of columns: every child added
        // to mainPanel gets an equal share of the width.
        mainPanel.setLayout(new GridLayout(1, 0));

        // Rollover makes toolbar buttons show their border only while the pointer is over them.
        toolbar.setRollover(true);

        // Each toolbar icon is loaded from the classpath under /icons; if the file is missing
        // getResource returns null and the ImageIcon constructor throws, so the window fails to
        // build.
        btnReload.setIcon(new ImageIcon(getClass().getResource("/icons/reload.png")));
        // Button text comes from the resource key btnReload.text of this class's resource map, so
        // labels are changed in the resource file.
        btnReload.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnReload.text")); // NOI18N
        // Non-focusable toolbar buttons leave keyboard focus in the form being edited when they
        // are clicked.
        btnReload.setFocusable(false);
        // With the text centred horizontally and placed at the bottom, each label sits under its
        // icon.
        btnReload.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReload.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReload);

        btnNew.setIcon(new ImageIcon(getClass().getResource("/icons/new.png")));
        btnNew.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnNew.text")); // NOI18N
        btnNew.setFocusable(false);
        btnNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNew.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The New button is the only toolbar button given a listener in this method; the other
        // buttons are reached through their getters.
        btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        toolbar.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/icons/save.png")));
        btnSave.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnSave.text")); // NOI18N
        btnSave.setFocusable(false);
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnSave);

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/icons/delete.png")));
        btnDelete.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnDelete.text")); // NOI18N
        btnDelete.setFocusable(false);
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnDelete);

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/icons/print.png")));
        btnPrint.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnPrint.text")); // NOI18N
        btnPrint.setFocusable(false);
        btnPrint.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrint.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrint);

        btnReport.setIcon(new ImageIcon(getClass().getResource("/icons/report.png")));
        btnReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnReport.text")); // NOI18N
        btnReport.setFocusable(false);
        btnReport.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReport.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReport);

        btnPrev.setIcon(new ImageIcon(getClass().getResource("/icons/prev.png")));
        btnPrev.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnPrev.text")); // NOI18N
        btnPrev.setFocusable(false);
        btnPrev.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrev.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrev);

        btnNext.setIcon(new ImageIcon(getClass().getResource("/icons/next.png")));
        btnNext.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("btnNext.text")); // NOI18N
        btnNext.setFocusable(false);
        btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnNext);

        // The toolbar message label's text colour is read from the resource key
        // lblMessage.foreground; its text is set through getLabelMessage.
        lblMessage.setForeground(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getColor("lblMessage.foreground")); // NOI18N
        toolbar.add(lblMessage);

        // Alt plus M opens this menu; the Reference, HR, Accounting and Admin menus use R, H, A
        // and D, and the Library menu has no mnemonic.
        mnuMain.setMnemonic('M');
        mnuMain.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuMain.text")); // NOI18N

        // Menu item texts follow the same pattern as the buttons: each item reads the key formed
        // from its field name plus .text.
        mnuEnrollment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuEnrollment.text")); // NOI18N
        mnuEnrollment.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuEnrollmentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuEnrollment);

        mnuSchedule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuSchedule.text")); // NOI18N
        mnuSchedule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuScheduleActionPerformed(evt);
            }
        });
        mnuMain.add(mnuSchedule);

        mnuStudent.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuStudent.text")); // NOI18N
        mnuStudent.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuStudentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuStudent);

        mnuAdmission.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuAdmission.text")); // NOI18N
        mnuAdmission.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuAdmissionActionPerformed(evt);
            }
        });
        mnuMain.add(mnuAdmission);

        // Menus appear in the order they are added to the bar: Main, Reference, HR, Library,
        // Accounting, the active window menu, then Help.
        menuBar.add(mnuMain);

        mnuReference.setMnemonic('R');
        mnuReference.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuReference.text")); // NOI18N

        mnuHoliday.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuHoliday.text")); // NOI18N
        mnuHoliday.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuHolidayActionPerformed(evt);
            }
        });
        mnuReference.add(mnuHoliday);

        mnuSubject.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuSubject.text")); // NOI18N
        mnuSubject.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSubjectActionPerformed(evt);
            }
        });
        mnuReference.add(mnuSubject);

        mnuCourse.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuCourse.text")); // NOI18N
        mnuCourse.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuCourseActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCourse);

        mnuCollege.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuCollege.text")); // NOI18N
        mnuCollege.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuCollegeActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCollege);

        mnuRoom.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuRoom.text")); // NOI18N
        mnuRoom.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuRoomActionPerformed(evt);
            }
        });
        mnuReference.add(mnuRoom);

        mnuBuilding.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuBuilding.text")); // NOI18N
        mnuBuilding.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuBuildingActionPerformed(evt);
            }
        });
        mnuReference.add(mnuBuilding);

        menuBar.add(mnuReference);

        mnuHR.setMnemonic('H');
        mnuHR.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuHR.text")); // NOI18N

        mnuFaculty.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuFaculty.text")); // NOI18N
        mnuFaculty.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuFacultyActionPerformed(evt);
            }
        });
        mnuHR.add(mnuFaculty);

        mnuSchoolAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuSchoolAdmin.text")); // NOI18N
        mnuSchoolAdmin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSchoolAdminActionPerformed(evt);
            }
        });
        mnuHR.add(mnuSchoolAdmin);

        mnuEmployee.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuEmployee.text")); // NOI18N
        mnuEmployee.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuEmployeeActionPerformed(evt);
            }
        });
        mnuHR.add(mnuEmployee);

        mnuDepartment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuDepartment.text")); // NOI18N
        mnuDepartment.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDepartmentActionPerformed(evt);
            }
        });
        mnuHR.add(mnuDepartment);

        menuBar.add(mnuHR);

        // The Library menu gets its text but no mnemonic, unlike the other top menus.
        mnuLibrary.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuLibrary.text")); // NOI18N

        mnuBorrowBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuBorrowBooks.text")); // NOI18N
        mnuBorrowBooks.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuBorrowBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBorrowBooks);

        mnuBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuBooks.text")); // NOI18N
        mnuBooks.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBooks);

        menuBar.add(mnuLibrary);

        mnuAccounting.setMnemonic('A');
        mnuAccounting.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuAccounting.text")); // NOI18N

        mnuPayroll.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuPayroll.text")); // NOI18N
        mnuPayroll.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPayrollActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayroll);

        mnuAssetManagement.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuAssetManagement.text")); // NOI18N
        mnuAssetManagement.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuAssetManagementActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuAssetManagement);

        mnuSalesOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuSalesOrder.text")); // NOI18N
        mnuSalesOrder.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSalesOrderActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuSalesOrder);

        mnuPurchaseOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuPurchaseOrder.text")); // NOI18N
        mnuPurchaseOrder.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPurchaseOrderActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPurchaseOrder);

        mnuGeneralLedger.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuGeneralLedger.text")); // NOI18N
        mnuGeneralLedger.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuGeneralLedgerActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGeneralLedger);

        // The separator divides the transaction items above it from the type and lookup items
        // added after it.
        mnuAccounting.add(jSeparator1);

        mnuProduct.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuProduct.text")); // NOI18N
        mnuProduct.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuProductActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuProduct);

        mnuExpenseType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuExpenseType.text")); // NOI18N
        mnuExpenseType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuExpenseTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuExpenseType);

        mnuLoanType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuLoanType.text")); // NOI18N
        mnuLoanType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuLoanTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuLoanType);

        mnuPayableType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuPayableType.text")); // NOI18N
        mnuPayableType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPayableTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayableType);

        mnuPaymentMethod.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuPaymentMethod.text")); // NOI18N
        mnuPaymentMethod.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPaymentMethodActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPaymentMethod);

        mnuGLType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuGLType.text")); // NOI18N
        mnuGLType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuGLTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGLType);

        menuBar.add(mnuAccounting);

        // The active window menu is added to the bar with only its text set here; its entries come
        // from its own class.
        mnuActiveWindow.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuActiveWindow.text")); // NOI18N
        menuBar.add(mnuActiveWindow);

        helpMenu.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("helpMenu.text")); // NOI18N

        mnuLicence.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuLicence.text")); // NOI18N
        mnuLicence.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuLicenceActionPerformed(evt);
            }
        });
        helpMenu.add(mnuLicence);

        // Binds the item to the showAboutBox action through the framework action map for this
        // instance, so choosing it calls showAboutBox.
        aboutMenuItem.setAction(Application.getInstance(SchoolApp.class).getContext().getActionMap(UniversitySchoolView.class, this).get("showAboutBox"));
        // Must follow setAction, because setAction copies the action's name onto the item's text;
        // set earlier, About... would be overwritten.
        aboutMenuItem.setText("About...");
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        // Alt plus D is the mnemonic of the Admin menu, which collects the user, group, duty code,
        // module, report and business rule items below.
        mnuAdmin.setMnemonic('D');
        mnuAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuAdmin.text")); // NOI18N

        mnuUserAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuUserAdmin.text")); // NOI18N
        mnuUserAdmin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuUserAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuUserAdmin);

        mnuGroupAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuGroupAdmin.text")); // NOI18N
        mnuGroupAdmin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuGroupAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuGroupAdmin);

        mnuDutyCodes.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuDutyCodes.text")); // NOI18N
        mnuDutyCodes.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDutyCodesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuDutyCodes);

        mnuModules.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuModules.text")); // NOI18N
        mnuModules.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuModulesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuModules);

        mnuReportAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuReportAdmin.text")); // NOI18N
        mnuReportAdmin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuReportAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuReportAdmin);

        mnuBusinessRule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuBusinessRule.text")); // NOI18N
        mnuBusinessRule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuBusinessRuleActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuBusinessRule);

        // The Customer, Supplier, Panel Robot and Report items get text and listeners here,
        // forwarding to handlers like the items above.
        mnuCustomer.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuCustomer.text")); // NOI18N
        mnuCustomer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuCustomerActionPerformed(evt);
            }
        });

        mnuSupplier.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuSupplier.text")); // NOI18N
        mnuSupplier.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSupplierActionPerformed(evt);
            }
        });

        mnuPanelRobot.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuPanelRobot.text")); // NOI18N
        mnuPanelRobot.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPanelRobotActionPerformed(evt);
            }
        });

        mnuReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(UniversitySchoolView.class).getString("mnuReport.text")); // NOI18N
        mnuReport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuReportActionPerformed(evt);
            }
        });

        // These calls come last so that each component passed in is already fully built, laid out
        // and populated.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(toolbar);
    }
		
    /**
     * Licence item handler; it delegates to the inherited showLicenceManager.
     */
    private void mnuLicenceActionPerformed(ActionEvent evt) {
        showLicenceManager();
    }

    /**
     * Runs the static panel robot helper of AbstractPanel; unlike runRobot further down, it is not
     * inherited from MainWindow.
     */
    private void mnuPanelRobotActionPerformed(ActionEvent evt) {
        AbstractPanel.runRobotForPanel();
    }

    /**
     * Opens the business rule form through its static helper, passing null as the only argument.
     */
    private void mnuBusinessRuleActionPerformed(ActionEvent evt) {
        BusinessRuleForm.showBusinessRuleForm(null);
    }

    /**
     * Each handler from here on pairs a display title with a form name and passes both to the
     * inherited showPanel; the title and the form name need not match, as in Library with
     * BorrowedBooksForm or Payroll with PayrollPeriodForm.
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
        // Titles and form names are plain string literals, so a renamed form class must be updated
        // by hand in these calls.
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
        // The Asset Management item opens the form named AssetForm.
        showPanel("Asset Management", "AssetForm");
    }

    private void mnuPayrollActionPerformed(ActionEvent evt) {
        // The Payroll item opens the form named PayrollPeriodForm.
        showPanel("Payroll", "PayrollPeriodForm");
    }

    private void mnuBooksActionPerformed(ActionEvent evt) {
        showPanel("Books", "BookForm");
    }

    private void mnuBorrowBooksActionPerformed(ActionEvent evt) {
        // The Borrow Books item opens BorrowedBooksForm under the title Library rather than a
        // title taken from the item name.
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

        // The Admission item opens AdmissionForm under the title Admission.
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
    /**
     * Static, so the panel is shared by the whole class; constructing another view reassigns it,
     * and getMainPanel then returns the newer panel for every instance.
     */
    public static JPanel mainPanel;
    private JMenu mnuAccounting;
    /**
     * Declared as JMenu but holds the JActiveMenuPallete created in initComponents.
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
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JToolBar toolbar;
    private JButton btnDelete;
    /**
     * Toolbar buttons are private; outside code gets at them only through the getters below.
     */
    private JButton btnNew;
    private JButton btnNext;
    private JButton btnPrev;
    private JButton btnPrint;
    private JButton btnReload;
    private JButton btnReport;
    private JButton btnSave;
    private JSeparator jSeparator1;
    /**
     * Coloured label at the end of the toolbar, separate from the status bar's statusMessageLabel.
     */
    private JLabel lblMessage;
    /**
     * Final because it is assigned exactly once in the constructor; the message branch of the task
     * listener restarts it.
     */
    private final Timer messageTimer;
    /**
     * Started by the started event only when not already running, and stopped by the done event.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fixed at 15 frames; the loading loop and the modulo step both take their bound from this
     * length.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the frame currently shown; reset to 0 when an animation starts and advanced modulo
     * the array length on each tick.
     */
    private int busyIconIndex = 0;
    /**
     * Null until showAboutBox first runs, then holds the one dialog reused on later calls.
     */
    private JDialog aboutBox;

    /**
     * Returns the static panel, so all instances see whichever panel the last constructed view
     * created.
     */
    @Override
    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Exposes the active window menu so other code can add or remove its entries.
     */
    public JMenu getActiveMenu() {
        return mnuActiveWindow;
    }

    /**
     * Returns the status bar message label; text set directly on it is not cleared by messageTimer
     * unless the timer is restarted.
     */
    public JLabel getStatusLabel() {
        return statusMessageLabel;
    }

    /**
     * Returns this class's own menuBar field, the bar built in initComponents, rather than any
     * menu bar kept by the superclass.
     */
    @Override
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * Returns the live button, not a copy, so listeners or enabled states set by the caller act on
     * the toolbar directly.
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
     * Returns the coloured toolbar label, not the status bar label returned by getStatusLabel.
     */
    public JLabel getLabelMessage() {
        return lblMessage;
    }
    
    public JButton getBtnReport() {
        return btnReport;
    }
    
    /**
     * The bar filled in initComponents and handed to setMenuBar; it is null until initComponents
     * runs.
     */
    private JMenuBar menuBar;
    /**
     * Application passed to the constructor, kept alongside the reference given to the superclass.
     */
    private SingleFrameApplication app;
}
