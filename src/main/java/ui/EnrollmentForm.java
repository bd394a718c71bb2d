/*
 * Builds a Swing master-detail screen for enrollment records: a table of all Enrollment rows on
 * top, a grid of detail fields below it, and a tab holding the enrolled-subject sub-panel. At
 * construction it loads Enrollment, Student and Paymentmethod rows through one shared
 * EntityManager and binds them to the table and to the student and payment-mode combo boxes.
 * Selecting a table row drives every detail field through "${selectedElement...}" bindings. The
 * New, Delete, Refresh and Save buttons go through one listener to the record operations. Saving
 * first copies combo codes, the student's display name and course, and a unit total summed from
 * the sub-panel into the bean.
 */
package ui;

import bean.Enrollment;
import bean.Enrollmentsubject;
import bean.Paymentmethod;
import bean.Student;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import report.EnrollmentReport;

import service.util.WSPersistenceEntityManager;

import ui.subpanel.EnrollmentSubjectSubPanel;

/**
 * Extends AbstractPanel and supplies the Enrollment-specific parts: the component tree, the
 * bindings, a saveRecord override that fills derived fields, and accessors that return the master
 * table, list, query, EntityManager and bean class.
 */
public class EnrollmentForm extends AbstractPanel {

    private JLabel amountPerUnitLabel;
    private ButtonManagerPallete buttonManagerPallete1;
    private JComboBoxPallete cboPaymentMode;
    private JComboBoxPallete cboSemester;

    private JComboBoxPallete cboStudent;
    private JButton deleteButton;
    private JLabel discountLabel;
    private JLabel dueEnrollmentLabel;
    private JLabel dueFinalsLabel;
    private JLabel dueMidtermLabel;
    private JLabel duePrelimsLabel;
    private EnrollmentSubjectSubPanel enrollmentSubjectSubPanel1;
    /**
     * Comes from WSPersistenceEntityManager.getInstance(). All three queries in initComponents run
     * through it, and getEntityManager returns the same instance.
     */
    private EntityManager entityManager;
    private JButton btnInvoice;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane1;
    /**
     * Wraps the enrollment query result in BindingCollections.observableList so the table binding
     * can follow the list. getMasterList returns this same instance, so the table shows what holds
     * it.
     */
    private List<Enrollment> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JLabel miscellaneousFeeLabel;
    private JButton newButton;
    private JLabel paymentModeLabel;
    /**
     * Loaded once in initComponents to feed the payment-mode combo. Nothing in this class reloads
     * it after construction.
     */
    private List<Paymentmethod> paymentmethodList;
    private Query paymentmethodQuery;
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel schoolYearLabel;
    private JLabel semesterLabel;
    private JLabel studentIdLabel;
    /**
     * Loaded once in initComponents as the element list of cboStudent. Nothing in this class
     * reloads it, so the combo offers only the students that existed when the form was built.
     */
    private List<Student> studentList;
    private Query studentQuery;
    private JLabel totalUnitLabel;
    private JLabel tuitionFeeLabel;
    private JTextFieldPallete txtAmountPerUnit;
    private JTextFieldPallete txtDiscount;
    private JTextFieldPallete txtDueEnrollment;
    private JTextFieldPallete txtDueFinal;
    private JTextFieldPallete txtDueMidterm;
    private JTextFieldPallete txtDuePrelims;
    private JTextFieldPallete txtMiscellaneousFee;
    private JTextFieldPallete txtSchoolYear;
    private JTextFieldPallete txtTotalUnit;
    private JTextFieldPallete txtTuitionFee;
    /**
     * Collects the table, combo and detail-field bindings. Its bind() call is the last statement
     * of initComponents, after every binding has been added.
     */
    private BindingContext bindingContext;

    /**
     * Builds a new EnrollmentReport on each click and shows it. No selection or bean is passed in,
     * which is why the invoice button's label asks the user to save first.
     */
    public void report() {
        EnrollmentReport report = new EnrollmentReport();
        report.showReport();
    }

    /**
     * Only delegates to the inherited robot run. There is no Enrollment-specific test behaviour.
     */
    @Override
    protected void runRobot(final AbstractRobotTester robot) {
        super.runRobot(robot);
    }

