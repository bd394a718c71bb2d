/*
 * Shows StudentSubject rows in a table with an editor panel beneath it, and lets the user add,
 * remove, reload and save rows. initComponents loads every StudentSubject and Subject through the
 * JPA entity manager, binds the table to an observable row list, and binds each editor to the
 * matching property of the selected row. FormListener sends button clicks to the handler methods.
 * When a Student record owns the panel, loadSubRecords fills the table with that student's rows,
 * putKeyValue and putOtherValues copy the student id and combo codes into a row, and
 * deleteSubRecords removes them. initSubRecord must run first, because every component field is
 * created there.
 */
package ui.subpanel;

import bean.Student;
import bean.StudentSubject;
import bean.Subject;

import com.sun.java.util.BindingCollections;

import component.AbstractSubPanel;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import util.DBClient;
import util.PanelUtil;

/**
 * Sub-panel for a student's subjects; the hooks from AbstractSubPanel are overridden near the end
 * of the class.
 */
public class StudentSubjectForm extends AbstractSubPanel
{

    private ButtonManagerPallete buttonManagerPallete1;
    private JComboBoxPallete cboPreSubject;
    private JComboBoxPallete cboPreferredSemester;
    private JComboBoxPallete cboPreferredYear;
    private JComboBoxPallete cboSubject;
    private JCheckBox chkPassed;
    private JButton deleteButton;
    private EntityManager entityManager;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Row list behind the table; the same object is reused for the whole life of the panel so that
     * its bindings stay attached.
     */
    private List<StudentSubject> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel preSubjectLabel;
    private JLabel preferredSemesterLabel;
    private JLabel preferredYearLabel;
    /**
     * Unfiltered query kept so that Refresh can run it again.
     */
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel subjectLabel;
    /**
     * Subject choices shared by the Subject and Pre Subject combos; they are loaded once in
     * initComponents and nothing in this class reloads them.
     */
    private List<Subject> subjectList;
    private Query subjectQuery;
    private JTextFieldPallete txtGrade;
    private BindingContext bindingContext;

    private void initComponents()
    {
        bindingContext = new BindingContext();


        entityManager = getEntityManager();
        query = entityManager.createQuery("SELECT s FROM StudentSubject s");
        // The list is wrapped as observable so the table binding notices the adds and removes made
        // by New, Delete, Refresh and loadSubRecords.
        list = BindingCollections.observableList(query.getResultList());
        subjectQuery = entityManager.createQuery("SELECT s FROM Subject s");
        subjectList = subjectQuery.getResultList();

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        cboPreferredYear = new JComboBoxPallete();
        preferredSemesterLabel = new JLabel();
        preferredYearLabel = new JLabel();
        preSubjectLabel = new JLabel();
        subjectLabel = new JLabel();
        cboSubject = new JComboBoxPallete();
        cboPreSubject = new JComboBoxPallete();
        cboPreferredSemester = new JComboBoxPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        chkPassed = new JCheckBox();
        jLabel1 = new JLabel();
        txtGrade = new JTextFieldPallete();

        FormListener formListener = new FormListener();

        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(cboPreSubject);
        buttonManagerPallete1.setDisableOnRefresh10(cboPreferredSemester);
        buttonManagerPallete1.setDisableOnRefresh2(cboPreferredYear);
        buttonManagerPallete1.setDisableOnRefresh3(cboSubject);
        buttonManagerPallete1.setDisableOnRefresh4(chkPassed);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Each list element becomes one table row, and each child binding maps a property to a
        // column index and a class. JTable chooses renderers from the column class, so column 5
        // (Boolean) shows as a checkbox, while columns 3 and 4 hold Integer and Double values.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding;
        childBinding = binding.addChildBinding("${subject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${preSubject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${preferredYear}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${preferredSemester}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding = binding.addChildBinding("${grade}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${passed}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Boolean.class);
        bindingContext.addBinding(binding);
        // This table binding is bound at once; every binding added only to the context waits for
        // bindingContext.bind() at the end.
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        // Years are the strings "1" to "10" because the preferredYear column is a String, and
        // putOtherValues reads them back with getCode.
        cboPreferredYear.setModel(new DefaultComboBoxModel(new String[]
                {
                    "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
                }));
        // Binds the combo's code to the selected row's preferredYear, so choosing a row shows its
        // year and choosing a year changes that row.
        bindingContext.addBinding(masterTable, "${selectedElement.preferredYear}", cboPreferredYear, "code");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPreferredYear, gridBagConstraints);

