/*
 * Shows one faculty member's education rows in a table with an edit form below it, and lets the
 * user add, remove, reload and save them. initSubRecord must run first, because it builds the
 * components, the observable list and the bindings that tie table columns and form fields to the
 * list's beans. loadSubRecords then fills the list from the database for a given Faculty and keeps
 * that faculty in parentRecord, which Refresh and deleteSubRecords reuse. All four buttons reach
 * their handlers through one FormListener. New and Delete change only the in-memory list, and Save
 * hands over to the inherited saveSubRecords.
 */
package ui.subpanel;

import bean.PersonalEducation;
import bean.Faculty;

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
 * The education of a faculty member: PersonalEducation rows linked to the host's Faculty by
 * personId. The UI is built by initSubRecord, not by a constructor.
 */
public class PersonalEducationSubPanel extends AbstractSubPanel
{

    /**
     * Receives the four buttons, the three entry fields and the table in initComponents, before
     * any binding is made.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JTextFieldPallete txtSchool;
    private JTextFieldPallete txtDegree;
    private JTextFieldPallete txtYearGraduated;
    private JButton deleteButton;
    /**
     * Taken from the inherited getEntityManager when the UI is built and used only by Refresh for
     * its transaction; the queries call getEntityManager afresh.
     */
    private EntityManager entityManager;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * The one list that the table and form are bound to. The field is assigned only in
     * initComponents; loading, New, Delete and deleteSubRecords all change this same object, so
     * the bindings keep seeing it.
     */
    private List<PersonalEducation> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel schoolLabel;
    private JLabel degreeLabel;
    private JLabel yearGraduatedLabel;
    /**
     * Collects the table binding and the three field bindings so that one bind call starts the
     * field bindings together.
     */
    private BindingContext bindingContext;

    /**
     * Every component field and the list stay null until this runs. A second run replaces them all
     * with new objects, so references handed out earlier by getMasterList or getMasterTable go
     * stale.
     */
    private void initComponents()
    {
        bindingContext = new BindingContext();

        entityManager = getEntityManager();
        // The table starts empty: it shows no faculty's rows until loadSubRecords receives one. The
        // list is observable, so add, remove and clear show up in the table.
        list = BindingCollections.observableList(new ArrayList<PersonalEducation>());

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        schoolLabel = new JLabel();
        txtSchool = new JTextFieldPallete();
        degreeLabel = new JLabel();
        txtDegree = new JTextFieldPallete();
        yearGraduatedLabel = new JLabel();
        txtYearGraduated = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();

        FormListener formListener = new FormListener();

        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(txtSchool);
        buttonManagerPallete1.setDisableOnRefresh2(txtDegree);
        buttonManagerPallete1.setDisableOnRefresh3(txtYearGraduated);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Table columns 0 to 2 map in order to school, degree and yearGraduated.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding;
        childBinding = binding.addChildBinding("${school}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        // Each column is declared as String, so the table treats these values as text.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${degree}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${yearGraduated}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        // The table binding is bound at once so the table exposes the list's elements; the field
        // bindings added below read selectedElement from it and stay unbound until the final
        // bindingContext.bind.
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        schoolLabel.setText("School:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(schoolLabel, gridBagConstraints);

        // Tracks the same property as column 0, but only for the selected row, so the form edits
        // the row the table shows as selected.
        bindingContext.addBinding(masterTable, "${selectedElement.school}", txtSchool, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtSchool, gridBagConstraints);

        degreeLabel.setText("Degree:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(degreeLabel, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.degree}", txtDegree, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDegree, gridBagConstraints);

        yearGraduatedLabel.setText("Year Graduated:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(yearGraduatedLabel, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.yearGraduated}", txtYearGraduated, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtYearGraduated, gridBagConstraints);

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled, and no code in this class enables it.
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
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Table and form share one column that starts 680 pixels wide and stretches with the
        // panel.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE))
                .addContainerGap()));
        // The table takes all extra height from a 165-pixel start, while the form stays at its
        // preferred height beneath it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        // Binds the detail bindings added above in one step. Each field then follows the table's
        // selected element.
        bindingContext.bind();
    }

    private class FormListener implements ActionListener
    {

        FormListener()
        {
        }

