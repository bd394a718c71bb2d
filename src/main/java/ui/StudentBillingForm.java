/*
 * Lists every Studentbilling record in a table and shows the selected record's fields in a detail
 * form below it. At construction a JPQL query loads all Studentbilling entities into an observable
 * list. One binding feeds that list into the table's columns, and others tie each detail field to
 * the matching property of the table's selected row. The four record buttons share one listener
 * that forwards to the inherited newRecord, deleteRecord, refreshRecord and saveRecord methods.
 * The public getters return the same table, list, entity manager and query the form built, so
 * outside code works on this shared state.
 */
package ui;

import bean.Studentbilling;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.Component;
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
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import service.util.WSPersistenceEntityManager;

/**
 * Every field below is assigned once in initComponents and is not reassigned anywhere else in this
 * class.
 */
public class StudentBillingForm extends AbstractPanel {

    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calDateOfPayment;
    private JComboBoxPallete cboReceivedBy;
    private JLabel dateLabel;
    private JButton deleteButton;
    /**
     * Obtained from WSPersistenceEntityManager.getInstance() rather than created here; the query
     * is built on it and getEntityManager returns this same instance.
     */
    private EntityManager entityManager;
    private JButton btnSearchStudentBilling;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JTextFieldPallete txtSearchStudentNumber;
    private JTextFieldPallete txtSearchStudentName;
    /**
     * Observable wrapper around the query result, so beans added or removed through it reach the
     * table through the elements binding; getMasterList hands out this wrapper.
     */
    private List<Studentbilling> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    /**
     * Selects every Studentbilling with no filter or ordering; this class executes it only once,
     * in initComponents.
     */
    private Query query;
    private JLabel receivedAmountLabel;
    private JLabel receivedByLabel;
    private JButton refreshButton;
    private JLabel remarksLabel;
    private JButton saveButton;
    private JLabel succeedingBalanceLabel;
    private JTextFieldPallete txtReceivedAmount;
    private JTextFieldPallete txtRemarks;
    private JTextFieldPallete txtSuccedingBalance;
    /**
     * Collects the table binding and the detail bindings; they take effect together when bind()
     * runs at the end of initComponents.
     */
    private BindingContext bindingContext;

    /**
     * All setup runs here, including the database query, so any exception from getResultList
     * propagates out of the constructor.
     */
    public StudentBillingForm() {
        initComponents();
    }

