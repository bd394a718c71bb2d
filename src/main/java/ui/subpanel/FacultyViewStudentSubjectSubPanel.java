/*
 * Shows a schedule's Studentgrading rows in a table above an edit form, and lets the user add,
 * remove, reload and save them. The host must call initSubRecord first, which builds the
 * components and bindings, and then loadSubRecords with a Schedule. That call stores the schedule
 * in parentRecord for Refresh and deleteSubRecords, and fills both origRecords and the observable
 * list bound to the table. The table's selected row drives the four text fields through bindings,
 * New and Delete change only that list, and Save passes control to saveSubRecords. Refresh and
 * deleteSubRecords need an active transaction on the entity manager.
 */
package ui.subpanel;

import bean.Studentgrading;
import bean.Schedule;

import com.sun.java.util.BindingCollections;

import component.AbstractSubPanel;
import component.ButtonManagerPallete;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import util.PanelUtil;

/**
 * The grades of the students of a schedule: Studentgrading rows linked to the host's
 * Schedule by scheduleId. The UI is built by initSubRecord, not by a constructor.
 */
public class FacultyViewStudentSubjectSubPanel extends AbstractSubPanel
{

    /**
     * Receives the four buttons, the four editable fields and the master table in initComponents.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JTextFieldPallete txtStudentName;
    private JTextFieldPallete txtGradingPeriod;
    private JTextFieldPallete txtGrade;
    private JTextFieldPallete txtFinalGrade;
    private JButton deleteButton;
    /**
     * Captured once from getEntityManager in initComponents; Refresh uses this field, while
     * loadSubRecords and deleteSubRecords call getEntityManager again.
     */
    private EntityManager entityManager;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * The observable list behind the table rows: loadSubRecords replaces its contents, New appends
     * to it and Delete removes from it.
     */
    private List<Studentgrading> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel studentNameLabel;
    private JLabel gradingPeriodLabel;
    private JLabel gradeLabel;
    private JLabel finalGradeLabel;
    /**
     * Holds the table binding and the four detail bindings; the detail bindings take effect when
     * bind is called at the end of initComponents.
     */
    private BindingContext bindingContext;

