/*
 * Builds a master/detail editor for Schedule entities and lays it out on this panel. The
 * constructor runs initComponents, which loads every Schedule through a JPQL query into an
 * observable list, binds that list to the master table and binds each detail field to the same
 * property of the table's selected row. New, Delete, Refresh and Save clicks reach a single
 * FormListener, which calls the matching record method inherited from AbstractPanel. The getters
 * at the end return the table, list, entity manager, query and entity class that initComponents
 * set up, so they return null until the constructor has finished.
 */
package ui;

import bean.Schedule;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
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
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import service.util.WSPersistenceEntityManager;

/**
 * Panel for listing and editing Schedule records: the properties the schedule report and the
 * enrolled-subject sub-panel read. The id is generated on save, so its field only shows it.
 */
public class ScheduleForm extends AbstractPanel {
    /**
     * Every field of this class is assigned inside initComponents, so the button handlers and
     * getters depend on this call having completed.
     */
    public ScheduleForm() {
        initComponents();
    }

    /**
     * Runs once from the constructor. The query executes once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        // The context is created before anything else because each addBinding call below registers
        // with it. Nothing registered is live until the single bind() call at the end.
        bindingContext = new BindingContext();

        // The entity manager is held in a field so the query below and getEntityManager use the
        // same instance.
        entityManager = WSPersistenceEntityManager.getInstance();
        // The query has no WHERE or ORDER BY, so it selects every Schedule row, in whatever order
        // the persistence provider returns them. The Query object is kept and handed out by
        // getMasterQuery.
        query = entityManager.createQuery("SELECT s FROM Schedule s");
        // getResultList executes the query at this point. With no Schedule rows the list is empty
        // and the table starts with zero rows.
        list = BindingCollections.observableList(query.getResultList());
        // The manager is created before the buttons and the table, because both are passed to it a
        // few lines below.
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        idLabel = new JLabel();
        courseLabel = new JLabel();
        subjectLabel = new JLabel();
        sectionLabel = new JLabel();
        buildingLabel = new JLabel();
        roomLabel = new JLabel();
        dayLabel = new JLabel();
        timeLabel = new JLabel();
        facultyLabel = new JLabel();
        unitLabel = new JLabel();
        minimumCapacityLabel = new JLabel();
        maximumCapacityLabel = new JLabel();
        // Each detail field is a JTextFieldPallete, so setDataType can restrict what an individual
        // field accepts. Here that is done for unit and the two capacities.
        txtId = new JTextFieldPallete();
        txtCourse = new JTextFieldPallete();
        txtSubject = new JTextFieldPallete();
        txtSection = new JTextFieldPallete();
        txtBuilding = new JTextFieldPallete();
        txtRoom = new JTextFieldPallete();
        txtDay = new JTextFieldPallete();
        txtTime = new JTextFieldPallete();
        txtFaculty = new JTextFieldPallete();
        txtUnit = new JTextFieldPallete();
        txtMinimumCapacity = new JTextFieldPallete();
        txtMaximumCapacity = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // A single listener instance is added to all four buttons and tells them apart by the
        // event source.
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
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 id, 1 subject, 2 day, 3 time, 4 room), so reordering is
        // blocked to keep the header matching those indices. The other properties are edited only
        // through their fields.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Binding the list to the table's elements property makes each Schedule in the list one
        // table row. The child bindings that follow supply that row's cells.
        Binding binding = new Binding(list, null, masterTable, "elements");
        // Each expression is evaluated against one Schedule. The COLUMN_CLASS parameter states the
        // cell type: Integer for id here, and String for the other four columns.
        Binding childBinding =
            binding.addChildBinding("${id}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding =
            binding.addChildBinding("${subject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${day}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${time}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${room}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        // Registering the table binding before the field bindings means all of them are active
        // together when bind() runs.
        bindingContext.addBinding(binding);
        // Wrapping the table in a scroll pane shows its header and lets long lists scroll inside
        // the 162-pixel area set in the vertical group.
        masterScrollPane.setViewportView(masterTable);

        // The form area uses GridBagLayout so the label-and-field pairs can be placed by grid
        // coordinates.
        jPanel1.setLayout(new GridBagLayout());

        // Labels sit in columns 0 and 2 with their fields to the right, two pairs per row over
        // rows 0 to 5; row 6 holds the button panel spanning all four columns.
        GridBagConstraints gridBagConstraints;
        idLabel.setText("Id:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(idLabel, gridBagConstraints);
        // The id is generated on save, so the field shows it and cannot be typed into.
        txtId.setEditable(false);
        // The path goes through the table's selectedElement, so the field always shows the id of
        // whichever row is currently selected.
        bindingContext.addBinding(masterTable, "${selectedElement.id}", txtId,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // An ipadx of 100 widens every detail field by 100 pixels beyond its own preferred width,
        // giving all twelve fields a similar minimum size.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtId, gridBagConstraints);
        courseLabel.setText("Course:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A 16-pixel left inset on the labels in column 2 separates each second pair from the
        // field on its left. Every other cell uses 2 pixels.
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(courseLabel, gridBagConstraints);
        // Course is not a table column, so this binding and the field are the only places it is
        // shown.
        bindingContext.addBinding(masterTable, "${selectedElement.course}", txtCourse,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCourse, gridBagConstraints);
        subjectLabel.setText("Subject:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(subjectLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.subject}", txtSubject,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtSubject, gridBagConstraints);
        sectionLabel.setText("Section:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(sectionLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.section}", txtSection,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtSection, gridBagConstraints);
        buildingLabel.setText("Building:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(buildingLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.building}", txtBuilding,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtBuilding, gridBagConstraints);
        roomLabel.setText("Room:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(roomLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.room}", txtRoom,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtRoom, gridBagConstraints);
        dayLabel.setText("Day:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(dayLabel, gridBagConstraints);
        // Day and time are bound as plain text with no data type, so any string is accepted for
        // them.
        bindingContext.addBinding(masterTable, "${selectedElement.day}", txtDay,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtDay, gridBagConstraints);
        timeLabel.setText("Time:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(timeLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.time}", txtTime,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtTime, gridBagConstraints);
        facultyLabel.setText("Faculty:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(facultyLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.faculty}", txtFaculty,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtFaculty, gridBagConstraints);
        unitLabel.setText("Unit:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(unitLabel, gridBagConstraints);
        // Unit is a decimal number.
        txtUnit.setDataType(JTextFieldPallete.DECIMAL);
        bindingContext.addBinding(masterTable, "${selectedElement.unit}", txtUnit,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtUnit, gridBagConstraints);
        minimumCapacityLabel.setText("Minimum Capacity:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(minimumCapacityLabel, gridBagConstraints);
        // The capacities are numbers too: Save refuses text that is not one.
        txtMinimumCapacity.setDataType(JTextFieldPallete.DECIMAL);
        bindingContext.addBinding(masterTable, "${selectedElement.minimumCapacity}", txtMinimumCapacity,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtMinimumCapacity, gridBagConstraints);
        maximumCapacityLabel.setText("Maximum Capacity:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(maximumCapacityLabel, gridBagConstraints);
        txtMaximumCapacity.setDataType(JTextFieldPallete.DECIMAL);
        bindingContext.addBinding(masterTable, "${selectedElement.maximumCapacity}", txtMaximumCapacity,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtMaximumCapacity, gridBagConstraints);

        // jPanel2 keeps its default flow layout, so the order of the add calls is the
        // left-to-right order of the buttons.
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled, so a click cannot reach deleteRecord until the button is
        // enabled.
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
        gridBagConstraints.gridy = 6;
        // A gridwidth of 4 lets the button panel span columns 0 to 3, under both label-and-field
        // pairs.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        // Horizontally the form and the table share one column with a preferred width of 620
        // pixels. Both can stretch to Short.MAX_VALUE, with container gaps on either side.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The form is pinned at its preferred height, because both its minimum and maximum are
        // PREFERRED_SIZE. Any extra window height therefore goes only to the table, which prefers
        // 162 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
        FormListener() {}
        /**
         * The comparisons use identity (==), so only these four button instances are matched. Each
         * event runs at most one handler.
         */
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == ScheduleForm.this.newButton) {
                ScheduleForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == ScheduleForm.this.deleteButton) {
                ScheduleForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == ScheduleForm.this.refreshButton) {
                ScheduleForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == ScheduleForm.this.saveButton) {
                ScheduleForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Each handler forwards straight to the inherited record method. ScheduleForm does not
     * override saveRecord, so field values reach the bean only through their bindings.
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
        saveRecord();
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        // invokeLater runs the construction on the event dispatch thread. That includes the
        // database query, which executes inside the ScheduleForm constructor.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new ScheduleForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                // pack sizes the frame to the panel's preferred size: roughly 620 pixels plus
                // container gaps wide, and the table's 162 plus the form's height tall.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * The title is a fixed string and does not change with the selected record.
     */
    public String getTitle(){
        return "Schedule";
    }

    /**
     * This is the same table instance given to the button manager and used as the source of every
     * detail binding.
     */
    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }

    /**
     * The list returned is the observable wrapper, so rows added or removed through it show up in
     * the table.
     */
    public List getMasterList(){
        return list;
    }

    /**
     * Returns the instance obtained from WSPersistenceEntityManager in initComponents.
     */
    public javax.persistence.EntityManager getEntityManager(){
        return entityManager;
    }

    /**
     * The query is created once. Calling getResultList on it again runs the same unfiltered
     * select.
     */
    public javax.persistence.Query getMasterQuery() {
        return query;
    }

    /**
     * Entity type matching the "SELECT s FROM Schedule s" query above.
     */
    public Class getBeanClass(){
        return Schedule.class;
    }


    private JLabel buildingLabel;
    /**
     * The manager receives the four buttons and the master table in initComponents. This class
     * calls nothing else on it.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel courseLabel;
    private JLabel dayLabel;
    private JButton deleteButton;
    private JLabel facultyLabel;
    private JLabel idLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    /**
     * The master table's selection drives every detail field through the selectedElement bindings.
     */
    private JTable masterTable;
    private JLabel maximumCapacityLabel;
    private JLabel minimumCapacityLabel;
    private JButton newButton;
    private JButton refreshButton;
    private JLabel roomLabel;
    private JButton saveButton;
    private JLabel sectionLabel;
    private JLabel subjectLabel;
    private JLabel timeLabel;
    private JTextFieldPallete txtBuilding;
    private JTextFieldPallete txtCourse;
    private JTextFieldPallete txtDay;
    private JTextFieldPallete txtFaculty;
    private JTextFieldPallete txtId;
    private JTextFieldPallete txtMaximumCapacity;
    private JTextFieldPallete txtMinimumCapacity;
    private JTextFieldPallete txtRoom;
    private JTextFieldPallete txtSection;
    private JTextFieldPallete txtSubject;
    private JTextFieldPallete txtTime;
    private JTextFieldPallete txtUnit;
    private JLabel unitLabel;



    /**
     * Assigned once in initComponents and never reassigned.
     */
    private EntityManager entityManager;
    private Query query;
    /**
     * This holds the observable wrapper around the query result, not the raw result list.
     */
    private List<Schedule> list;
    /**
     * Every table and field binding of this form is registered here, and all of them are activated
     * by its single bind() call.
     */
    private BindingContext bindingContext;

}