    /**
     * Order matters: the list is loaded before the table binding that reads it, every component
     * exists before it is wired or laid out, and bind() runs only after all bindings are
     * registered.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT s FROM Studentbilling s");
        // getResultList runs the query immediately; an empty result simply gives an empty table.
        list = BindingCollections.observableList(query.getResultList());

        buttonManagerPallete1 = new ButtonManagerPallete();
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        dateLabel = new JLabel();
        calDateOfPayment = new JCalendarPallete();
        receivedAmountLabel = new JLabel();
        txtReceivedAmount = new JTextFieldPallete();
        receivedByLabel = new JLabel();
        cboReceivedBy = new JComboBoxPallete();
        succeedingBalanceLabel = new JLabel();
        txtSuccedingBalance = new JTextFieldPallete();
        remarksLabel = new JLabel();
        txtRemarks = new JTextFieldPallete();
        jPanel3 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();
        txtSearchStudentNumber = new JTextFieldPallete();
        jLabel2 = new JLabel();
        txtSearchStudentName = new JTextFieldPallete();
        btnSearchStudentBilling = new JButton();

        // A single listener instance serves all four record buttons and tells them apart by event
        // source.
        FormListener formListener = new FormListener();

        // Gives the button manager the four record buttons and the table it works with.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        jPanel2.setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        dateLabel.setText("Date:");
        // The detail form is a grid in jPanel1: column 0 holds labels and column 1 the inputs,
        // with the succeeding-balance pair in columns 2 and 3 of row 1. The date label and
        // calendar keep relative gridx and gridy, so they land at row 0, columns 0 and 1.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 0, 3, 0);
        jPanel1.add(dateLabel, gridBagConstraints1);
        // When the table selection changes, the calendar's date property follows the selected
        // bean's date; the receivedAmount, receivedBy, succeedingBalance and remarks bindings
        // below work the same way.
        bindingContext.addBinding(masterTable, "${selectedElement.date}", calDateOfPayment, "date");

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(0, 3, 3, 0);
        jPanel1.add(calDateOfPayment, gridBagConstraints2);

        receivedAmountLabel.setText("Received Amount:");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        gridBagConstraints3.insets = new Insets(0, 0, 3, 0);
        jPanel1.add(receivedAmountLabel, gridBagConstraints3);
        bindingContext.addBinding(masterTable, "${selectedElement.receivedAmount}", txtReceivedAmount, "text");

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 1;
        // ipadx pads the amount field's width by 100 pixels so it is not drawn at its bare minimum
        // width.
        gridBagConstraints4.ipadx = 100;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.insets = new Insets(0, 3, 3, 0);
        jPanel1.add(txtReceivedAmount, gridBagConstraints4);

        receivedByLabel.setText("Received By:");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(0, 0, 3, 0);
        jPanel1.add(receivedByLabel, gridBagConstraints5);

        // The combo box starts with a fixed four-string model, and the binding ties the selected
        // bean's receivedBy to the component's code property rather than to its selected item.
        cboReceivedBy.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        bindingContext.addBinding(masterTable, "${selectedElement.receivedBy}", cboReceivedBy, "code");

        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 2;
        // REMAINDER ends row 2 with the combo box, and HORIZONTAL fill stretches it across columns
        // 1 to 3, lining it up with row 1.
        gridBagConstraints6.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.insets = new Insets(0, 3, 3, 0);
        jPanel1.add(cboReceivedBy, gridBagConstraints6);

        succeedingBalanceLabel.setText("Succeeding Balance:");
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 2;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.anchor = GridBagConstraints.WEST;
        // The 10-pixel left inset separates the second label column from the amount field beside
        // it.
        gridBagConstraints7.insets = new Insets(0, 10, 3, 0);
        jPanel1.add(succeedingBalanceLabel, gridBagConstraints7);
        bindingContext.addBinding(masterTable, "${selectedElement.succeedingBalance}", txtSuccedingBalance, "text");

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 3;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.ipadx = 100;
        gridBagConstraints8.anchor = GridBagConstraints.WEST;
        gridBagConstraints8.insets = new Insets(0, 3, 3, 0);
        jPanel1.add(txtSuccedingBalance, gridBagConstraints8);

        remarksLabel.setText("Remarks:");
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 3;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        // The larger bottom inset on the remarks row leaves a gap above the button bar.
        gridBagConstraints9.insets = new Insets(0, 0, 10, 0);
        jPanel1.add(remarksLabel, gridBagConstraints9);
        bindingContext.addBinding(masterTable, "${selectedElement.remarks}", txtRemarks, "text");

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 3;
        gridBagConstraints10.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.insets = new Insets(0, 3, 10, 0);
        jPanel1.add(txtRemarks, gridBagConstraints10);

        newButton.setText("New");
        newButton.addActionListener(formListener);

        deleteButton.setText("Delete");
        // Delete starts disabled; nothing in this class enables it again.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(newButton).addPreferredGap(LayoutStyle.RELATED).add(deleteButton).addPreferredGap(LayoutStyle.RELATED).add(refreshButton).addPreferredGap(LayoutStyle.RELATED).add(saveButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // linkSize gives all four buttons the width of the widest one, so the bar looks even.
        jPanel3Layout.linkSize(new Component[]{deleteButton, newButton, refreshButton, saveButton}, GroupLayout.HORIZONTAL);

        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(saveButton).add(refreshButton).add(deleteButton).add(newButton)));

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        // With relative position and REMAINDER width, the button bar takes its own row below the
        // remarks row, because that row was closed by txtRemarks' REMAINDER.
        gridBagConstraints11.gridwidth = GridBagConstraints.REMAINDER;
        jPanel1.add(jPanel3, gridBagConstraints11);

        // Default constraints leave jPanel1 at its preferred size, centred in jPanel2 when the
        // area grows.
        jPanel2.add(jPanel1, new GridBagConstraints());

        // Fixed header order keeps the on-screen columns in the order set by the COLUMN parameters
        // below.
        masterTable.getTableHeader().setReorderingAllowed(false);

        // The list is the source and the table's elements property the target, so each bean
        // becomes one row. Each child binding puts one property into a fixed column: date 0,
        // receivedAmount 1, receivedBy 2, succeedingBalance 3, remarks 4. COLUMN_CLASS sets the
        // type the table reports for that column.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding = binding.addChildBinding("${date}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${receivedAmount}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${receivedBy}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${succeedingBalance}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        childBinding = binding.addChildBinding("${remarks}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        // Registered in the same context as the detail bindings, so the single bind() call
        // activates it along with them.
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        jPanel4.setLayout(new GridBagLayout());

        jLabel1.setText("Student Number:");
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.insets = new Insets(0, 0, 3, 0);
        jPanel4.add(jLabel1, gridBagConstraints12);

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        // Student number field is padded by 150 pixels and the name field below by 300, so the
        // name field is the wider of the two.
        gridBagConstraints13.ipadx = 150;
        gridBagConstraints13.anchor = GridBagConstraints.WEST;
        gridBagConstraints13.insets = new Insets(0, 3, 3, 0);
        jPanel4.add(txtSearchStudentNumber, gridBagConstraints13);

        jLabel2.setText("Student Name:");
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 1;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.insets = new Insets(0, 0, 9, 0);
        jPanel4.add(jLabel2, gridBagConstraints14);

        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 1;
        gridBagConstraints15.ipadx = 300;
        gridBagConstraints15.anchor = GridBagConstraints.WEST;
        gridBagConstraints15.insets = new Insets(0, 3, 9, 0);
        jPanel4.add(txtSearchStudentName, gridBagConstraints15);

        btnSearchStudentBilling.setText("Search/Edit Student Billing");
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 2;
        gridBagConstraints16.gridwidth = GridBagConstraints.REMAINDER;
        jPanel4.add(btnSearchStudentBilling, gridBagConstraints16);

        // Three areas are stacked top to bottom: search fields, table and detail form. Each spans
        // the full width, prefers 601 pixels and can grow without limit.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE).add(GroupLayout.LEADING, jPanel4, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE).add(GroupLayout.LEADING, jPanel2, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)).addContainerGap()));
        // Heights are pinned at 106, 230 and 174 pixels, since minimum and maximum both equal the
        // preferred size; the trailing gap sized up to Short.MAX_VALUE takes any extra height
        // below the form.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jPanel4, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(masterScrollPane, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // With every binding registered, this fills the table from the list and makes the detail
        // fields follow the selection from the start.
        bindingContext.bind();
    }

    /**
     * Each handler below only forwards to the matching inherited record method, which holds the
     * actual behaviour.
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
     * Main Test Routine
     */
    public static void main(String args[]) {
        // invokeLater builds the frame on the event dispatch thread, as Swing requires; pack sizes
        // the window from the preferred sizes set in initComponents, and closing it ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new StudentBillingForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Fixed caption for this panel.
     */
    public String getTitle() {
        return "Student Billing";
    }

    /**
     * Returns the very table the bindings fill and the button manager holds, not a copy.
     */
    public javax.swing.JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the observable wrapper, so changes made through it show up in the table.
     */
    public java.util.List getMasterList() {
        return list;
    }

    /**
     * Same entity manager the master query was created on.
     */
    public javax.persistence.EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * The unfiltered query; running it again returns a new list that is separate from the one
     * bound to the table.
     */
    public javax.persistence.Query getMasterQuery() {
        return query;
    }

    /**
     * Matches the entity type the master query selects.
     */
    public Class getBeanClass() {
        return bean.Studentbilling.class;
    }

    /**
     * Dispatches by comparing the event source to each button by identity; an event from any other
     * component matches no branch and is ignored.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                StudentBillingForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                StudentBillingForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                StudentBillingForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                StudentBillingForm.this.saveButtonActionPerformed(evt);
            }
        }
    }
}