    /**
     * Copies values that are edited through combos, or derived from other objects, into the
     * current bean before the inherited save runs. The order matters: super.saveRecord() comes
     * last, so the persisted bean already carries the payment mode, student id, semester, name,
     * course and unit total.
     */
    @Override
    protected void saveRecord(){
        Enrollment enroll = (Enrollment)getBean() ;
          // The three combos hold codes rather than bound text, so they are read explicitly here.
          // Payment mode is stored as the raw code, while student id and semester go through
          // getIntCode.
          enroll.setPaymentMode(cboPaymentMode.getCode());
          enroll.setStudentId(cboStudent.getIntCode());
          enroll.setSemester(cboSemester.getIntCode());
          // The selected Student gives a "lastName, firstName" string, so last name "A" and first
          // name "B" give "A, B". With no selection, both student and course are set to null
          // instead of throwing.
          Student student = (Student) cboStudent.getSelectedItem();
          enroll.setStudent(student == null ? null : student.getLastName() + ", " + student.getFirstName());
          enroll.setCourse(student == null ? null : student.getCourse());
          // Sums units over every row of the sub-panel's master list and counts a null unit as 0.
          // For rows with 3, null and 2 units, totalUnit is 5. An empty list gives 0. Each element
          // is cast to Enrollmentsubject, so any other type throws ClassCastException before the
          // save.
          int totalUnit = 0;
          for (Object subject : enrollmentSubjectSubPanel1.getMasterList()) {
              Integer units = ((Enrollmentsubject) subject).getUnits();
              totalUnit += units == null ? 0 : units;
          }
          enroll.setTotalUnit(totalUnit);
            super.saveRecord();
    }
    
    /**
     * Builds the components and bindings first, so that every field, including the sub-panel and
     * master table, exists before initSubRecords runs.
     */
    public EnrollmentForm() {
        initComponents();
        initSubRecords();
    }

