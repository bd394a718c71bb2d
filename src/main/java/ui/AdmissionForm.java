/*
 * Shows stored admission records in a table, lets the user search, edit and save them, and
 * registers a selected student into a course. When the panel is built, every Admission row is
 * loaded through JPA into an observable list that is bound to the master table. Each edit field
 * and the register dialog's name label are bound to the table's selected element. Search swaps the
 * list's contents for a name-prefix match. The register button is shown only for a selected
 * admission that is not yet registered, and the dialog it opens calls register on that bean with
 * the chosen course code.
 */
package ui;

import bean.Admission;
import bean.Course;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;

import report.AdmissionReport;

import service.util.WSPersistenceEntityManager;

import util.DBClient;

/**
 * The record actions this class calls (newRecord, saveRecord, deleteRecord, refreshRecord,
 * getBean, onChangeRecord, runRobot) come from AbstractPanel. This class exposes its table, list,
 * query, entity manager and bean class through the getters below.
 */
public class AdmissionForm extends AbstractPanel {

    public AdmissionForm() {
        // All widgets, bindings and the initial data load must exist before the register button
        // can be touched, so initComponents runs first.
        initComponents();
        // Starts hidden because no row is selected yet; onChangeRecord shows or hides it each time
        // the selection changes.
        btnRegister.setVisible(false);
    }