        /**
         * A source that matches none of the four buttons is ignored.
         */
        public void actionPerformed(ActionEvent evt)
        {
            // Events are routed by comparing the source to each button.
            if (evt.getSource() == newButton)
            {
                PersonalEducationSubPanel.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton)
            {
                PersonalEducationSubPanel.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton)
            {
                PersonalEducationSubPanel.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton)
            {
                PersonalEducationSubPanel.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * An active transaction is required, because JPA's rollback throws IllegalStateException when
     * none is active. parentRecord is whatever the last loadSubRecords call received; if that was
     * null, the reload gives an empty list.
     */
    private void refreshButtonActionPerformed(ActionEvent evt)
    {
        // Rolling back drops every unsaved edit held by this entity manager. The new transaction
        // begun right after lets the next Save or Refresh find an active one. Only this
        // faculty's rows are read again.
        entityManager.getTransaction().rollback();
        entityManager.getTransaction().begin();
        loadSubRecords(parentRecord);
    }

    /**
     * Removes the selected beans from the list only; this handler does not touch the database.
     * With no row selected the loop does not run and nothing is removed.
     */
    private void deleteButtonActionPerformed(ActionEvent evt)
    {
        // getSelectedRows returns view indices in ascending order, and they need not be
        // contiguous.
        int selected[] = masterTable.getSelectedRows();
        // The beans are gathered first and removed in one call afterwards, because removing inside
        // the loop would shift the model indices of the rows still to be looked up.
        List<PersonalEducation> toRemove = new ArrayList<PersonalEducation>(selected.length);
        for (int idx = 0; idx < selected.length; idx++)
        {
            // View indices are mapped to model indices, so the right beans are picked when the
            // table is sorted.
            PersonalEducation personalEducation = list.get(masterTable.convertRowIndexToModel(selected[idx]));
            // Example: if sorting puts model row 4 at view row 0, selecting view row 0 converts to
            // 4 and picks list.get(4).
            toRemove.add(personalEducation);
        }
        list.removeAll(toRemove);
    }

    /**
     * The new bean has no personId yet; putKeyValue is the method that copies the faculty's id
     * into a child.
     */
    private void newButtonActionPerformed(ActionEvent evt)
    {
        PersonalEducation personalEducation = new PersonalEducation();
        list.add(personalEducation);
        // The new bean is appended, so its list index is the last one.
        int row = list.size() - 1;
        // Example: with two rows loaded, the new bean sits at index 2, so row 2 is selected, the
        // form switches to the empty bean and the table scrolls to its first cell.
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
    }

    private void saveButtonActionPerformed(ActionEvent evt)
    {
        // All persisting is left to the inherited saveSubRecords; the handler adds nothing before
        // or after it.
        saveSubRecords();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Builds the frame on the event dispatch thread, as Swing expects. pack sizes it to the
        // panel's preferred size, and closing it exits the program.
        EventQueue.invokeLater(new Runnable()
        {

            public void run()
            {
                JFrame f = new JFrame();
                f.setContentPane(new PersonalEducationSubPanel());
                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                f.pack();
                f.setVisible(true);
            }
        });
    }

    /**
     * Null until initSubRecord has run.
     */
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
     * loadSubRecords, deleteSubRecords and the getters all use fields that are set here and are
     * null before.
     */
    public void initSubRecord()
    {
        initComponents();
    }

    /**
     * A null faculty, or one with no id yet, gives an empty list. Otherwise the original
     * snapshot and the bound list both receive the rows that carry this faculty's id.
     */
    public void loadSubRecords(Object parent)
    {
        // A parent of any other type throws ClassCastException here, before parentRecord changes.
        Faculty faculty = (Faculty) parent;
        // Stored before the query, even when null, so a later Refresh or deleteSubRecords works on
        // this same faculty.
        parentRecord = parent;
        List lst = new ArrayList();
        // Example: a Faculty with personId 7 loads every PersonalEducation whose personId is 7,
        // while one with a null personId skips the query.
        if (faculty != null && faculty.getPersonId() != null)
        {
            lst = getEntityManager().createQuery("SELECT a FROM PersonalEducation a WHERE a.personId = :personId")
                    .setParameter("personId", faculty.getPersonId())
                    .getResultList();
        }
        // origRecords and the bound list are filled from the same result, so both start with the
        // same rows.
        PanelUtil.setListData(origRecords, lst);
        PanelUtil.setListData(list, lst);
    }

    /**
     * Database rows are deleted only when the faculty has an id. The bound list is cleared in
     * every case.
     */
    public void deleteSubRecords()
    {
        // The faculty comes from the last loadSubRecords call, not from an argument.
        Faculty faculty = (Faculty) parentRecord;
        if (faculty != null && faculty.getPersonId() != null)
        {
            // A JPQL bulk delete, which needs an active transaction under JPA and leaves the beans
            // already in the list untouched, so the list is cleared separately afterwards.
            getEntityManager().createQuery("DELETE FROM PersonalEducation a WHERE a.personId = :personId")
                    .setParameter("personId", faculty.getPersonId())
                    .executeUpdate();
        }
        PanelUtil.setListData(list, new ArrayList());
    }

    /**
     * Null until initSubRecord has run.
     */
    public JButton getNewButton()
    {
        return newButton;
    }

    /**
     * Links a child row to its faculty by copying the faculty's id into personId.
     */
    public void putKeyValue(Object parent, Object child)
    {
        Faculty faculty = (Faculty) parent;
        PersonalEducation personalEducation = (PersonalEducation) child;
        // A null parent throws NullPointerException at getPersonId, and a faculty without an id
        // gives the child a null personId. Example: parent id 7 sets the child's personId to 7.
        personalEducation.setPersonId(faculty.getPersonId());
    }
}
