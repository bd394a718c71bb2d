/*
 * Shows the subject rows of one enrollment in a table and lets the user add, remove and fill them
 * by picking a subject and then one of its schedules. initComponents loads every row, subject and
 * schedule through the entity manager and binds the rows to the table columns, and the selected
 * row to the combo codes and the bold detail labels. Picking a subject refills the schedule list
 * with that subject's schedules. Picking a schedule copies its day, time, room, instructor and
 * other fields into the current row. initSubRecord must run first, because every field is created
 * there, and loadSubRecords must set the parent enrollment before either combo changes, since both
 * handlers read its id.
 */
package ui.subpanel;

import bean.Enrollment;
import bean.Enrollmentsubject;
import bean.Schedule;

import component.AbstractRobotTester;
import component.AbstractSubPanel;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.beans.binding.Binding;
import javax.swing.JButton;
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
 * Its public methods take the parent Enrollment and work on the rows held in list, which is the
 * same list instance the table is bound to.
 */
public class EnrollmentSubjectSubPanel extends AbstractSubPanel {
    private JLabel buildingLabel;
    private ButtonManagerPallete buttonManagerPallete1;
    /**
     * Its elements come from scheduleList and its code is bound to the selected row's scheduleId,
     * so choosing a table row moves this combo to that row's schedule.
     */
    private JComboBoxPallete cboSchedule;
    /**
     * Its code is bound to the selected row's subject, and a change here drives the reload of
     * scheduleList.
     */
    private JComboBoxPallete cboSubject;
    private JLabel daysLabel;
    private JButton deleteButton;
    /**
     * Comes from getEntityManager and is shared by the initial queries, the refresh transaction
     * and the lookups in both combo handlers.
     */
    private javax.persistence.EntityManager entityManager;
    private JLabel instructorLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel lblBuilding;
    private JLabel lblDay;
    private JLabel lblInstructor;
    private JLabel lblRoom;
    private JLabel lblSection;
    private JLabel lblTime;
    private JLabel lblUnits;
    /**
     * Observable list behind the table; New, Delete, Refresh and loadSubRecords all edit it in
     * place rather than replacing it, because the table binding holds this instance.
     */
    private java.util.List<bean.Enrollmentsubject> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private javax.persistence.Query query;
    private JButton refreshButton;
    private JLabel roomLabel;
    private JButton saveButton;
    private JLabel scheduleIdLabel;
    /**
     * Wrapped as observable so that clearing and refilling it in cboSubjectItemStateChanged
     * changes the items of cboSchedule.
     */
    private java.util.List<bean.Schedule> scheduleList;
    private javax.persistence.Query scheduleQuery;
    private JLabel sectionLabel;
    private JLabel subjectLabel;
    /**
     * Unlike list and scheduleList it is not wrapped as observable; it is loaded once here and
     * never refilled in this class.
     */
    private java.util.List<bean.Subject> subjectList;
    private javax.persistence.Query subjectQuery;
    private JLabel timeLabel;
    private JLabel unitsLabel;
    private javax.beans.binding.BindingContext bindingContext;
    /**
     * Parent record set by loadSubRecords; its id is stamped onto rows by the schedule handler and
     * by putOtherValues.
     */
    Enrollment enrollment;

    @Override
    protected void runRobot(AbstractRobotTester robot) {
    	super.runRobot(robot);
    	
    }