    /**
     * Runs in a fixed order: create widgets and load data, wire listeners and bindings, place
     * everything with layouts, then activate the binding context as the last step. Bindings added
     * to the context stay inactive until that final bind call, so every addBinding must come
     * before it.
     */
    private void initComponents() {

        bindingContext = new BindingContext();
        entityManager = WSPersistenceEntityManager.getInstance();
        // The same query object is returned by getMasterQuery, so other code can run the full load
        // again.
        query = entityManager.createQuery("SELECT a FROM Admission a");
        // The result list is wrapped as observable so that later clear and addAll calls, as in the
        // search handler, update the bound table without rebinding.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        dlgRegister = new JDialog();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        cboCourse = new JComboBoxPallete();
        btnContinueRegister = new JButton();
        // Courses are read once here and kept in a plain list; nothing in this class reloads them,
        // so the combo shows the courses that existed when the panel was built.
        courseQuery = entityManager.createQuery("SELECT c FROM Course c");
        courseList = courseQuery.getResultList();

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        firstnameLabel = new JLabel();
        lastNameLabel = new JLabel();
        middleInitialLabel = new JLabel();
        examinationDateLabel = new JLabel();
        examinationFeeLabel = new JLabel();
        ratingLabel = new JLabel();
        remarksLabel = new JLabel();
        txtExamFee = new JTextFieldPallete();
        txtRating = new JTextFieldPallete();
        txtMiddleInitial = new JTextFieldPallete();
        calExamDate = new JCalendarPallete();
        txtLastName = new JTextFieldPallete();
        txtFirstName = new JTextFieldPallete();
        txtRemarks = new JTextFieldPallete();
        jPanel2 = new JPanel();
        btnRegister = new JButton();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        txtSearchAdmission = new JTextFieldPallete();
        btnSearchAdmission = new JButton();

        // A single listener instance serves all seven buttons and tells them apart by event
        // source.
        FormListener formListener = new FormListener();

        // The four local buttons are never added to any container in this class. They are
        // reachable only through the button manager and FormListener.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        // The calendar is handed to the manager separately from the buttons, through its own
        // setter.
        buttonManagerPallete1.setDisableOnRefresh1(calExamDate);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        newButton.setText("New");
        newButton.addActionListener(formListener);

        deleteButton.setText("Delete");
        // Delete starts disabled, before any row has been chosen.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        dlgRegister.setTitle("Register Student");
        // The dialog uses a three-row grid: the student label and name in row 0, the course label
        // and combo in row 1, and the Register Now button spanning two columns in row 2.
        dlgRegister.getContentPane().setLayout(new GridBagLayout());

        jLabel2.setText("Student:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        dlgRegister.getContentPane().add(jLabel2, gridBagConstraints);

        jLabel3.setText("<<Student Name>>");
        // Shows the selected admission as "lastName, firstName", for example "TORRES, ELENA". The
        // placeholder text is visible only until the binding context is activated.
        bindingContext.addBinding(masterTable,
                "${selectedElement.lastName}, ${selectedElement.firstName}",
                jLabel3, "text");
        gridBagConstraints = new GridBagConstraints();
        // The wide internal padding keeps the name label from collapsing when the bound name is
        // short.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        dlgRegister.getContentPane().add(jLabel3, gridBagConstraints);

        jLabel4.setText("Course:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        dlgRegister.getContentPane().add(jLabel4, gridBagConstraints);

        // Fills the combo from the course list and renders each entry through its comboDisplay
        // property. This binding waits for the context's bind call at the end of the method.
        Binding binding = new Binding(courseList, null, cboCourse, "elements");
        Binding childBinding = binding.addChildBinding("${comboDisplay}", null);

        bindingContext.addBinding(binding);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        dlgRegister.getContentPane().add(cboCourse, gridBagConstraints);

        btnContinueRegister.setText("Register Now");
        btnContinueRegister.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        dlgRegister.getContentPane().add(btnContinueRegister, gridBagConstraints);

        // The table gets six columns, 0 to 5: last name, first name, middle initial, exam date,
        // fee and rating. Remarks has no column and is seen only in its text field.
        binding = new Binding(list, null, masterTable, "elements");
        childBinding = binding.addChildBinding("${lastName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        childBinding = binding.addChildBinding("${firstName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        childBinding = binding.addChildBinding("${middleInitial}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        childBinding = binding.addChildBinding("${examinationDate}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        // Declaring a column class lets JTable choose its default renderer and editor for that
        // type. Date, Double and Integer here get date and number rendering rather than plain
        // text.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);

        childBinding = binding.addChildBinding("${examinationFee}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);

        childBinding = binding.addChildBinding("${rating}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        bindingContext.addBinding(binding);
        // The table binding is activated immediately and is also registered with the context, so
        // the table rows exist before the remaining bindings are activated.
        binding.bind();

        masterScrollPane.setViewportView(masterTable);

        // The edit panel pairs labels in columns 0, 2 and 4 with fields in columns 1, 3 and 5. Row
        // 0 holds the names, row 1 the exam date, fee and rating, row 2 the remarks spanning five
        // columns, and row 3 the register button panel spanning six.
        jPanel1.setLayout(new GridBagLayout());

        firstnameLabel.setText("First Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Labels after the first column get a left inset of 9 instead of 2, which visually
        // separates each label-field pair from the field before it.
        gridBagConstraints.insets = new Insets(0, 9, 2, 0);
        jPanel1.add(firstnameLabel, gridBagConstraints);

        lastNameLabel.setText("Last Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lastNameLabel, gridBagConstraints);

        middleInitialLabel.setText("Middle Initial:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 9, 2, 0);
        jPanel1.add(middleInitialLabel, gridBagConstraints);

        examinationDateLabel.setText("Examination Date:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(examinationDateLabel, gridBagConstraints);

        examinationFeeLabel.setText("Examination Fee:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 9, 2, 0);
        jPanel1.add(examinationFeeLabel, gridBagConstraints);

        ratingLabel.setText("Rating:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 9, 2, 0);
        jPanel1.add(ratingLabel, gridBagConstraints);

        remarksLabel.setText("Remarks:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(remarksLabel, gridBagConstraints);

        // Fee and rating are typed as Double and Integer in the table columns, but here they are
        // bound to the text property, so conversion between text and number is left to the
        // binding.
        bindingContext.addBinding(masterTable,
                "${selectedElement.examinationFee}",
                txtExamFee, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        // Numeric fields get small padding (25), while the name fields below get 150 and the
        // middle initial gets 10, roughly matching each expected input length.
        gridBagConstraints.ipadx = 25;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtExamFee, gridBagConstraints);

        bindingContext.addBinding(masterTable,
                "${selectedElement.rating}",
                txtRating, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 25;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtRating, gridBagConstraints);

        bindingContext.addBinding(masterTable,
                "${selectedElement.middleInitial}",
                txtMiddleInitial, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtMiddleInitial, gridBagConstraints);

        // The calendar is bound through its date property. The saveRecord override also copies
        // this date into the bean explicitly before saving.
        bindingContext.addBinding(masterTable,
                "${selectedElement.examinationDate}",
                calExamDate, "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(calExamDate, gridBagConstraints);

        bindingContext.addBinding(masterTable,
                "${selectedElement.lastName}",
                txtLastName, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtLastName, gridBagConstraints);

        bindingContext.addBinding(masterTable,
                "${selectedElement.firstName}",
                txtFirstName, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtFirstName, gridBagConstraints);

        // Remarks is bound the same way as the other text fields but fills horizontally across
        // five grid columns.
        bindingContext.addBinding(masterTable,
                "${selectedElement.remarks}", txtRemarks, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtRemarks, gridBagConstraints);

        btnRegister.setText("Register Student");
        btnRegister.addActionListener(formListener);
        // jPanel2 keeps JPanel's default FlowLayout, which centres the single button inside the
        // six-column-wide cell.
        jPanel2.add(btnRegister);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        jPanel1.add(jPanel2, gridBagConstraints);

        // Search row: label, a padded text field and the search button placed left to right with
        // default grid positions.
        jPanel3.setLayout(new GridBagLayout());

        jLabel1.setText("Search:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel3.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel3.add(txtSearchAdmission, gridBagConstraints);

        btnSearchAdmission.setText("Search Admission");
        btnSearchAdmission.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel3.add(btnSearchAdmission, gridBagConstraints);

        // Horizontally the search bar, table and edit panel all stretch together from a default
        // width of 653. Vertically the search bar keeps its preferred height, the table grows from
        // 337, and the edit panel is fixed at 111.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(
                layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE).add(
                GroupLayout.LEADING, jPanel3, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE).add(
                jPanel1, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE)).addContainerGap()));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(
                jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(
                jPanel1, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // Activates every binding added to the context above: the selection-driven fields, the
        // dialog label and the course combo.
        bindingContext.bind();

    }
    
    /**
     * Loaded once during initComponents and bound to the course combo.
     */
    private java.util.List<Course> courseList;
    private Query courseQuery;
    
    /**
     * Routes each button's event by comparing the source against the panel's button fields. An
     * event from any other source falls through every branch and is ignored.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                AdmissionForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                AdmissionForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                AdmissionForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                AdmissionForm.this.saveButtonActionPerformed(evt);
            } else if (evt.getSource() == btnSearchAdmission) {
                AdmissionForm.this.btnSearchAdmissionActionPerformed(evt);
            } else if (evt.getSource() == btnRegister) {
                AdmissionForm.this.btnRegisterActionPerformed(evt);
            } else if (evt.getSource() == btnContinueRegister) {
                AdmissionForm.this.btnContinueRegisterActionPerformed(evt);
            }
        }
    }

    private void btnContinueRegisterActionPerformed(ActionEvent evt) {
        // This dialog is opened only from btnRegister, which onChangeRecord shows only for a
        // non-null, not-yet-registered admission, so the current bean is expected to be that
        // admission.
        Admission ad = (Admission) getBean();
        // The course code comes from the combo's current choice and is passed straight to the
        // bean's register method.
        ad.register(cboCourse.getCode());
        // The dialog is only hidden, not disposed, so it can be shown again for the next student.
        dlgRegister.setVisible(false);
    }

    private void btnRegisterActionPerformed(ActionEvent evt) {
        // Packing sizes the dialog to its grid contents before it is shown. A JDialog built with
        // the no-argument constructor is non-modal, so setVisible returns at once.
        dlgRegister.pack();
        dlgRegister.setVisible(true);
    }

    private void btnSearchAdmissionActionPerformed(ActionEvent evt) {
        String strCriteria = txtSearchAdmission.getText();
        // Treating a null field as empty makes the pattern a bare "%", which matches every
        // admission.
        if (strCriteria == null) {
            strCriteria = "";
        }
        // One parameter is tested against both first and last name. For example, typing "TOR"
        // gives "TOR%", which matches last name TORRES. Any % or _ the user types also acts as a
        // LIKE wildcard.
        Query searchQuery = entityManager.createQuery(
                "SELECT a FROM Admission a WHERE a.firstName LIKE :criteria or a.lastName  LIKE :criteria");
        searchQuery.setParameter("criteria", strCriteria + "%");
        java.util.List results = searchQuery.getResultList();
        // Clearing and refilling the observable list, rather than replacing it, keeps the table
        // binding attached to the same list instance.
        list.clear();
        list.addAll(results);
    }

    private void refreshButtonActionPerformed(ActionEvent evt) {
        // These four handlers only forward to the inherited record actions, so any behaviour
        // change belongs in those methods or in their overrides below.
        refreshRecord();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        deleteRecord();
    }

    private void newButtonActionPerformed(ActionEvent evt) {
        newRecord();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        saveRecord();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the frame on the event dispatch thread, as Swing requires for creating
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new AdmissionForm());
                // Closing this standalone frame exits the JVM.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    private ButtonManagerPallete buttonManagerPallete1;
    private JButton deleteButton;
    private JPanel jPanel1;
    private JButton newButton;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton refreshButton;
    private JButton saveButton;
    private JButton btnContinueRegister;
    private JButton btnRegister;
    private JButton btnSearchAdmission;
    private JCalendarPallete calExamDate;
    private JComboBoxPallete cboCourse;
    private JDialog dlgRegister;
    private JLabel examinationDateLabel;
    private JLabel examinationFeeLabel;
    private JLabel firstnameLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel lastNameLabel;
    private JLabel middleInitialLabel;
    private JLabel ratingLabel;
    private JLabel remarksLabel;
    private JTextFieldPallete txtExamFee;
    private JTextFieldPallete txtFirstName;
    private JTextFieldPallete txtLastName;
    private JTextFieldPallete txtMiddleInitial;
    private JTextFieldPallete txtRating;
    private JTextFieldPallete txtRemarks;
    private JTextFieldPallete txtSearchAdmission;

    public String getTitle() {
        return "Admission";
    }

    /**
     * Returns the same table that the bindings and the button manager use.
     */
    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the live observable list, so changes made through it show up in the table.
     */
    public java.util.List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public Query getMasterQuery() {
        return query;
    }

    /**
     * Declares Admission as the entity type edited by this panel; getBean results are cast to it
     * elsewhere in this class.
     */
    public Class getBeanClass() {
        return Admission.class;
    }
    private EntityManager entityManager;
    private Query query;
    /**
     * The observable list created in initComponents. Search replaces its contents in place, and
     * the table binding depends on it keeping the same identity.
     */
    private java.util.List<Admission> list;
    /**
     * Holds every binding except the table one, which is bound directly; all of them are activated
     * together at the end of initComponents.
     */
    private BindingContext bindingContext;

    @Override
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        saveRecord(robot, new java.util.Date(),"REYES","CARLO","V","300","80","PASSED");
        saveRecord(robot, new java.util.Date(),"TORRES","ELENA","S","300","80","PASSED");
        saveRecord(robot, new java.util.Date(),"VILLA","RAMON","D","300","80","PASSED");
        saveRecord(robot, new java.util.Date(),"NAVARRO","LUISA","T","300","80","PASSED");
    }

    /**
     * Fills one record the way a user would: click New, set the exam date, type the six text
     * fields, then click Save. Fee and rating are given as strings because they are typed into
     * text fields, not set on the bean.
     */
    private void saveRecord(AbstractRobotTester robot, Date examinationDate, String lastName, String firstName, String middleInitial, String examinationFee, String rating, String remarks) {
        // mainNewButton and mainSaveButton are inherited fields, not the local newButton and
        // saveButton created in initComponents.
        robot.clickButton(mainNewButton);
        robot.setDate(calExamDate,examinationDate);
        robot.typeText(txtLastName, lastName);
        robot.typeText(txtFirstName, firstName);
        robot.typeText(txtMiddleInitial, middleInitial);
        robot.typeText(txtExamFee, examinationFee);
        robot.typeText(txtRating, rating);
        robot.typeText(txtRemarks, remarks);
        robot.clickButton(mainSaveButton);
    }

    @Override
    protected void saveRecord() {
        // Copy the calendar's date into the bean before saving
        Admission admission = (Admission) getBean();
        // getBean is cast to Admission without a null check, so this path depends on a bean being
        // current when save runs.
        admission.setExaminationDate(this.calExamDate.getDate());
        // The date must be set before delegating, so that the base save persists the calendar's
        // value rather than whatever the binding last wrote.
        super.saveRecord();
    }

    @Override
    protected void onChangeRecord(Object bean) {
        // The base handler runs first; the button visibility is then adjusted for the new
        // selection.
        super.onChangeRecord(bean);
        if(bean != null){
            Admission a = (Admission)bean;
            // Shows the register button only when this admission is not already registered; a null
            // selection hides it in the else branch.
            btnRegister.setVisible(!a.isAlreadyRegistered());
        }else
            btnRegister.setVisible(false);
    }

    /**
     * Builds a fresh report object on each call and shows it; it takes nothing from this panel's
     * list or selection.
     */
    public void report(){
        AdmissionReport admissionReport = new AdmissionReport();
        admissionReport.showReport();
    }
}
