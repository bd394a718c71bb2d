/*
 * Shows every Schedule row in a table and, below it, a "Student Grades" tab holding a
 * FacultyViewStudentSubjectSubPanel. The table is bound to an observable list loaded by an
 * unfiltered JPA query at construction. Save, Refresh, New and Delete buttons are created and
 * routed through a FormListener to the inherited record operations. The getters hand the table,
 * list, query, entity manager and Schedule class to the AbstractPanel base.
 */
package ui;

import bean.Schedule;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import service.util.WSPersistenceEntityManager;

import ui.subpanel.FacultyViewStudentSubjectSubPanel;

public class FacultyViewScheduleForm extends AbstractPanel {
    /**
     * Holds the table binding; it is activated again by the context bind at the end of
     * initComponents.
     */
    private BindingContext bindingContext;
    private Query query;
    /**
     * Observable list of every Schedule loaded at construction; getMasterList returns this
     * instance.
     */
    private List<Schedule> list;
    /**
     * Entity manager from WSPersistenceEntityManager, also used to build the master query.
     */
    private EntityManager entityManager;

    /** Creates new form FacultyViewScheduleForm */
    public FacultyViewScheduleForm() {
        initComponents();
        initSubRecords();
    }

    /**
     * Builds the list, buttons, table binding and layout, then binds the context as its final
     * step.
     */
    private void initComponents() {
        bindingContext = new BindingContext();
        // Four buttons are built and wired to the listener here; Delete starts disabled.
        saveButton = new JButton();
        refreshButton = new JButton();
        newButton = new JButton();
        deleteButton = new JButton();
        entityManager = WSPersistenceEntityManager.getInstance();
        // Runs immediately, so every Schedule row is loaded before the panel is shown.
        query = entityManager.createQuery("SELECT s FROM Schedule s");
        list = BindingCollections.observableList(query.getResultList());
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTabbedPane1 = new JTabbedPane();
        facultyViewStudentSubjectSubPanel1 = new FacultyViewStudentSubjectSubPanel();
        FormListener formListener = new FormListener();
        final GroupLayout facultyViewStudentSubjectSubPanel1Layout;

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        deleteButton.setText("Delete");
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        // Each Schedule is one row, with subject, building, room, day and time in columns 0 to 4,
        // all declared as String.
        Binding binding = new Binding(list,
                null,
                masterTable,
                "elements");
        Binding childBinding = binding.addChildBinding("${subject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${building}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${room}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${day}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${time}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        // The subpanel's layout holds only an empty gap, so its preferred size is 380 by 172.
        facultyViewStudentSubjectSubPanel1Layout = new GroupLayout(facultyViewStudentSubjectSubPanel1);
        facultyViewStudentSubjectSubPanel1.setLayout(facultyViewStudentSubjectSubPanel1Layout);
        facultyViewStudentSubjectSubPanel1Layout.setHorizontalGroup(
                facultyViewStudentSubjectSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 380, Short.MAX_VALUE));
        facultyViewStudentSubjectSubPanel1Layout.setVerticalGroup(
                facultyViewStudentSubjectSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 172, Short.MAX_VALUE));

        jTabbedPane1.addTab("Student Grades", facultyViewStudentSubjectSubPanel1);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Tabs and table share a 450 px default width and stretch together between the container
        // gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jTabbedPane1, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE).add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)).addContainerGap()));
        // The Student Grades tabs start 300 pixels high and the schedule table 111; both share any
        // height beyond that.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE).addContainerGap()));

        bindingContext.bind();
    }

    /**
     * Routes each button event by source identity to its handler; any other source is ignored.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == saveButton) {
                FacultyViewScheduleForm.this.saveButtonActionPerformed(evt);
            }
            else if (evt.getSource() == refreshButton) {
                FacultyViewScheduleForm.this.refreshButtonActionPerformed(evt);
            }
            else if (evt.getSource() == newButton) {
                FacultyViewScheduleForm.this.newButtonActionPerformed(evt);
            }
            else if (evt.getSource() == deleteButton) {
                FacultyViewScheduleForm.this.deleteButtonActionPerformed(evt);
            }
        }
    }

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
     * Standalone launcher that builds the frame on the event dispatch thread and exits on close.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new FacultyViewScheduleForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Title reported to the base panel.
     */
    public String getTitle() {
        return "Faculty Student Grading";
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    public List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Always the unfiltered query over all Schedule rows.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Tells the base panel this form handles Schedule entities.
     */
    public Class getBeanClass() {
        return Schedule.class;
    }

    // Variables declaration - do not modify
    private JButton deleteButton;
    private FacultyViewStudentSubjectSubPanel facultyViewStudentSubjectSubPanel1;
    private JTabbedPane jTabbedPane1;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    // End of variables declaration
}