    /**
     * Creates every component first, then registers bindings and lays out both panels, and calls
     * bindingContext.bind() last so the registered bindings go live once all their targets exist.
     */
    private void initComponents() {

        bindingContext = new javax.beans.binding.BindingContext();

        refreshButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        entityManager = getEntityManager();
        // Fetches every Enrollmentsubject row; the result is wrapped as observable so that later
        // adds and removes reach the table.
        query = entityManager.createQuery("SELECT e FROM Enrollmentsubject e");
        list = com.sun.java.util.BindingCollections.observableList(query.getResultList());
        subjectQuery = entityManager.createQuery("SELECT s FROM Subject s");
        subjectList = subjectQuery.getResultList();
        scheduleQuery = entityManager.createQuery("SELECT s FROM Schedule s");
        scheduleList = com.sun.java.util.BindingCollections.observableList(scheduleQuery.getResultList());
        buttonManagerPallete1 = new component.ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        scheduleIdLabel = new JLabel();
        subjectLabel = new JLabel();
        daysLabel = new JLabel();
        timeLabel = new JLabel();
        sectionLabel = new JLabel();
        buildingLabel = new JLabel();
        roomLabel = new JLabel();
        instructorLabel = new JLabel();
        unitsLabel = new JLabel();
        cboSchedule = new JComboBoxPallete();
        lblDay = new JLabel();
        lblTime = new JLabel();
        lblSection = new JLabel();
        lblBuilding = new JLabel();
        lblRoom = new JLabel();
        lblInstructor = new JLabel();
        lblUnits = new JLabel();
        jPanel2 = new javax.swing.JPanel();
        cboSubject = new component.JComboBoxPallete();
        newButton = new JButton();
        deleteButton = new JButton();

        // One listener serves all four buttons and both combos and dispatches on the event source.
        FormListener formListener = new FormListener();

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        // New and Delete are registered as always enabled, the two combos as disabled on refresh,
        // and Refresh and Save are handed over with their hide flags set.
        buttonManagerPallete1.setAlwaysEnable1(deleteButton);
        buttonManagerPallete1.setAlwaysEnable10(newButton);
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(cboSchedule);
        buttonManagerPallete1.setDisableOnRefresh10(cboSubject);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        Binding binding;

        // Each child binding maps one row property to a table column: subject, day, time,
        // building, room, instructor, units, section in columns 0 to 7; only units (column 6) is
        // typed Integer.
        binding = new Binding(list, null, masterTable, "elements");
        javax.beans.binding.Binding childBinding;
        childBinding = binding.addChildBinding("${subject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${day}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${time}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${building}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${room}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${instructor}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        childBinding = binding.addChildBinding("${units}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 6);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.Integer.class);

