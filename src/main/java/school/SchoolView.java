/*
 * Builds the application's main window: a menu bar whose items each open a named form, a toolbar
 * of record buttons, a status bar and a central panel, with most labels taken from the SchoolView
 * resource map. The constructor first calls initComponents to create and wire the components. It
 * then loads timing values and icons from the same resources and subscribes to a TaskMonitor, so
 * that background task events drive the status bar's message, spinner and progress bar. Most menu
 * handlers pass a window title and a form class name to the inherited showPanel, while a few call
 * static helpers instead. The central panel is held in a static field, so every instance shares
 * it, and getters expose the toolbar buttons, labels and menus to other code.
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
public class SchoolView extends MainWindow {

    /**
     * Static, so it is shared by all instances and can be reached without a SchoolView reference.
     * initComponents assigns a fresh JPanel each time a view is built, so this field and
     * getMainPanel always refer to the panel of the most recently constructed view.
     */
    public static JPanel mainPanel;

    /**
     * Order matters here: initComponents must run before the status bar setup, because the timers
     * and the task listener below dereference statusMessageLabel, statusAnimationLabel and
     * progressBar, which stay null until initComponents creates them.
     */
    public SchoolView(SingleFrameApplication app) {
        super(app);
        // Keeps the application in this class's own app field and publishes this instance through
        // the inherited mainwindow field before any component exists.
        this.app=app;
        mainwindow = this;

        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // The resource map must define StatusBar.messageTimeout as an integer, because the result
        // is unboxed to int. It is the delay in milliseconds that the message timer waits before
        // blanking the status text.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Runs when the message timer fires, so a status message stays visible for
                // messageTimeout milliseconds after it was last set and then disappears.
                statusMessageLabel.setText("");
            }
        });
        
        // A Swing Timer repeats by default and would keep blanking the label every messageTimeout
        // milliseconds. Making it one-shot, combined with restart in the "message" branch below,
        // turns it into a countdown from the most recent message.
        messageTimer.setRepeats(false);
        // Delay in milliseconds between spinner frames, also required as an integer in the
        // resource map.
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Fills all 15 slots of busyIcons from the keys StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14]. The array length fixes the frame count, so any resource frames
        // past index 14 are never read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // This timer keeps the default repeating behaviour and is started only by the "started"
        // event below, so the spinner stays still until a task begins.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Advances one frame and wraps around: from index 14, (14 + 1) % 15 gives 0, so
                // the 15 icons loop for as long as the timer runs.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // The initial state is idle: the idle icon is shown, and the progress bar stays hidden
        // until a task reports that it started or made progress.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The listener maps four property names reported by the monitor onto the status bar. Any
        // other property name falls through every branch and changes nothing.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // Resets to frame 0 and starts the timer only when it is idle. A "started"
                    // event that arrives while the spinner is already running keeps the current
                    // frame instead of jumping back.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Indeterminate mode is used because no amount of progress is known yet; a
                    // later "progress" event switches the bar to determinate mode.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Returns everything to the idle state: the spinner shows the idle icon again,
                    // and the bar is hidden with its value set back to 0 so the next task starts
                    // from empty.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message is shown as empty text.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    // restart resets the one-shot countdown, so each new message gets the full
                    // messageTimeout before it is cleared, even if an earlier countdown was still
                    // running.
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The event's new value must be a non-null Integer, since it is cast and then
                    // unboxed to int. With the bar's default 0 to 100 range, a value of 40 fills
                    // it to 40 percent.
                    int value = (Integer) (evt.getNewValue());
                    // The bar is made visible here too, so progress is shown even when no
                    // "started" event came first.
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox(ActionEvent e) {
        // Creates the dialog on the first call and reuses it afterwards. It is positioned relative
        // to the main frame only at creation, so later calls show it again without recentring it.
        if (aboutBox == null) {
            JFrame mainFrame = SchoolApp.getApplication().getMainFrame();
            aboutBox = new SchoolAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        SchoolApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created first. The code below then sets text, listeners and nesting,
        // and the final calls hand the finished pieces to the view.
        menuBar = new JMenuBar();
        mnuMain = new JMenu();
        mnuEnrollment = new JMenuItem();
        mnuSchedule = new JMenuItem();
        mnuStudent = new JMenuItem();
        mnuAdmission = new JMenuItem();
        mnuReport = new JMenuItem();
        mnuStudentKiosk = new JMenuItem();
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
        mnuCustomer = new JMenuItem();
        mnuSupplier = new JMenuItem();
        mnuProduct = new JMenuItem();
        mnuExpenseType = new JMenuItem();
        mnuLoanType = new JMenuItem();
        mnuPayableType = new JMenuItem();
        mnuPaymentMethod = new JMenuItem();
        mnuGLType = new JMenuItem();
        mnuActiveWindow = new JActiveMenuPallete();
        mnuAdmin = new JMenu();
        mnuUserAdmin = new JMenuItem();
        mnuGroupAdmin = new JMenuItem();
        mnuDutyCodes = new JMenuItem();
        mnuModules = new JMenuItem();
        mnuReportAdmin = new JMenuItem();
        mnuBusinessRule = new JMenuItem();
        JMenu helpMenu = new JMenu();
        mnuPanelRobot = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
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
        mnuDivision = new javax.swing.JMenuItem();
        mainPanel = new JPanel();

        // Each menu title and item text below is read from the SchoolView resource map under the
        // key "<fieldName>.text", so renaming a field also requires renaming its resource key. The
        // mnemonics M, R, H, A and D are distinct across the top-level menus; Library and Help get
        // none.
        mnuMain.setMnemonic('M');
        mnuMain.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuMain.text")); // NOI18N

        mnuEnrollment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuEnrollment.text")); // NOI18N
        // Each item listener only forwards the event to a private handler further down, and that
        // handler decides which form is opened.
        mnuEnrollment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEnrollmentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuEnrollment);

        mnuSchedule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuSchedule.text")); // NOI18N
        mnuSchedule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuScheduleActionPerformed(evt);
            }
        });
        mnuMain.add(mnuSchedule);

        mnuStudent.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuStudent.text")); // NOI18N
        mnuStudent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuStudentActionPerformed(evt);
            }
        });
        mnuMain.add(mnuStudent);

        mnuAdmission.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuAdmission.text")); // NOI18N
        mnuAdmission.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAdmissionActionPerformed(evt);
            }
        });
        mnuMain.add(mnuAdmission);

        mnuReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuReport.text")); // NOI18N
        mnuReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportActionPerformed(evt);
            }
        });
        mnuMain.add(mnuReport);

        // Opens the student kiosk panel.
        mnuStudentKiosk.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuStudentKiosk.text")); // NOI18N
        mnuStudentKiosk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuStudentKioskActionPerformed(evt);
            }
        });
        mnuMain.add(mnuStudentKiosk);

        // Menus appear on the bar in the order they are added: Main, Reference, HR, Library,
        // Accounting, the active window menu, Admin and Help.
        menuBar.add(mnuMain);

        mnuReference.setMnemonic('R');
        mnuReference.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuReference.text")); // NOI18N

        mnuHoliday.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuHoliday.text")); // NOI18N
        mnuHoliday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuHolidayActionPerformed(evt);
            }
        });
        mnuReference.add(mnuHoliday);

        mnuSubject.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuSubject.text")); // NOI18N
        mnuSubject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSubjectActionPerformed(evt);
            }
        });
        mnuReference.add(mnuSubject);

        mnuCourse.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuCourse.text")); // NOI18N
        mnuCourse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCourseActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCourse);

        mnuCollege.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuCollege.text")); // NOI18N
        mnuCollege.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCollegeActionPerformed(evt);
            }
        });
        mnuReference.add(mnuCollege);

        mnuRoom.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuRoom.text")); // NOI18N
        mnuRoom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuRoomActionPerformed(evt);
            }
        });
        mnuReference.add(mnuRoom);

        mnuBuilding.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuBuilding.text")); // NOI18N
        mnuBuilding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBuildingActionPerformed(evt);
            }
        });
        mnuReference.add(mnuBuilding);

        // The Reference menu holds six items, each opening its own form through showPanel.
        menuBar.add(mnuReference);

        mnuHR.setMnemonic('H');
        mnuHR.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuHR.text")); // NOI18N

        mnuFaculty.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuFaculty.text")); // NOI18N
        mnuFaculty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuFacultyActionPerformed(evt);
            }
        });
        mnuHR.add(mnuFaculty);

        mnuSchoolAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuSchoolAdmin.text")); // NOI18N
        mnuSchoolAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSchoolAdminActionPerformed(evt);
            }
        });
        mnuHR.add(mnuSchoolAdmin);

        mnuEmployee.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuEmployee.text")); // NOI18N
        mnuEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuEmployeeActionPerformed(evt);
            }
        });
        mnuHR.add(mnuEmployee);

        mnuDepartment.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuDepartment.text")); // NOI18N
        mnuDepartment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDepartmentActionPerformed(evt);
            }
        });
        mnuHR.add(mnuDepartment);

        // The HR menu's four items each open a form through showPanel.
        menuBar.add(mnuHR);

        mnuLibrary.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuLibrary.text")); // NOI18N

        mnuBorrowBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuBorrowBooks.text")); // NOI18N
        mnuBorrowBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBorrowBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBorrowBooks);

        mnuBooks.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuBooks.text")); // NOI18N
        mnuBooks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBooksActionPerformed(evt);
            }
        });
        mnuLibrary.add(mnuBooks);

        // The Library menu gets no mnemonic, unlike the menus before and after it.
        menuBar.add(mnuLibrary);

        mnuAccounting.setMnemonic('A');
        mnuAccounting.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuAccounting.text")); // NOI18N

        mnuPayroll.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuPayroll.text")); // NOI18N
        mnuPayroll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayrollActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayroll);

        mnuAssetManagement.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuAssetManagement.text")); // NOI18N
        mnuAssetManagement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuAssetManagementActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuAssetManagement);

        mnuSalesOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuSalesOrder.text")); // NOI18N
        mnuSalesOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSalesOrderActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuSalesOrder);

        mnuPurchaseOrder.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuPurchaseOrder.text")); // NOI18N
        mnuPurchaseOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPurchaseOrderActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPurchaseOrder);

        mnuGeneralLedger.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuGeneralLedger.text")); // NOI18N
        mnuGeneralLedger.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGeneralLedgerActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGeneralLedger);

        // Separates the first five Accounting items (Payroll through General Ledger) from the
        // eight items added after it.
        mnuAccounting.add(jSeparator1);

        mnuCustomer.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuCustomer.text")); // NOI18N
        mnuCustomer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCustomerActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuCustomer);

        mnuSupplier.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuSupplier.text")); // NOI18N
        mnuSupplier.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuSupplierActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuSupplier);

        mnuProduct.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuProduct.text")); // NOI18N
        mnuProduct.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuProductActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuProduct);

        mnuExpenseType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuExpenseType.text")); // NOI18N
        mnuExpenseType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuExpenseTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuExpenseType);

        mnuLoanType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuLoanType.text")); // NOI18N
        mnuLoanType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuLoanTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuLoanType);

        mnuPayableType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuPayableType.text")); // NOI18N
        mnuPayableType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPayableTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPayableType);

        mnuPaymentMethod.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuPaymentMethod.text")); // NOI18N
        mnuPaymentMethod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPaymentMethodActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuPaymentMethod);

        mnuGLType.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuGLType.text")); // NOI18N
        mnuGLType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGLTypeActionPerformed(evt);
            }
        });
        mnuAccounting.add(mnuGLType);

        menuBar.add(mnuAccounting);

        // The active window menu is a JActiveMenuPallete, although the field is declared as a
        // JMenu. Only its text is set here and no items are added, and getActiveMenu exposes it to
        // other code.
        mnuActiveWindow.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuActiveWindow.text")); // NOI18N
        menuBar.add(mnuActiveWindow);

        mnuAdmin.setMnemonic('D');
        mnuAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuAdmin.text")); // NOI18N

        mnuUserAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuUserAdmin.text")); // NOI18N
        mnuUserAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuUserAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuUserAdmin);

        mnuGroupAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuGroupAdmin.text")); // NOI18N
        mnuGroupAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuGroupAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuGroupAdmin);

        mnuDutyCodes.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuDutyCodes.text")); // NOI18N
        mnuDutyCodes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDutyCodesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuDutyCodes);

        mnuModules.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuModules.text")); // NOI18N
        mnuModules.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuModulesActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuModules);

        mnuReportAdmin.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuReportAdmin.text")); // NOI18N
        mnuReportAdmin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuReportAdminActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuReportAdmin);

        mnuBusinessRule.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuBusinessRule.text")); // NOI18N
        mnuBusinessRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuBusinessRuleActionPerformed(evt);
            }
        });
        mnuAdmin.add(mnuBusinessRule);

        // The Admin menu's items all open forms through showPanel, except Business Rule, which
        // calls a static method of BusinessRuleForm instead.
        menuBar.add(mnuAdmin);

        // The Help title is a literal string, unlike every other menu title, so it does not change
        // with the resource bundle.
        helpMenu.setText("Help");

        mnuPanelRobot.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuPanelRobot.text")); // NOI18N
        mnuPanelRobot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuPanelRobotActionPerformed(evt);
            }
        });
        helpMenu.add(mnuPanelRobot);

        // The About item takes its action from the ActionMap entry named showAboutBox rather than
        // from an ActionListener, so clicking it calls showAboutBox.
        aboutMenuItem.setAction(Application.getInstance(SchoolApp.class).getContext().getActionMap(SchoolView.class, this).get("showAboutBox")); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // Horizontally, the separator spans the full width (preferred 471, growable). The row
        // below it places the message label at the left, and a growable gap with a preferred width
        // of 347 pushes the progress bar and the animation label against the right edge, with
        // container insets at both ends.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
            .add(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(statusMessageLabel)
                .addPreferredGap(LayoutStyle.RELATED, 347, Short.MAX_VALUE)
                .add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusAnimationLabel)
                .addContainerGap())
        );
        // Vertically, the layout stacks a 2 pixel separator, a stretchable gap, and then the
        // label, progress bar and icon aligned on a shared baseline, followed by a fixed 3 pixel
        // bottom margin.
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

        mnuManagementDrawing.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuManagementDrawing.text")); // NOI18N
        mnuManagementDrawing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuManagementDrawingActionPerformed(evt);
            }
        });

        mnuOperatingExpense.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuOperatingExpense.text")); // NOI18N
        mnuOperatingExpense.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuOperatingExpenseActionPerformed(evt);
            }
        });

        mnuRunRobot.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuRunRobot.text")); // NOI18N
        mnuRunRobot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuRunRobotActionPerformed(evt);
            }
        });

        // With rollover enabled, toolbar buttons draw their borders only while the mouse is over
        // them.
        toolbar.setRollover(true);

        // Toolbar icons are loaded from /icons at the classpath root. getResource returns null for
        // a missing file, so each png must be packaged there for the view to be built.
        btnReload.setIcon(new ImageIcon(getClass().getResource("/icons/reload.png"))); // NOI18N
        btnReload.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnReload.text")); // NOI18N
        // Each button is made non-focusable so that clicking it leaves keyboard focus in the
        // current form. The two position calls place the text centred below the icon.
        btnReload.setFocusable(false);
        btnReload.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReload.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReload);

        btnNew.setIcon(new ImageIcon(getClass().getResource("/icons/new.png"))); // NOI18N
        btnNew.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnNew.text")); // NOI18N
        btnNew.setFocusable(false);
        btnNew.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNew.setVerticalTextPosition(SwingConstants.BOTTOM);
        // btnNew is the only toolbar button given a listener in this method; the other buttons are
        // reached through the getters further down.
        btnNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });
        toolbar.add(btnNew);

        btnSave.setIcon(new ImageIcon(getClass().getResource("/icons/save.png"))); // NOI18N
        btnSave.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnSave.text")); // NOI18N
        btnSave.setFocusable(false);
        btnSave.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnSave);

        btnDelete.setIcon(new ImageIcon(getClass().getResource("/icons/delete.png"))); // NOI18N
        btnDelete.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnDelete.text")); // NOI18N
        btnDelete.setFocusable(false);
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnDelete);

        btnPrint.setIcon(new ImageIcon(getClass().getResource("/icons/print.png"))); // NOI18N
        btnPrint.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnPrint.text")); // NOI18N
        btnPrint.setFocusable(false);
        btnPrint.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrint.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrint);

        btnReport.setIcon(new ImageIcon(getClass().getResource("/icons/report.png"))); // NOI18N
        btnReport.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnReport.text")); // NOI18N
        btnReport.setFocusable(false);
        btnReport.setHorizontalTextPosition(SwingConstants.CENTER);
        btnReport.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnReport);

        btnPrev.setIcon(new ImageIcon(getClass().getResource("/icons/prev.png"))); // NOI18N
        btnPrev.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnPrev.text")); // NOI18N
        btnPrev.setFocusable(false);
        btnPrev.setHorizontalTextPosition(SwingConstants.CENTER);
        btnPrev.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnPrev);

        btnNext.setIcon(new ImageIcon(getClass().getResource("/icons/next.png"))); // NOI18N
        btnNext.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("btnNext.text")); // NOI18N
        btnNext.setFocusable(false);
        btnNext.setHorizontalTextPosition(SwingConstants.CENTER);
        btnNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolbar.add(btnNext);

        // The message label at the end of the toolbar takes both its colour and its text from the
        // resource map, and getLabelMessage lets other code change that text.
        lblMessage.setForeground(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getColor("lblMessage.foreground")); // NOI18N
        lblMessage.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("lblMessage.text")); // NOI18N
        toolbar.add(lblMessage);

        mnuDivision.setText(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mnuDivision.text")); // NOI18N
        mnuDivision.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuDivisionActionPerformed(evt);
            }
        });

        // The panel's border title comes from the mainPanel.border.title resource.
        mainPanel.setBorder(BorderFactory.createTitledBorder(Application.getInstance(SchoolApp.class).getContext().getResourceMap(SchoolView.class).getString("mainPanel.border.title"))); // NOI18N
        // GridLayout(1, 0) means one row with as many columns as there are children. A single form
        // fills the whole panel, and two forms would each get half the width.
        mainPanel.setLayout(new GridLayout(1, 0));

        // These four calls hand the panel, menu bar, status bar and toolbar to the inherited view
        // setters, after each has been fully configured above.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(toolbar);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Passes the title "Student Kiosk" and the form class name "StudentKioskForm" to the inherited
     * showPanel. Most handlers below follow the same pattern of a title plus a form name.
     */
    private void mnuStudentKioskActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuStudentKioskActionPerformed
        showPanel("Student Kiosk", "StudentKioskForm");
}//GEN-LAST:event_mnuStudentKioskActionPerformed

    private void mnuCustomerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCustomerActionPerformed
        showPanel("Customer", "CustomerForm");
}//GEN-LAST:event_mnuCustomerActionPerformed

    private void mnuSupplierActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSupplierActionPerformed
        showPanel("Supplier", "SupplierForm");
}//GEN-LAST:event_mnuSupplierActionPerformed

    private void btnNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnNewActionPerformed
        
    }//GEN-LAST:event_btnNewActionPerformed

    /**
     * The Modules item opens "ModuleForm", which is singular although the menu field is plural.
     */
    private void mnuModulesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuModulesActionPerformed
        showPanel("Module", "ModuleForm");
    }//GEN-LAST:event_mnuModulesActionPerformed

    private void mnuProductActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuProductActionPerformed
        showPanel("Product", "ProductForm");
}//GEN-LAST:event_mnuProductActionPerformed

    private void mnuLoanTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuLoanTypeActionPerformed
        showPanel("Loan Type", "LoanTypeForm");
}//GEN-LAST:event_mnuLoanTypeActionPerformed

    private void mnuReportAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuReportAdminActionPerformed
        showPanel("Report Admin", "ReportAdminForm");
    }//GEN-LAST:event_mnuReportAdminActionPerformed

    private void mnuBooksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBooksActionPerformed
        showPanel("Books", "BookForm");
    }//GEN-LAST:event_mnuBooksActionPerformed

    /**
     * Does not go through showPanel; it calls a static method on AbstractPanel.
     */
    private void mnuPanelRobotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPanelRobotActionPerformed
        AbstractPanel.runRobotForPanel();
    }//GEN-LAST:event_mnuPanelRobotActionPerformed

    private void mnuDepartmentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDepartmentActionPerformed
        showPanel("Department", "DepartmentForm");
}//GEN-LAST:event_mnuDepartmentActionPerformed

    private void mnuDivisionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDivisionActionPerformed
        showPanel("Division", "DivisionForm");
    }//GEN-LAST:event_mnuDivisionActionPerformed

    private void mnuGLTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGLTypeActionPerformed
        showPanel("GL Type", "GLTypeForm");
    }//GEN-LAST:event_mnuGLTypeActionPerformed

    private void mnuPaymentMethodActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPaymentMethodActionPerformed
        showPanel("Payment Method", "PaymentMethodForm");
    }//GEN-LAST:event_mnuPaymentMethodActionPerformed

    private void mnuPayableTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPayableTypeActionPerformed
        showPanel("Payable Type", "PayableTypeForm");
}//GEN-LAST:event_mnuPayableTypeActionPerformed

    private void mnuExpenseTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuExpenseTypeActionPerformed
        showPanel("Expense Type", "ExpenseTypeForm");
}//GEN-LAST:event_mnuExpenseTypeActionPerformed

    private void mnuBusinessRuleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBusinessRuleActionPerformed
        // Calls a static method on BusinessRuleForm with a null argument, instead of going through
        // showPanel.
        BusinessRuleForm.showBusinessRuleForm(null);
    }//GEN-LAST:event_mnuBusinessRuleActionPerformed

    /**
     * Calls the inherited runRobot.
     */
    private void mnuRunRobotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuRunRobotActionPerformed
         runRobot();
    }//GEN-LAST:event_mnuRunRobotActionPerformed

    private void mnuGeneralLedgerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGeneralLedgerActionPerformed
         showPanel("General Ledger", "GeneralLedgerForm");
    }//GEN-LAST:event_mnuGeneralLedgerActionPerformed

    private void mnuOperatingExpenseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuOperatingExpenseActionPerformed
        showPanel("Operating Expense", "OperatingExpenseForm");
    }//GEN-LAST:event_mnuOperatingExpenseActionPerformed

    private void mnuPurchaseOrderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPurchaseOrderActionPerformed
        showPanel("Purchase Order", "PurchaseOrderForm");
    }//GEN-LAST:event_mnuPurchaseOrderActionPerformed

    private void mnuSalesOrderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSalesOrderActionPerformed
        showPanel("Sales Order", "SalesOrderForm");
    }//GEN-LAST:event_mnuSalesOrderActionPerformed

    /**
     * The title "Asset Management" is paired with the form name "AssetForm", not
     * "AssetManagementForm".
     */
    private void mnuAssetManagementActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuAssetManagementActionPerformed
        showPanel("Asset Management", "AssetForm");
    }//GEN-LAST:event_mnuAssetManagementActionPerformed

    private void mnuManagementDrawingActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuManagementDrawingActionPerformed
        showPanel("Management Drawing", "ManagementDrawingForm");
    }//GEN-LAST:event_mnuManagementDrawingActionPerformed

    /**
     * The Payroll item opens "PayrollPeriodForm", so the form name does not follow the menu name.
     */
    private void mnuPayrollActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuPayrollActionPerformed
        showPanel("Payroll", "PayrollPeriodForm");
    }//GEN-LAST:event_mnuPayrollActionPerformed

    private void mnuEmployeeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuEmployeeActionPerformed
        showPanel("Employee", "EmployeeForm");
    }//GEN-LAST:event_mnuEmployeeActionPerformed

    private void mnuSchoolAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSchoolAdminActionPerformed
        showPanel("School Admin", "SchoolAdminForm");
    }//GEN-LAST:event_mnuSchoolAdminActionPerformed

    private void mnuFacultyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuFacultyActionPerformed
        showPanel("Faculty", "FacultyForm");
}//GEN-LAST:event_mnuFacultyActionPerformed

    private void mnuCollegeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCollegeActionPerformed
        showPanel("College", "CollegeForm");
    }//GEN-LAST:event_mnuCollegeActionPerformed

    private void mnuBuildingActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBuildingActionPerformed
        showPanel("Building", "BuildingForm");
    }//GEN-LAST:event_mnuBuildingActionPerformed

    private void mnuRoomActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuRoomActionPerformed
        showPanel("Room", "RoomForm");
    }//GEN-LAST:event_mnuRoomActionPerformed

    private void mnuCourseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuCourseActionPerformed
        showPanel("Course", "CourseForm");
}//GEN-LAST:event_mnuCourseActionPerformed

    private void mnuSubjectActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuSubjectActionPerformed
        showPanel("Subject", "SubjectForm");
    }//GEN-LAST:event_mnuSubjectActionPerformed

    private void mnuScheduleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuScheduleActionPerformed
        showPanel("Schedule", "ScheduleForm");
    }//GEN-LAST:event_mnuScheduleActionPerformed

    private void mnuHolidayActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuHolidayActionPerformed
        showPanel("Holiday", "HolidayForm");
    }//GEN-LAST:event_mnuHolidayActionPerformed

    private void mnuReportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuReportActionPerformed
        showPanel("Report", "ReportForm");
    }//GEN-LAST:event_mnuReportActionPerformed

    private void mnuAdmissionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuAdmissionActionPerformed
        showPanel("Admission", "AdmissionForm");
    }//GEN-LAST:event_mnuAdmissionActionPerformed

    /**
     * The window title here is "Library" rather than a name matching the Borrow Books item, while
     * the form is "BorrowedBooksForm".
     */
    private void mnuBorrowBooksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuBorrowBooksActionPerformed
        showPanel("Library", "BorrowedBooksForm");
    }//GEN-LAST:event_mnuBorrowBooksActionPerformed

    private void mnuStudentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuStudentActionPerformed
        showPanel("Student", "StudentForm");
    }//GEN-LAST:event_mnuStudentActionPerformed

    private void mnuEnrollmentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuEnrollmentActionPerformed
        showPanel("Enrollment", "EnrollmentForm");
    }//GEN-LAST:event_mnuEnrollmentActionPerformed

    /**
     * The Duty Codes item opens "DutyForm" under the title "Duty Codes".
     */
    private void mnuDutyCodesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuDutyCodesActionPerformed
        showPanel("Duty Codes", "DutyForm");
    }//GEN-LAST:event_mnuDutyCodesActionPerformed

    /**
     * The Group Admin item uses the longer title "Group Administration" together with the form
     * "GroupForm".
     */
    private void mnuGroupAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuGroupAdminActionPerformed
        showPanel("Group Administration", "GroupForm");
    }//GEN-LAST:event_mnuGroupAdminActionPerformed

    /**
     * The User Admin item uses the title "User Administration" together with the form "UserForm".
     */
    private void mnuUserAdminActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuUserAdminActionPerformed
        showPanel("User Administration", "UserForm");
    }//GEN-LAST:event_mnuUserAdminActionPerformed

    /**
     * Returns the static panel, which is the one created by the most recently constructed
     * SchoolView.
     */
    @Override
    public JPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Returns the active window menu built in initComponents, typed as a plain JMenu.
     */
    public JMenu getActiveMenu() {
        return mnuActiveWindow;
    }

    /**
     * Setting text directly on this label does not restart messageTimer. The text stays until
     * something else changes it or a countdown that is already running clears it.
     */
    public JLabel getStatusLabel() {
        return this.statusMessageLabel;
    }

    /**
     * Overrides the inherited getter so that callers receive this view's own menuBar field, the
     * bar built in initComponents.
     */
    @Override
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * The toolbar button getters below return the buttons created in initComponents. Apart from
     * btnNew, these buttons get no listener in this class, so callers attach their own.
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
     * Gives access to the coloured message label at the end of the toolbar.
     */
    public JLabel getLabelMessage() {
        return this.lblMessage;
    }

    public JButton getBtnReport() {
        return this.btnReport;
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
    private JMenuItem mnuStudentKiosk;
    private JSeparator jSeparator1;
    private JLabel lblMessage;
    private JMenuBar menuBar;
    private JMenu mnuAccounting;
    /**
     * Holds a JActiveMenuPallete under the JMenu type.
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
     * Hidden while no task runs. It is shown and switched between indeterminate and determinate
     * mode by the task listener in the constructor.
     */
    private JProgressBar progressBar;
    /**
     * Shows either idleIcon or one of the busyIcons frames.
     */
    private JLabel statusAnimationLabel;
    /**
     * Its text is set by "message" events and cleared by messageTimer.
     */
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JToolBar toolbar;
    // End of variables declaration//GEN-END:variables

    private final Timer messageTimer;
    /**
     * A repeating timer that steps busyIconIndex. The "started" branch starts it and the "done"
     * branch stops it.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * The fixed length of 15 sets how many animation frames are loaded and cycled.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * The index of the spinner frame currently shown; it stays within 0 to 14 because of the
     * modulo step.
     */
    private int busyIconIndex = 0;

    /**
     * Null until the first call to showAboutBox, which creates the dialog and keeps it for later
     * calls.
     */
    private JDialog aboutBox;
    private SingleFrameApplication app;
}