    /**
     * Every field of this class is assigned only here, so no handler, getter or load method can
     * work before this has run.
     */
    private void initComponents()
    {
        bindingContext = new BindingContext();

        entityManager = getEntityManager();
        // The table starts empty: it shows no schedule's rows until loadSubRecords receives one. The
        // list is observable, so add, remove and clear show up in the table.
        list = BindingCollections.observableList(new ArrayList<Studentgrading>());

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        studentNameLabel = new JLabel();
        txtStudentName = new JTextFieldPallete();
        gradingPeriodLabel = new JLabel();
        txtGradingPeriod = new JTextFieldPallete();
        gradeLabel = new JLabel();
        txtGrade = new JTextFieldPallete();
        finalGradeLabel = new JLabel();
        txtFinalGrade = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();

        FormListener formListener = new FormListener();

        // The pallete gets the same four buttons that FormListener routes, so both act on one set
        // of controls.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(txtStudentName);
        buttonManagerPallete1.setDisableOnRefresh2(txtGradingPeriod);
        buttonManagerPallete1.setDisableOnRefresh3(txtGrade);
        buttonManagerPallete1.setDisableOnRefresh4(txtFinalGrade);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Table columns 0 to 3 map in order to studentName, gradingPeriod, grade and finalGrade.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding;
        // COLUMN_CLASS tells the table each column's value type, so the two grade columns are
        // typed Double and the two name columns String.
        childBinding = binding.addChildBinding("${studentName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${gradingPeriod}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${grade}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${finalGrade}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        bindingContext.addBinding(binding);
        // The table binding is bound right away, while the detail bindings added below wait for
        // bindingContext.bind at the end of the method.
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        // The form grid has four columns (label, field, label, field): rows 0 and 1 hold two label
        // and field pairs each, and row 2 holds the button bar.
        jPanel1.setLayout(new GridBagLayout());

        studentNameLabel.setText("Student Name:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(studentNameLabel, gridBagConstraints);

        // The field reads studentName from whichever Studentgrading the table has selected.
        bindingContext.addBinding(masterTable, "${selectedElement.studentName}", txtStudentName, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Fields get weightx 1.0 and labels get none, so extra width goes to the fields while
        // labels keep their preferred width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtStudentName, gridBagConstraints);

        gradingPeriodLabel.setText("Grading Period:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(gradingPeriodLabel, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.gradingPeriod}", txtGradingPeriod, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtGradingPeriod, gridBagConstraints);

        gradeLabel.setText("Grade:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(gradeLabel, gridBagConstraints);

        // The grade is typed as a decimal number and shown as text; the table column for the
        // same property is typed Double.
        txtGrade.setDataType(JTextFieldPallete.DECIMAL);
        bindingContext.addBinding(masterTable, "${selectedElement.grade}", txtGrade, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtGrade, gridBagConstraints);

        finalGradeLabel.setText("Final Grade:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(finalGradeLabel, gridBagConstraints);

        // The finalGrade is typed as a decimal number and shown as text; the table column for the
        // same property is typed Double.
        txtFinalGrade.setDataType(JTextFieldPallete.DECIMAL);
        bindingContext.addBinding(masterTable, "${selectedElement.finalGrade}", txtFinalGrade, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtFinalGrade, gridBagConstraints);

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled, so no rows can be removed until the button is enabled.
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
        gridBagConstraints.gridy = 2;
        // gridwidth 4 lets the button bar span all four form columns below the fields.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the table and the form share one column between container gaps, each
        // preferring 360 pixels and free to grow.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE))
                .addContainerGap()));
        // Vertically, the table prefers 60 pixels and may grow, while the form is held at its
        // preferred height, so any extra height goes to the table.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        // Binds the detail bindings added above in one step. Each field then follows the table's
        // selected element.
        bindingContext.bind();
    }

    /**
     * One instance serves all four buttons; initComponents adds the same listener to each.
     */
    private class FormListener implements ActionListener
    {

        FormListener()
        {
        }

        /**
         * Calls the panel's handler for the matching button; an event from any other source falls
         * through every branch and does nothing.
         */
        public void actionPerformed(ActionEvent evt)
        {
            // Events are routed by comparing the source to each button.
            if (evt.getSource() == newButton)
            {
                FacultyViewStudentSubjectSubPanel.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton)
            {
                FacultyViewStudentSubjectSubPanel.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton)
            {
                FacultyViewStudentSubjectSubPanel.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton)
            {
                FacultyViewStudentSubjectSubPanel.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * EntityTransaction.rollback throws IllegalStateException when no transaction is active, so
     * Refresh needs an open one; begin must come after rollback because begin throws the same
     * exception while a transaction is still active.
     */
    private void refreshButtonActionPerformed(ActionEvent evt)
    {
        // Rolling back drops every unsaved edit held by this entity manager. The new transaction
        // begun right after lets the next Save or Refresh find an active one. Only this
        // schedule's rows are read again.
        entityManager.getTransaction().rollback();
        entityManager.getTransaction().begin();
        // parentRecord holds the schedule last passed to loadSubRecords.
        loadSubRecords(parentRecord);
    }

    /**
     * Removes the selected beans from the bound list only; no database call is made here.
     */
    private void deleteButtonActionPerformed(ActionEvent evt)
    {
        int selected[] = masterTable.getSelectedRows();
        // Beans are collected first and removed together, because removing by index inside the
        // loop would shift later rows: with rows 1 and 3 selected, removing row 1 first moves the
        // old row 3 to index 2.
        List<Studentgrading> toRemove = new ArrayList<Studentgrading>(selected.length);
        for (int idx = 0; idx < selected.length; idx++)
        {
            // View indices are mapped to model indices, so the right beans are picked when the
            // table is sorted.
            Studentgrading studentgrading = list.get(masterTable.convertRowIndexToModel(selected[idx]));
            toRemove.add(studentgrading);
        }
        // removeAll drops each list element equal to a collected bean; with no selection the list
        // is left unchanged.
        list.removeAll(toRemove);
    }

    /**
     * Appends a blank Studentgrading and selects it so the detail fields bind to it; scheduleId
     * stays unset here, and putKeyValue is the method in this class that sets it.
     */
    private void newButtonActionPerformed(ActionEvent evt)
    {
        Studentgrading studentgrading = new Studentgrading();
        list.add(studentgrading);
        // The new bean is appended, so its list index is the last one.
        int row = list.size() - 1;
        // Example: with three rows loaded, the new bean lands at index 3, so row 3 is selected.
        masterTable.setRowSelectionInterval(row, row);
        // getCellRect with true includes the cell spacing, and scrollRectToVisible moves the
        // viewport so the new row is in view.
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
    }

    /**
     * Save does no work of its own; it calls the inherited saveSubRecords.
     */
    private void saveButtonActionPerformed(ActionEvent evt)
    {
        saveSubRecords();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // invokeLater builds and shows the frame on the event dispatch thread, where Swing
        // components are meant to be created.
        EventQueue.invokeLater(new Runnable()
        {

            public void run()
            {
                JFrame f = new JFrame();
                f.setContentPane(new FacultyViewStudentSubjectSubPanel());
                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                // pack sizes the frame to the panel's preferred size before it is shown.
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
     * Returns the live bound list, not a copy, so callers' changes show in the table.
     */
    public List getMasterList()
    {
        return list;
    }

    /**
     * The host calls this before loadSubRecords or any button use, because those rely on the list,
     * table and buttons that initComponents creates.
     */
    public void initSubRecord()
    {
        initComponents();
    }

    /**
     * A null schedule, or one with no id yet, gives an empty list. Otherwise the original
     * snapshot and the bound list both receive the rows that carry this schedule's id.
     */
    public void loadSubRecords(Object parent)
    {
        // A parent of any other type makes this cast throw ClassCastException; a null parent
        // passes the cast and leads to the empty list.
        Schedule schedule = (Schedule) parent;
        // Stored before the query so Refresh and deleteSubRecords later act on this same schedule.
        parentRecord = parent;
        // Starts empty so the no-id case still hands a list, not null, to setListData.
        List lst = new ArrayList();
        if (schedule != null && schedule.getId() != null)
        {
            // The named parameter :id is bound to the schedule's id, and getResultList returns a
            // raw List of the matching Studentgrading entities.
            lst = getEntityManager().createQuery("SELECT a FROM Studentgrading a WHERE a.scheduleId = :id")
                    .setParameter("id", schedule.getId())
                    .getResultList();
        }
        PanelUtil.setListData(origRecords, lst);
        PanelUtil.setListData(list, lst);
    }

    /**
     * Database rows are deleted only when the schedule has an id. The bound list is cleared in
     * every case.
     */
    public void deleteSubRecords()
    {
        // Acts on the schedule stored by the last loadSubRecords, not on an argument.
        Schedule schedule = (Schedule) parentRecord;
        if (schedule != null && schedule.getId() != null)
        {
            // A JPQL bulk DELETE run through executeUpdate needs an active transaction and
            // bypasses the persistence context, so entities already loaded are not changed by it.
            getEntityManager().createQuery("DELETE FROM Studentgrading a WHERE a.scheduleId = :id")
                    .setParameter("id", schedule.getId())
                    .executeUpdate();
        }
        PanelUtil.setListData(list, new ArrayList());
    }

    public JButton getNewButton()
    {
        return newButton;
    }

    /**
     * Links a child row to its schedule by copying the schedule's id into scheduleId.
     */
    public void putKeyValue(Object parent, Object child)
    {
        // A null parent makes getId throw NullPointerException; a schedule with no id yet sets
        // scheduleId to null.
        Schedule schedule = (Schedule) parent;
        Studentgrading studentgrading = (Studentgrading) child;
        studentgrading.setScheduleId(schedule.getId());
    }
}
