/*
 * A Swing panel for browsing and editing Guidanceoffice records through JPA. At construction it
 * queries every row into an observable list, binds that list to the master table, and binds the
 * selected row's properties to the detail editors below it. Every button goes through one
 * listener: search refills the shared list in place, and the other four call record methods
 * inherited from AbstractPanel. The public getters at the end expose the table, list, entity
 * manager, query and bean class that those record operations can work on.
 */
package ui;

import bean.Guidanceoffice;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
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

import service.util.WSPersistenceEntityManager;

public class GuidanceForm extends AbstractPanel {

    /**
     * Observable wrapper around the query result that the table binding holds. It must keep its
     * identity: code that changes the rows should edit this list rather than assign a new one, or
     * the table stops tracking it.
     */
    private List<Guidanceoffice> list;
    private EntityManager entityManager;
    /**
     * The unfiltered master query, returned by getMasterQuery. The search builds its own query, so
     * this one keeps selecting all rows whatever filter is typed.
     */
    private Query query;
    /**
     * Collects every binding created below. Nothing is live until bind() runs at the end of
     * initComponents.
     */
    private BindingContext bindingContext;

    public GuidanceForm() {
        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // The context has to exist before any addBinding call below, so it is created first.
        bindingContext = new BindingContext();
        // The entity manager the forms share; getEntityManager hands out this same manager.
        entityManager = WSPersistenceEntityManager.getInstance();
        // getResultList runs the query right away, so the table shows the rows present when the
        // panel was built. Later changes appear only through the search or the inherited refresh.
        query = entityManager.createQuery("SELECT g FROM Guidanceoffice g");
        // Wrapping the result as an observable list lets the table binding react to later add,
        // remove and clear calls on it.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        jPanel1 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        txtSearchStudentNumber = new JTextFieldPallete();
        txtSearchStudentName = new JTextFieldPallete();
        btnSearchViolation = new JButton();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTabbedPane2 = new JTabbedPane();
        jPanel5 = new JPanel();
        jPanel4 = new JPanel();
        jPanel2 = new JPanel();
        studentNumberLabel = new JLabel();
        txtStudentNumber = new JTextFieldPallete();
        studentNameLabel = new JLabel();
        txtStudentname = new JTextFieldPallete();
        dateLabel = new JLabel();
        violationLabel = new JLabel();
        penaltyLabel = new JLabel();
        remarksLabel = new JLabel();
        statusLabel = new JLabel();
        calDate = new JCalendarPallete();
        txtViolation = new JTextFieldPallete();
        txtPenalty = new JTextFieldPallete();
        txtRemarks = new JTextFieldPallete();
        cboStatus = new JComboBoxPallete();

        FormListener formListener = new FormListener();

        // The button manager is given the four record buttons and the master table, so it can act
        // on them together. Its delete button is set to hidden.
        buttonManagerPallete1.setBtnDelete(deleteButton);

        buttonManagerPallete1.setBtnNew(newButton);

        buttonManagerPallete1.setBtnRefresh(refreshButton);

        buttonManagerPallete1.setBtnSave(saveButton);

        buttonManagerPallete1.setHideDeleteButton(true);

        buttonManagerPallete1.setMasterTable(masterTable);

        newButton.setText("New");
        newButton.addActionListener(formListener);

        jPanel1.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled. Nothing in this file enables it again.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        jPanel1.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        jPanel1.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        jPanel1.add(saveButton);

        jPanel7.setLayout(new GridBagLayout());

        jLabel1.setText("Student Number:");

        jLabel2.setText("Student Name:");

        btnSearchViolation.setText("Search Violation");
        btnSearchViolation.addActionListener(formListener);

        // Search area: the number field has a fixed width of 106 and the name field 256. The
        // search button is indented 116 so it sits under the fields rather than under the labels.
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jLabel1)
                .add(3, 3, 3)
                .add(txtSearchStudentNumber, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE))
            .add(jPanel6Layout.createSequentialGroup()
                .add(jLabel2)
                .add(13, 13, 13)
                .add(txtSearchStudentName, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE))
            .add(jPanel6Layout.createSequentialGroup()
                .add(116, 116, 116)
                .add(btnSearchViolation))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel6Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(jLabel1))
                    .add(txtSearchStudentNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel6Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(jLabel2))
                    .add(txtSearchStudentName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(btnSearchViolation))
        );

        // With default constraints, GridBagLayout centers the search panel inside jPanel7 instead
        // of stretching it.
        jPanel7.add(jPanel6, new GridBagConstraints());

        masterTable.getTableHeader().setReorderingAllowed(false);

        // The list is bound to the table's rows. Each child binding maps one Guidanceoffice
        // property to a fixed column: 0 number, 1 name, 2 date, 3 violation, 4 penalty, 5 remarks,
        // 6 status. Every column is declared as String.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding = binding.addChildBinding("${studentNumber}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${studentName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${date}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${violation}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${penalty}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${remarks}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${status}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 6);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);

        masterScrollPane.setViewportView(masterTable);

        jPanel4.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        studentNumberLabel.setText("Student Number:");
        // The detail grid uses column 0 for labels and column 1 for editors, in rows 0 to 6. Most
        // rows keep a 3-pixel gap below them, and the field after each label gets a 3-pixel left
        // gap.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(studentNumberLabel, gridBagConstraints);

        // The table's selected row drives this field. Picking another row shows that row's student
        // number here, and the same pattern repeats for each editor below.
        bindingContext.addBinding(masterTable, "${selectedElement.studentNumber}", txtStudentNumber, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx widens the field past its preferred size: 100 for the number and 250 for the
        // longer text fields.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(txtStudentNumber, gridBagConstraints);

        studentNameLabel.setText("Student Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(studentNameLabel, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.studentName}", txtStudentname, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(txtStudentname, gridBagConstraints);

        dateLabel.setText("Date:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(dateLabel, gridBagConstraints);

        violationLabel.setText("Violation:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(violationLabel, gridBagConstraints);

        penaltyLabel.setText("Penalty:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(penaltyLabel, gridBagConstraints);

        remarksLabel.setText("Remarks:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        jPanel2.add(remarksLabel, gridBagConstraints);

        statusLabel.setText("Status:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The last row gets a 13-pixel bottom inset instead of 3, which leaves space under the
        // status line.
        gridBagConstraints.insets = new Insets(0, 0, 13, 0);
        jPanel2.add(statusLabel, gridBagConstraints);

        // The calendar is bound through its date property rather than text, so the selected row's
        // date goes to the calendar without text conversion.
        bindingContext.addBinding(masterTable, "${selectedElement.date}", calDate, "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 24;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(calDate, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.violation}", txtViolation, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(txtViolation, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.penalty}", txtPenalty, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(txtPenalty, gridBagConstraints);

        bindingContext.addBinding(masterTable, "${selectedElement.remarks}", txtRemarks, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 3, 0);
        jPanel2.add(txtRemarks, gridBagConstraints);

        // Status offers exactly two choices, and the pair is bound through the combo's code
        // property rather than its selected item.
        cboStatus.setModel(new DefaultComboBoxModel<>(new String[] { "Active", "InActive" }));
        bindingContext.addBinding(masterTable, "${selectedElement.status}", cboStatus, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 3, 13, 0);
        jPanel2.add(cboStatus, gridBagConstraints);

        // Default constraints center the whole detail grid inside jPanel4.
        jPanel4.add(jPanel2, new GridBagConstraints());

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel4, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel4, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The detail editors live in the only tab of this tabbed pane.
        jTabbedPane2.addTab("Add/Edit Student Violation", jPanel5);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All four sections share one column with container gaps on both sides. The search area,
        // table and button bar start at a width of 638 and can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel7, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
                    .add(jTabbedPane2)
                    .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
                    .add(jPanel1, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE))
                .addContainerGap())
        );
        // From top to bottom: search area fixed at 112 high, then the table starting at 113 and
        // free to grow, an 18-pixel gap, the detail tabs, the button bar, and a 26-pixel bottom
        // margin. Extra height goes to the table.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel7, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                .add(18, 18, 18)
                .add(jTabbedPane2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(26, 26, 26))
        );

        // This must come after every addBinding above so that all of them, the table binding and
        // each detail binding, become active together.
        bindingContext.bind();//GEN-END:initComponents
    }

    /**
     * One listener serves all five buttons. It dispatches on the event source by identity, so a
     * source not tested here does nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                GuidanceForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                GuidanceForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                GuidanceForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                GuidanceForm.this.saveButtonActionPerformed(evt);
            } else if (evt.getSource() == btnSearchViolation) {
                GuidanceForm.this.btnSearchViolationActionPerformed(evt);
            }
        }
    }

    /**
     * Each of the four record handlers forwards to the matching inherited method. Their behavior
     * is defined there, not in this class.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_refreshButtonActionPerformed
        refreshRecord();
    }//GEN-LAST:event_refreshButtonActionPerformed

    private void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        deleteRecord();
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void newButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_newButtonActionPerformed
        newRecord();
    }//GEN-LAST:event_newButtonActionPerformed

    private void saveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        saveRecord();
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Searches the violations by the typed student number and student name, each a prefix match;
     * an empty field matches every row, also one with no number or name. The bound list is
     * refilled in place.
     */
    private void btnSearchViolationActionPerformed(ActionEvent evt) {
        // COALESCE turns a null column into an empty string, which the pattern "%" still matches.
        // Without it, a null number or name would drop the row even when its search field is
        // blank.
        Query searchQuery = entityManager.createQuery("SELECT g FROM Guidanceoffice g"
                + " WHERE COALESCE(g.studentNumber, '') LIKE :number AND COALESCE(g.studentName, '') LIKE :name");
        // A trailing % gives a prefix match. Typing "20" yields "20%", which matches "2019-01" but
        // not "1920". Any % or _ the user types also acts as a LIKE wildcard.
        searchQuery.setParameter("number", txtSearchStudentNumber.getText() + "%");
        searchQuery.setParameter("name", txtSearchStudentName.getText() + "%");
        // The raw List holds Guidanceoffice entities from the query above.
        java.util.List results = searchQuery.getResultList();
        // Clearing and refilling the same list, instead of assigning the field, keeps the table
        // binding attached. The table then shows only the matching rows.
        list.clear();
        list.addAll(results);
    }

    /**
     * Standalone launcher that builds the frame on the Swing event thread, as Swing components
     * require. Closing the window exits the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new GuidanceForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                // pack sizes the frame from the preferred sizes set in the layouts above.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calDate;
    private JComboBoxPallete cboStatus;
    private JLabel dateLabel;
    private JButton deleteButton;
    private JButton btnSearchViolation;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JTabbedPane jTabbedPane2;
    private JTextFieldPallete txtSearchStudentNumber;
    private JTextFieldPallete txtSearchStudentName;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel penaltyLabel;
    private JButton refreshButton;
    private JLabel remarksLabel;
    private JButton saveButton;
    private JLabel statusLabel;
    private JLabel studentNameLabel;
    private JLabel studentNumberLabel;
    private JTextFieldPallete txtPenalty;
    private JTextFieldPallete txtRemarks;
    private JTextFieldPallete txtStudentNumber;
    private JTextFieldPallete txtStudentname;
    private JTextFieldPallete txtViolation;
    private JLabel violationLabel;
    // End of variables declaration//GEN-END:variables

    public String getTitle() {
        // A fixed display title for this panel.
        return "Guidance";
    }

    /**
     * Returns the same table the button manager and the bindings use.
     */
    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the live observable list, not a copy. Changes made through it show up in the table.
     */
    public List getMasterList() {
        return list;
    }

    /**
     * Returns the entity manager obtained in initComponents. The search queries are built from
     * this same manager.
     */
    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Returns the unfiltered query created at construction, even after a search has narrowed the
     * table.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * The entity type this panel edits, matching the class named in both JPQL queries.
     */
    public Class getBeanClass() {
        return Guidanceoffice.class;
    }

}
