/*
 * Builds a master-detail editor for Student entities. It loads every Student once into an
 * observable list, shows that list in a table, and binds the detail fields and the birth-date
 * calendar to whichever row is selected. The four buttons feed one inner listener, which forwards
 * each click to the inherited new, delete, refresh and save operations. The save override first
 * pushes the calendar date into the bean. The public getters hand out the table, list, entity
 * manager, query and entity class, the state this panel shares with code outside it.
 */
package ui;

import bean.Student;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
import component.JTextFieldPallete;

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

import service.util.WSPersistenceEntityManager;

import ui.subpanel.StudentSubjectForm;

/**
 * Panel for listing and editing Student records. The Subjects tab holds the student's subject rows
 * through the StudentSubjectForm sub-panel.
 */
public class StudentForm extends AbstractPanel {
    /**
     * All building happens here, so creating a StudentForm runs the Student query at once, before
     * the panel is shown.
     */
    public StudentForm() {
        // initSubRecords runs only after initComponents has built the sub-panel, the table and the
        // bindings.
        initComponents();
        initSubRecords();
    }

    /**
     * getBean is inherited; the cast assumes it holds a Student, matching getBeanClass, and a null
     * bean would throw at setBirthDate before any save starts.
     */
    @Override
    protected void saveRecord() {
        // Copy the calendar's date into the bean before the shared save, so the bean carries the
        // birth date shown on screen.
        Student student = (Student) getBean();
        student.setBirthDate(calBirthDate.getDate());
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The query executes once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        // Created first so every table and field binding below can be registered into this one
        // context; nothing is live until bind() runs at the end.
        bindingContext = new BindingContext();

        // Kept in a field so getEntityManager returns the same manager the query was created on.
        entityManager = WSPersistenceEntityManager.getInstance();
        // The JPQL selects all Student entities with no filter or ORDER BY, so table row order is
        // whatever the persistence provider returns.
        query = entityManager.createQuery("SELECT s FROM Student s");
        // The result list is wrapped rather than copied into a new list, and the field keeps the
        // wrapper, so adds and removes made through getMasterList reach the table.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        personIdLabel = new JLabel();
        studentNumberLabel = new JLabel();
        lastNameLabel = new JLabel();
        firstNameLabel = new JLabel();
        courseLabel = new JLabel();
        schoolYearLabel = new JLabel();
        birthDateLabel = new JLabel();
        txtPersonId = new JTextFieldPallete();
        txtStudentNumber = new JTextFieldPallete();
        txtLastName = new JTextFieldPallete();
        txtFirstName = new JTextFieldPallete();
        txtCourse = new JTextFieldPallete();
        txtSchoolYear = new JTextFieldPallete();
        calBirthDate = new JCalendarPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        jTabbedPane1 = new JTabbedPane();
        studentSubjectForm1 = new StudentSubjectForm();
        // One listener instance serves all four buttons and tells them apart by event source.
        FormListener formListener = new FormListener();
        // All four local buttons are handed to the manager and hidden by it, together with the
        // master table.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        // Giving the manager the master table links its button handling to the same table that
        // drives the field bindings.
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 student number, 1 last name, 2 first name, 3 course,
        // 4 school year), so reordering is blocked to keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Binds the list's elements to the table's "elements" property; each child binding added
        // below becomes one column, read from every Student through its EL expression.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${studentNumber}", null);
        // COLUMN fixes the column index, and COLUMN_CLASS String sets the column class the table
        // reports for that column.
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${lastName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${firstName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${course}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${schoolYear}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        // The detail area uses GridBagLayout, so each component gets its own fresh constraints
        // object instead of sharing one.
        jPanel1.setLayout(new GridBagLayout());

        // Labels sit in columns 0 and 2 with their fields to the right, over rows 0 to 3; row 4
        // holds the button panel spanning all four columns.
        GridBagConstraints gridBagConstraints;
        personIdLabel.setText("Person Id:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Insets are top 0, left 2, bottom 1, right 0; first-column labels and all fields use the
        // 2 px left gap.
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(personIdLabel, gridBagConstraints);
        // The person id is generated on save, so the field shows it and cannot be typed into.
        txtPersonId.setEditable(false);
        // The field text follows personId of the table's selected element, so it changes whenever
        // the selection changes.
        bindingContext.addBinding(masterTable, "${selectedElement.personId}", txtPersonId,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx adds 100 px to the field's preferred width; the name fields get 150 and the
        // calendar only 4.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtPersonId, gridBagConstraints);
        studentNumberLabel.setText("Student Number:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 16 px left inset on second-column labels separates each label and field pair from
        // the one to its left.
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(studentNumberLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.studentNumber}", txtStudentNumber,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtStudentNumber, gridBagConstraints);
        lastNameLabel.setText("Last Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(lastNameLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.lastName}", txtLastName,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Names get the wider 150 px padding, so columns 1 and 3 grow to fit them and row 1 sets
        // those column widths.
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtLastName, gridBagConstraints);
        firstNameLabel.setText("First Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(firstNameLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.firstName}", txtFirstName,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtFirstName, gridBagConstraints);
        courseLabel.setText("Course:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(courseLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.course}", txtCourse,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCourse, gridBagConstraints);
        schoolYearLabel.setText("School Year:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(schoolYearLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.schoolYear}", txtSchoolYear,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtSchoolYear, gridBagConstraints);
        birthDateLabel.setText("Birth Date:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(birthDateLabel, gridBagConstraints);
        // The calendar follows the selected student's birth date; saveRecord copies it back.
        bindingContext.addBinding(masterTable, "${selectedElement.birthDate}", calBirthDate,
            "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(calBirthDate, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled, unlike the other three buttons.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        jPanel2.add(deleteButton);
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        jPanel2.add(refreshButton);
        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        jPanel2.add(saveButton);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // gridwidth 4 lets the button panel span both label and field columns, starting at column
        // 0.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        // The sub-panel gets its own GroupLayout with a single gap of minimum 0, preferred 634 and
        // unbounded maximum (297 vertically), which sets its preferred size and lets it grow.
        GroupLayout studentSubjectForm1Layout = new GroupLayout(studentSubjectForm1);
        studentSubjectForm1.setLayout(studentSubjectForm1Layout);
        studentSubjectForm1Layout.setHorizontalGroup(studentSubjectForm1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 634, Short.MAX_VALUE));
        studentSubjectForm1Layout.setVerticalGroup(studentSubjectForm1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 297, Short.MAX_VALUE));

        // The tabbed pane holds one tab, the subject sub-panel.
        jTabbedPane1.addTab("Subjects", studentSubjectForm1);

        // A GroupLayout on the panel itself arranges the three stacked areas.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Table, form area and tabs share one stretchable column. The table and the form keep
        // their preferred heights, so extra vertical space goes to the tabbed pane.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jTabbedPane1, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, jPanel1, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                    .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Activates the table binding and the field bindings together, so it must stay after
        // every addBinding call.
        bindingContext.bind();
    }

    /**
     * Routes each click to its handler by comparing the event source with the button fields. A
     * button not listed here is ignored.
     */
    private class FormListener implements ActionListener {
        /**
         * Takes no arguments; as an inner class it reaches the button fields through
         * StudentForm.this.
         */
        FormListener() {}
        /**
         * Sources are compared by reference (==), so only these exact button instances match.
         */
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == StudentForm.this.newButton) {
                StudentForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == StudentForm.this.deleteButton) {
                StudentForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == StudentForm.this.refreshButton) {
                StudentForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == StudentForm.this.saveButton) {
                StudentForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Each of the four handlers only delegates to an inherited record operation and adds no logic
     * of its own.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {
        refreshRecord();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        deleteRecord();
    }

    private void newButtonActionPerformed(ActionEvent evt) {
        newRecord();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        // This call goes through the override above, so the calendar date is copied into the bean
        // before the inherited save.
        saveRecord();
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        // The Runnable runs later on the event dispatch thread, and main returns at once.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new StudentForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                // pack sizes the frame from the preferred sizes set above: 660 px wide content, a
                // 162 px table and a 325 px tabbed pane, plus the detail area and gaps.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * A fixed caption for this panel; it does not depend on the selected record.
     */
    public String getTitle(){
        return "Student";
    }

    /**
     * Returns the live table, so callers see the current selection the field bindings follow.
     */
    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }

    /**
     * Returns the same observable list the table is bound to, typed as a raw List.
     */
    public List getMasterList(){
        return list;
    }

    /**
     * The same manager instance the query was created from in initComponents.
     */
    public javax.persistence.EntityManager getEntityManager(){
        return entityManager;
    }

    /**
     * The query object built in initComponents; running getResultList on it again executes it
     * again, while the bound list keeps the result wrapped at construction.
     */
    public javax.persistence.Query getMasterQuery() {
        return query;
    }

    /**
     * Entity type matching the "SELECT s FROM Student s" query above; the sub-panel casts its
     * parent record to it.
     */
    public Class getBeanClass(){
        return Student.class;
    }


    private JLabel birthDateLabel;
    private ButtonManagerPallete buttonManagerPallete1;
    /**
     * Bound to the selected student's birthDate; saveRecord reads its current date.
     */
    private JCalendarPallete calBirthDate;
    private JLabel courseLabel;
    private JButton deleteButton;
    private JLabel firstNameLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane1;
    private JLabel lastNameLabel;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel personIdLabel;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel schoolYearLabel;
    private JLabel studentNumberLabel;
    /**
     * Placed in the Subjects tab; the table selection drives the detail fields, and nothing in
     * this class passes the selection to it.
     */
    private StudentSubjectForm studentSubjectForm1;
    private JTextFieldPallete txtCourse;
    private JTextFieldPallete txtFirstName;
    private JTextFieldPallete txtLastName;
    private JTextFieldPallete txtPersonId;
    private JTextFieldPallete txtSchoolYear;
    private JTextFieldPallete txtStudentNumber;



    /**
     * Assigned once in initComponents and not reassigned afterward.
     */
    private EntityManager entityManager;
    private Query query;
    /**
     * Holds the observable wrapper, not the raw query result, so changes made through it notify
     * the table binding.
     */
    private List<Student> list;
    /**
     * Owns every binding made in initComponents, including the master table binding and each field
     * binding.
     */
    private BindingContext bindingContext;

}