    /**
     * Runs the three JPQL queries immediately, then creates the components, wires the buttons, and
     * adds the bindings and layouts. The lists must be loaded before the Binding objects are built
     * on them. When launched from main, this database work happens on the event dispatch thread.
     */
    private void initComponents() {

        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // Selects every Enrollment with no filter or order. The result is wrapped as observable so
        // the table binding can track the list.
        query = entityManager.createQuery("SELECT e FROM Enrollment e");
        list = BindingCollections.observableList(query.getResultList());
        // Selects every Student. The result is used as-is as the element list of cboStudent.
        studentQuery = entityManager.createQuery("SELECT f FROM Student f");
        studentList = studentQuery.getResultList();
        // Selects every Paymentmethod. The result becomes the element list of cboPaymentMode.
        paymentmethodQuery = entityManager.createQuery("SELECT p FROM Paymentmethod p");
        paymentmethodList = paymentmethodQuery.getResultList();
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        paymentModeLabel = new JLabel();
        miscellaneousFeeLabel = new JLabel();
        dueEnrollmentLabel = new JLabel();
        dueFinalsLabel = new JLabel();
        dueMidtermLabel = new JLabel();
        studentIdLabel = new JLabel();
        duePrelimsLabel = new JLabel();
        schoolYearLabel = new JLabel();
        tuitionFeeLabel = new JLabel();
        discountLabel = new JLabel();
        amountPerUnitLabel = new JLabel();
        semesterLabel = new JLabel();
        totalUnitLabel = new JLabel();
        txtSchoolYear = new JTextFieldPallete();
        cboSemester = new JComboBoxPallete();
        txtMiscellaneousFee = new JTextFieldPallete();
        txtDueEnrollment = new JTextFieldPallete();
        txtDueFinal = new JTextFieldPallete();
        txtDueMidterm = new JTextFieldPallete();
        cboPaymentMode = new JComboBoxPallete();
        txtDiscount = new JTextFieldPallete();
        txtDuePrelims = new JTextFieldPallete();
        txtTuitionFee = new JTextFieldPallete();
        txtAmountPerUnit = new JTextFieldPallete();
        txtTotalUnit = new JTextFieldPallete();
        cboStudent = new JComboBoxPallete();
        btnInvoice = new JButton();
        jTabbedPane1 = new JTabbedPane();
        enrollmentSubjectSubPanel1 = new EnrollmentSubjectSubPanel();

        // A single listener instance serves all five buttons. It tells them apart by source
        // identity.
        FormListener formListener = new FormListener();

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled. Nothing in this class enables it; the button is handed to
        // buttonManagerPallete1 below.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        jPanel2.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        jPanel2.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        jPanel2.add(saveButton);

        // Passes the four record buttons, the master table and the three combos to the button
        // manager, together with the hide flags. How these settings act is decided inside
        // ButtonManagerPallete.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh10(cboPaymentMode);
        buttonManagerPallete1.setDisableOnRefresh2(cboSemester);
        buttonManagerPallete1.setDisableOnRefresh3(cboStudent);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Binds the enrollment list to the table's rows. Each child binding maps one bean property
        // to a fixed column index, 0 through 7. The declared column classes (String, Integer,
        // Double) let JTable pick its default renderer for each type, so numeric columns render as
        // numbers rather than text.
        Binding binding = new Binding(list, null, masterTable, "elements"); //NOI18N
        Binding childBinding = binding.addChildBinding("${student}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${course}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${schoolYear}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${semester}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding = binding.addChildBinding("${totalUnit}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding = binding.addChildBinding("${amountPerUnit}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${tuitionFee}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 6);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${discount}", null); //NOI18N
        childBinding.putParameter(ParameterKeys.COLUMN, 7);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        bindingContext.addBinding(binding);
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        // Lays the detail grid out with labels in even columns and their fields in the following
        // odd column. Rows 0, 1, 3 and 4 are used and row 2 stays empty. Labels in column 0 get a
        // 2-pixel left inset, and the others get 16 pixels to separate the label-field pairs.
        jPanel1.setLayout(new GridBagLayout());

        paymentModeLabel.setText("Payment Mode:");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(paymentModeLabel, gridBagConstraints1);

        miscellaneousFeeLabel.setText("Miscellaneous Fee:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(miscellaneousFeeLabel, gridBagConstraints1);

        dueEnrollmentLabel.setText("Due Enrollment:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(dueEnrollmentLabel, gridBagConstraints1);

        dueFinalsLabel.setText("Due Finals:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(dueFinalsLabel, gridBagConstraints1);

        dueMidtermLabel.setText("Due Midterm:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(dueMidtermLabel, gridBagConstraints1);

        studentIdLabel.setText("Student:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(studentIdLabel, gridBagConstraints1);

        duePrelimsLabel.setText("Due Prelims:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(duePrelimsLabel, gridBagConstraints1);

        schoolYearLabel.setText("School Year:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(schoolYearLabel, gridBagConstraints1);

        tuitionFeeLabel.setText("Tuition Fee:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(tuitionFeeLabel, gridBagConstraints1);

        discountLabel.setText("Discount:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(discountLabel, gridBagConstraints1);

        amountPerUnitLabel.setText("Amount Per Unit:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 8;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(amountPerUnitLabel, gridBagConstraints1);

        semesterLabel.setText("Semester:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(semesterLabel, gridBagConstraints1);

        totalUnitLabel.setText("Total Unit:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 8;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 16, 2, 0);
        jPanel1.add(totalUnitLabel, gridBagConstraints1);

        // Each "${selectedElement.x}" binding follows the table's current selection. Changing the
        // selected row reloads the field from that row's bean property. The same pattern repeats
        // for every detail field below.
        bindingContext.addBinding(masterTable, "${selectedElement.schoolYear}", txtSchoolYear, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtSchoolYear, gridBagConstraints1);

        // Semester choices are the fixed strings "1" to "4". The combo is bound through its "code"
        // property to the bean's semester, and saveRecord reads it back with getIntCode.
        cboSemester.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));
        bindingContext.addBinding(masterTable, "${selectedElement.semester}", cboSemester, "code");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboSemester, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.miscellaneousFee}", txtMiscellaneousFee, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtMiscellaneousFee, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.dueEnrollment}", txtDueEnrollment, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDueEnrollment, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.dueFinals}", txtDueFinal, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDueFinal, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.dueMidterm}", txtDueMidterm, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDueMidterm, gridBagConstraints1);

        // Payment-mode elements come from paymentmethodList and are shown through each element's
        // comboDisplay property. The elements binding is added before the "code" binding that
        // follows the selected enrollment's paymentMode.
        binding = new Binding(paymentmethodList, null, cboPaymentMode, "elements"); //NOI18N
        binding.addChildBinding("${comboDisplay}", null); //NOI18N
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.paymentMode}", cboPaymentMode, "code");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 1;
        // Spans columns 5 through 7, so the payment combo lines up under the wider student combo.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPaymentMode, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.discount}", txtDiscount, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDiscount, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.duePrelims}", txtDuePrelims, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDuePrelims, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.tuitionFee}", txtTuitionFee, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtTuitionFee, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.amountPerUnit}", txtAmountPerUnit, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 9;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtAmountPerUnit, gridBagConstraints1);

        // Total units are read-only and disabled here. The value is recomputed from the subject
        // sub-panel in saveRecord rather than typed in.
        txtTotalUnit.setEditable(false);
        txtTotalUnit.setEnabled(false);
        bindingContext.addBinding(masterTable, "${selectedElement.totalUnit}", txtTotalUnit, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 9;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 50;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtTotalUnit, gridBagConstraints1);

        // Student elements come from studentList and are displayed through comboDisplay. The
        // "code" binding ties the selection to the enrollment's studentId, which saveRecord writes
        // back along with the name and course.
        binding = new Binding(studentList, null, cboStudent, "elements"); //NOI18N
        binding.addChildBinding("${comboDisplay}", null); //NOI18N
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.studentId}", cboStudent, "code");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        // Spans columns 1 through 7, leaving columns 8 and 9 in row 0 for the total-unit pair.
        gridBagConstraints1.gridwidth = 7;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboStudent, gridBagConstraints1);

        // The label tells the user to save first, because report() takes nothing from the current
        // form.
        btnInvoice.setText("Click to Invoice [Save the record first]");
        btnInvoice.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(btnInvoice, gridBagConstraints1);

        // Gives the sub-panel a preferred size of 765 by 297 with no minimum, and lets it grow
        // without limit.
        GroupLayout enrollmentSubjectSubPanel1Layout = new GroupLayout(enrollmentSubjectSubPanel1);
        enrollmentSubjectSubPanel1.setLayout(enrollmentSubjectSubPanel1Layout);
        enrollmentSubjectSubPanel1Layout.setHorizontalGroup(enrollmentSubjectSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 765, Short.MAX_VALUE));
        enrollmentSubjectSubPanel1Layout.setVerticalGroup(enrollmentSubjectSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 297, Short.MAX_VALUE));

        jTabbedPane1.addTab("Enrolled Subject", enrollmentSubjectSubPanel1);

        // Stacks the table, detail grid and tab pane vertically, all sharing one horizontal width
        // that starts at 770. The table is fixed at 175 pixels high and the grid keeps its
        // preferred height. Only the tab pane takes extra vertical space.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jTabbedPane1, GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE).add(GroupLayout.TRAILING, jPanel1, GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE).add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(masterScrollPane, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE).addContainerGap()));

        // Activates the bindings collected in the context. It runs last so that every combo model
        // and element list is in place before values flow.
        bindingContext.bind();
    }

    /**
     * Routes clicks from the record buttons and the invoice button to their handlers on the
     * enclosing form.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // Handlers are chosen by comparing the event source by identity. A source other than
            // these buttons falls through and does nothing.
            if (evt.getSource() == newButton) {
                EnrollmentForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                EnrollmentForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                EnrollmentForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                EnrollmentForm.this.saveButtonActionPerformed(evt);
            } else if (evt.getSource() == btnInvoice) {
                EnrollmentForm.this.report();
            }
        }
    }

    /**
     * Delegates to the inherited refresh operation.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {
        refreshRecord();
    }

    /**
     * Delegates to the inherited delete operation.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        deleteRecord();
    }

    /**
     * Delegates to the inherited new-record operation.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        newRecord();
    }

    /**
     * Calls the overridden saveRecord, so derived fields are filled in before the inherited save.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        saveRecord();
    }

    /**
     * Opens the form alone in a JFrame, built on the event dispatch thread through invokeLater.
     * Closing that frame exits the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new EnrollmentForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Fixed caption text for this form.
     */
    public String getTitle() {
        return "Enrollment";
    }

    /**
     * Returns the same table that the list binding and the detail bindings are attached to.
     */
    public JTable getMasterTable() {
        return this.masterTable;
    }

    /**
     * Returns the observable list bound to the table, not a copy, so changes made to it show in
     * the table.
     */
    public List getMasterList() {
        return this.list;
    }

    /**
     * Returns the shared instance that ran this form's queries.
     */
    public EntityManager getEntityManager() {
        return this.entityManager;

    }

    /**
     * Returns the unfiltered "SELECT e FROM Enrollment e" query whose result fills the master
     * list.
     */
    public Query getMasterQuery() {
        return this.query;
    }

    /**
     * Matches the cast in saveRecord, which treats the current bean as an Enrollment.
     */
    public Class getBeanClass() {
        return Enrollment.class;
    }

}