        preferredSemesterLabel.setText("Preferred Semester:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 2, 0);
        jPanel1.add(preferredSemesterLabel, gridBagConstraints);

        preferredYearLabel.setText("Preferred Year:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(preferredYearLabel, gridBagConstraints);

        preSubjectLabel.setText("Pre Subject:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(preSubjectLabel, gridBagConstraints);

        subjectLabel.setText("Subject:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(subjectLabel, gridBagConstraints);

        // Each subject's comboDisplay text is what the Subject combo shows, while its code is
        // bound to the selected row's subject just below.
        binding = new Binding(subjectList, null, cboSubject, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.subject}", cboSubject, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboSubject, gridBagConstraints);

        // Uses the same subjectList as cboSubject, so a subject can be chosen as its own
        // prerequisite.
        binding = new Binding(subjectList, null, cboPreSubject, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.preSubject}", cboPreSubject, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPreSubject, gridBagConstraints);

        // Semesters are limited to "1" to "4"; putOtherValues reads them with getIntCode because
        // preferredSemester is an Integer column.
        cboPreferredSemester.setModel(new DefaultComboBoxModel(new String[]
                {
                    "1", "2", "3", "4"
                }));
        bindingContext.addBinding(masterTable, "${selectedElement.preferredSemester}", cboPreferredSemester, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPreferredSemester, gridBagConstraints);

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled until something else enables it.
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
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        chkPassed.setText("Passed");
        chkPassed.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkPassed.setMargin(new Insets(0, 0, 0, 0));
        // The checkbox's selected state follows the passed flag of the selected row, in both
        // directions.
        bindingContext.addBinding(masterTable, "${selectedElement.passed}", chkPassed, "selected");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 7, 2, 0);
        jPanel1.add(chkPassed, gridBagConstraints);

        jLabel1.setText("Grade:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 7, 2, 0);
        jPanel1.add(jLabel1, gridBagConstraints);
        // Grade is a Double in the table but is edited here as text through the bound text
        // property.
        bindingContext.addBinding(masterTable, "${selectedElement.grade}", txtGrade, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtGrade, gridBagConstraints);

        // The table and the editor panel stretch horizontally from a 634-pixel default; the table
        // keeps a fixed preferred height of 165 and the editor panel sits below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        // Activates every binding added to the context, so it must come after the last addBinding
        // call.
        bindingContext.bind();
    }

    /**
     * A single listener serves all four buttons and picks the handler by comparing the event
     * source by reference; any other source is ignored.
     */
    private class FormListener implements ActionListener
    {

        FormListener()
        {
        }

        public void actionPerformed(ActionEvent evt)
        {
            if (evt.getSource() == newButton)
            {
                StudentSubjectForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton)
            {
                StudentSubjectForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton)
            {
                StudentSubjectForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton)
            {
                StudentSubjectForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Throws away unsaved edits and reloads all StudentSubject rows.
     */
    private void refreshButtonActionPerformed(ActionEvent evt)
    {
        // JPA's rollback throws IllegalStateException when no transaction is active, so a
        // transaction must already be open here; a new one is begun at once so later edits have
        // one to join.
        entityManager.getTransaction().rollback();
        entityManager.getTransaction().begin();
        // Clears and refills the list in place instead of replacing it, so the table binding stays
        // attached to the same list.
        list.clear();
        list.addAll(query.getResultList());
    }

    private void deleteButtonActionPerformed(ActionEvent evt)
    {
        // Selected indices are view rows, and convertRowIndexToModel maps each one to its list
        // index in case the table has been sorted.
        int selected[] = masterTable.getSelectedRows();
        // Rows are gathered first and removed together. Removing by index inside the loop would
        // shift later rows: with rows 1 and 3 selected, removing 1 first would move the old row 3
        // to index 2.
        List<StudentSubject> toRemove = new ArrayList<StudentSubject>(selected.length);
        for (int idx = 0; idx < selected.length; idx++)
        {
            StudentSubject studentSubject = list.get(masterTable.convertRowIndexToModel(selected[idx]));
            toRemove.add(studentSubject);
        }
        // This only drops the rows from the bound list; no entityManager.remove call is made here.
        list.removeAll(toRemove);
    }

    /**
     * Appends a blank StudentSubject, selects it so the bound editors show it, and scrolls it into
     * view.
     */
    private void newButtonActionPerformed(ActionEvent evt)
    {
        StudentSubject studentSubject = new StudentSubject();
        list.add(studentSubject);
        // The new element is last, so its index is size minus one: a list of 3 grows to 4 and row
        // 3 is selected.
        int row = list.size() - 1;
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
    }

    private void saveButtonActionPerformed(ActionEvent evt)
    {
        // Inside StudentForm, the form's Save of the student with these rows; on its own, stores the
        // rows and commits. A new transaction is begun straight away, as Refresh also does.
        saveSubRecords();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Runs the panel alone in a frame, creating the Swing components on the event dispatch
        // thread.
        EventQueue.invokeLater(new Runnable()
        {

            public void run()
            {
                JFrame f = new JFrame();
                f.setContentPane(new StudentSubjectForm());
                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                f.pack();
                f.setVisible(true);
            }
        });
    }

    public JTable getMasterTable()
    {
        return masterTable;
    }

    /**
     * Returns the live bound list itself, not a copy, so changes made by callers show in the
     * table.
     */
    public List getMasterList()
    {
        return list;
    }

    /**
     * Builds and binds every component; call it before any other method that uses the fields.
     */
    public void initSubRecord()
    {
        initComponents();
    }

    /**
     * Fills the table with the rows whose studentId equals the parent's personId.
     */
    public void loadSubRecords(Object parent)
    {
        // The parent must be a Student or null, otherwise the cast throws ClassCastException. It
        // is stored as parentRecord for later calls.
        Student student = (Student) parent;
        parentRecord = parent;
        List lst = new ArrayList();
        // With no student, or a student without a personId, lst stays an empty list and the table
        // is emptied.
        if (student != null && student.getPersonId() != null)
        {
            // The id is joined into the JPQL text itself rather than passed as a query parameter.
            lst = DBClient.getList("SELECT a FROM StudentSubject a WHERE a.studentId=" + student.getPersonId());
        }
        // The same loaded list is handed to both origRecords and the bound list.
        PanelUtil.setListData(origRecords, lst);
        PanelUtil.setListData(list, lst);
    }

    /**
     * Deletes every stored row of the student last given to loadSubRecords, then empties the
     * table.
     */
    public void deleteSubRecords()
    {
        Student student = (Student) parentRecord;
        if (student != null && student.getPersonId() != null)
        {
            // The DELETE statement runs through DBClient.getList, and its id is joined into the
            // text the same way as in loadSubRecords.
            DBClient.getList("DELETE FROM StudentSubject a WHERE a.studentId=" + student.getPersonId());
        }
        // The table is emptied even when there was no student id and nothing was deleted.
        PanelUtil.setListData(list, new ArrayList());
    }

    public JButton getNewButton()
    {
        return newButton;
    }

    /**
     * Links a child row to its parent by copying the student's personId into studentId. Both
     * arguments must be of the right types, and a null parent throws NullPointerException.
     */
    public void putKeyValue(Object parent, Object child)
    {
        Student student = (Student) parent;
        StudentSubject subject = (StudentSubject) child;
        subject.setStudentId(student.getPersonId());
    }

    @Override
    public void putOtherValues()
    {
        // The parent implementation runs first, so the combo and parent values set below take
        // precedence for these fields.
        super.putOtherValues();
        Student student = (Student) parentRecord;
        StudentSubject subject = (StudentSubject) getCurrentBean();
        // When no row is current there is nothing to fill in, and the method ends quietly.
        if (subject == null)
        {
            return;
        }
        subject.setPreSubject(cboPreSubject.getCode());
        // The semester is read as an int to match the Integer column, while year, subject and
        // pre-subject are stored as string codes.
        subject.setPreferredSemester(cboPreferredSemester.getIntCode());
        subject.setPreferredYear(cboPreferredYear.getCode());
        // This requires parentRecord to be a Student set by loadSubRecords; a null parent throws
        // NullPointerException here.
        subject.setStudentId(student.getPersonId());
        subject.setSubject(cboSubject.getCode());
    }
}