        childBinding = binding.addChildBinding("${section}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 7);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, java.lang.String.class);

        bindingContext.addBinding(binding);

        // The table binding is bound here at once; the other bindings wait for
        // bindingContext.bind() at the end.
        binding.bind();

        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        scheduleIdLabel.setText("Schedule:");
        // The form grid puts captions in columns 0, 2, 4 and 6 and their values in columns 1, 3, 5
        // and 7, over rows 0 to 3.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 35, 2, 0);
        jPanel1.add(scheduleIdLabel, gridBagConstraints);

        subjectLabel.setText("Subject:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(subjectLabel, gridBagConstraints);

        daysLabel.setText("Day:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(daysLabel, gridBagConstraints);

        timeLabel.setText("Time:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 34, 2, 0);
        jPanel1.add(timeLabel, gridBagConstraints);

        sectionLabel.setText("Section:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(sectionLabel, gridBagConstraints);

        buildingLabel.setText("Building:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 35, 2, 0);
        jPanel1.add(buildingLabel, gridBagConstraints);

        roomLabel.setText("Room:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 34, 2, 0);
        jPanel1.add(roomLabel, gridBagConstraints);

        instructorLabel.setText("Instructor:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(instructorLabel, gridBagConstraints);

        unitsLabel.setText("Units:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 34, 2, 0);
        jPanel1.add(unitsLabel, gridBagConstraints);

        // The combo items are the schedules, each shown by its comboDisplay property.
        binding = new Binding(scheduleList, null, cboSchedule, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);

        // Ties the selected row's scheduleId to the combo's code, so the combo follows the table
        // selection.
        bindingContext.addBinding(masterTable, "${selectedElement.scheduleId}", cboSchedule, "code");

        cboSchedule.addItemListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboSchedule, gridBagConstraints);

        // Bold at size 11. The <<...>> text is a placeholder that the binding to
        // the selected row replaces.
        lblDay.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblDay.setText("<<Day>>");

        // The label text follows the day of the selected row, replacing the placeholder once
        // bound.
        bindingContext.addBinding(masterTable, "${selectedElement.day}", lblDay, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblDay, gridBagConstraints);

        lblTime.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblTime.setText("<<Time>>");

        bindingContext.addBinding(masterTable, "${selectedElement.time}", lblTime, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblTime, gridBagConstraints);

        lblSection.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblSection.setText("<<Section>>");

        bindingContext.addBinding(masterTable, "${selectedElement.section}", lblSection, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblSection, gridBagConstraints);

        lblBuilding.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblBuilding.setText("<<Building>>");

        bindingContext.addBinding(masterTable, "${selectedElement.building}", lblBuilding, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblBuilding, gridBagConstraints);

        lblRoom.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblRoom.setText("<<Room>>");

        bindingContext.addBinding(masterTable, "${selectedElement.room}", lblRoom, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblRoom, gridBagConstraints);

        lblInstructor.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblInstructor.setText("<<Instructor>>");

        bindingContext.addBinding(masterTable, "${selectedElement.instructor}", lblInstructor, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        // Spans columns 1 to 7 so a long instructor name has the whole row width.
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblInstructor, gridBagConstraints);

        lblUnits.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        lblUnits.setText("<<Units>>");

        bindingContext.addBinding(masterTable, "${selectedElement.units}", lblUnits, "text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(lblUnits, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 8;
        // Row 4 holds jPanel2 across all eight columns; nothing is added to it in this class.
        jPanel1.add(jPanel2, gridBagConstraints);

        binding = new Binding(subjectList, null, cboSubject, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);

        // Ties the selected row's subject to the subject combo's code.
        bindingContext.addBinding(masterTable, "${selectedElement.subject}", cboSubject, "code");

        cboSubject.addItemListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboSubject, gridBagConstraints);

        newButton.setText("New");
        newButton.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        // New sits at column 8 of row 0; Delete, added next with default RELATIVE constraints,
        // lands right after it at column 9.
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 23, 2, 0);
        jPanel1.add(newButton, gridBagConstraints);

        deleteButton.setText("Delete");
        deleteButton.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(deleteButton, gridBagConstraints);

        // The table sits above the form panel. The table stretches both ways from a preferred 704
        // by 231, while the form panel keeps its preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE))
            .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Activates every binding registered on the context in this method.
        bindingContext.bind();
    }

    private class FormListener implements ActionListener, ItemListener {

        FormListener() {
        }

        /**
         * Compares the source by identity against each button field, so these fields must be the
         * instances the listener was added to.
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == refreshButton) {
                refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                saveButtonActionPerformed(evt);
            } else if (evt.getSource() == newButton) {
                newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                deleteButtonActionPerformed(evt);
            }
        }

        /**
         * Routes combo item changes the same way, by identity of the source.
         */
        public void itemStateChanged(ItemEvent evt) {
            if (evt.getSource() == cboSchedule) {
                cboScheduleItemStateChanged(evt);
            } else if (evt.getSource() == cboSubject) {
                cboSubjectItemStateChanged(evt);
            }
        }
    }

    /**
     * Inside EnrollmentForm, the form's Save of the enrollment with these rows; on its own, stores
     * the rows and commits. A transaction is open again right away for the next save or refresh.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        saveSubRecords();
    }

    /**
     * Rolls back the current transaction to drop unsaved changes, so one must be active, then
     * begins a new one and reloads the rows. It uses clear and addAll so that the table stays
     * bound to the same list.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {
    	entityManager.getTransaction().rollback();
    	
        entityManager.getTransaction().begin();
        list.clear();
        list.addAll(query.getResultList());
    }

    /**
     * Collects the selected beans first and removes them together, because removing by index one
     * at a time would shift the rows still to be removed. For example, with view rows 1 and 3
     * selected, removing index 1 first would make index 3 point at what was row 4.
     * convertRowIndexToModel maps each view row to its list index in case the table is sorted.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
    	int[] selected = masterTable.getSelectedRows();
    	java.util.List<bean.Enrollmentsubject> toRemove = new java.util.ArrayList<bean.Enrollmentsubject>(selected.length);
    	for (int idx = 0; idx < selected.length; idx++) {
    		bean.Enrollmentsubject item = list.get(masterTable.convertRowIndexToModel(selected[idx]));
    		toRemove.add(item);
    	}
    	// Only the in-memory list is changed here; no database delete is issued.
    	list.removeAll(toRemove);
    }

    /**
     * Appends an empty row and selects the last index, so with 5 rows before, row 5 (the sixth) is
     * selected and scrolled into view.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        Enrollmentsubject subject = new Enrollmentsubject();
        list.add(subject);
        int row = list.size()-1;
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
    }

    /**
     * The combo code is the schedule id as text; it is trimmed and parsed with Integer.valueOf,
     * which throws NumberFormatException if the text is not a whole number.
     */
    private void cboScheduleItemStateChanged(ItemEvent evt) {
		String sched = cboSchedule.getCode();
		java.util.List schedules = entityManager.createQuery("SELECT a FROM Schedule a WHERE a.id = :id")
				.setParameter("id", Integer.valueOf(sched.trim()))
				.getResultList();
		Schedule sch = schedules.isEmpty() ? null : (Schedule) schedules.get(0);
		
    	//copy the values of schedule
		Enrollmentsubject subject = (Enrollmentsubject) getCurrentBean();
		subject.setBuilding(sch.getBuilding());
		subject.setDay(sch.getDay());
		subject.setEnrollmentId(enrollment.getEnrollmentId());
		subject.setInstructor(sch.getFaculty());
		subject.setRoom(sch.getRoom());
		subject.setScheduleId(sch.getId());
		subject.setSection(sch.getSection());
		subject.setSubject(sch.getSubject());
		subject.setTime(sch.getTime());
		subject.setUnits((int) sch.getUnit());
		
		//set the values of the labels
		lblDay.setText(sch.getDay());
		lblInstructor.setText(sch.getFaculty());
		lblRoom.setText(sch.getRoom());
		lblSection.setText(sch.getSection());
		lblTime.setText(sch.getTime());
		lblUnits.setText(((int) sch.getUnit()) + "");
		
		// Stamps the enrollment id and the combo's integer code onto the current row once more.
		putOtherValues();
    }

    /**
     * Loads the schedules whose subject equals the chosen subject code and replaces the contents
     * of scheduleList in place, so the schedule combo then offers only those schedules.
     */
    private void cboSubjectItemStateChanged(ItemEvent evt) {
        String subject = cboSubject.getCode();
        java.util.List lst = entityManager.createQuery("SELECT a FROM Schedule a WHERE a.subject = :subject")
                .setParameter("subject", String.valueOf(subject))
                .getResultList();
        // The list is cleared only when it already has entries; the new results are appended in
        // every case.
        if (scheduleList != null && scheduleList.size() > 0) {
        	scheduleList.clear();
        }
        scheduleList.addAll(lst);
        putOtherValues();
    }

    /**
     * Runs the panel alone in a frame, built on the event dispatch thread as Swing requires.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new EnrollmentSubjectSubPanel());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Returns the same table the bindings drive.
     */
    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the bound list itself, so callers that edit it change what the table shows.
     */
    public java.util.List getMasterList() {
        return list;
    }

    /**
     * Must be called once before any other method here, since every field stays null until
     * initComponents runs.
     */
    public void initSubRecord() {
        initComponents();
    }

    /**
     * Stores the parent both as enrollment and as parentRecord. If there is no parent or its id is
     * null, both origRecords and the table receive an empty list; otherwise they receive the rows
     * with that enrollment id, e.g. id 12 queries enrollmentId=12.
     */
    public void loadSubRecords(Object parent) {
        this.enrollment = (Enrollment) parent;
        this.parentRecord = parent;
        java.util.List lst = new java.util.ArrayList();
        if (enrollment != null && enrollment.getEnrollmentId() != null) {
            lst = DBClient.getList("SELECT a FROM Enrollmentsubject a WHERE a.enrollmentId=" + enrollment.getEnrollmentId());
        }
        PanelUtil.setListData(origRecords, lst);
        PanelUtil.setListData(list, lst);
    }

    /**
     * Uses parentRecord rather than enrollment; when it has an id, its rows are deleted in the
     * database, and the table is emptied either way.
     */
    public void deleteSubRecords() {
    	Enrollment enroll = (Enrollment) parentRecord;
    	if (enroll != null && enroll.getEnrollmentId() != null) {
    		DBClient.getList("DELETE FROM Enrollmentsubject a WHERE a.enrollmentId=" + enroll.getEnrollmentId());
    	}
    	PanelUtil.setListData(list, new ArrayList<Enrollmentsubject>());
    }

	public JButton getNewButton() {
		return this.newButton;
	}

	/**
	 * Copies the parent's enrollment id onto the child row, linking the row to that enrollment.
	 */
	public void putKeyValue(Object parent, Object child) {
		Enrollment enrollment = (Enrollment) parent;
		Enrollmentsubject subject = (Enrollmentsubject) child;
		subject.setEnrollmentId(enrollment.getEnrollmentId());
	}

	@Override
	public void putOtherValues() {
		super.putOtherValues();
		Enrollmentsubject subject = (Enrollmentsubject) getCurrentBean();
		subject.setEnrollmentId(enrollment.getEnrollmentId());
		subject.setScheduleId(cboSchedule.getIntCode());
	}
}
