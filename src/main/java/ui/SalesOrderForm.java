/*
 * Lists Salesorder rows in a table and edits the selected row through id, order date, customer and
 * amount fields. initComponents reads every Salesorder and Customer row once, wraps the orders in
 * an observable list bound to the table, and binds each detail field to the table's selected
 * element. FormListener routes each button click to a private handler, which calls the inherited
 * newRecord, deleteRecord, refreshRecord or saveRecord. saveRecord is overridden to copy the
 * calendar and combo values onto the bean first. The getters return the table, list, entity
 * manager, query and entity class that this panel builds.
 */
package ui;

import bean.Customer;
import bean.Salesorder;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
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
 * Panel for listing and editing Salesorder records. The customer is picked from the Customer
 * rows and stored as that customer's code.
 */
public class SalesOrderForm extends AbstractPanel {
    /**
     * Building the panel runs both queries at once, so the entity manager must be able to reach
     * the database before this form is created.
     */
    public SalesOrderForm() {
        initComponents();
    }

    @Override
    protected void saveRecord() {
        // The orderDate calendar's date and the customer combo's code are copied onto the bean just
        // before the shared save, so the record stored holds what the fields show. With no record
        // selected there is nothing to copy.
        Salesorder salesorder = (Salesorder) getBean();
        if (salesorder != null) {
            salesorder.setOrderDate(calOrderDate.getDate());
            salesorder.setCustomer(cboCustomer.getCode());
        }
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The queries execute once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        // This is the entity manager returned by getEntityManager, and both queries below are
        // created from it.
        entityManager = WSPersistenceEntityManager.getInstance();
        // The query is kept in a field so getMasterQuery returns the same Query object that filled
        // the list.
        query = entityManager.createQuery("SELECT s FROM Salesorder s");
        list = BindingCollections.observableList(query.getResultList());
        customerQuery = entityManager.createQuery("SELECT c FROM Customer c");
        // The Customer rows are read once, when the form is built.
        customerList = customerQuery.getResultList();
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        idLabel = new JLabel();
        orderDateLabel = new JLabel();
        customerLabel = new JLabel();
        amountLabel = new JLabel();
        txtId = new JTextFieldPallete();
        calOrderDate = new JCalendarPallete();
        cboCustomer = new JComboBoxPallete();
        txtAmount = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        FormListener formListener = new FormListener();
        // The manager receives all four buttons and the table, and each hide flag is set to true.
        // The same buttons also get FormListener further down.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 for id, 1 for orderDate, 2 for customer, 3 for amount), so
        // reordering is blocked to keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // A null source path makes the whole list the table's rows. Each child binding below adds
        // one column, whose expression is evaluated on that row's Salesorder.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${id}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        // JTable picks a renderer from the column class. An Integer or Double column shows numbers
        // right-aligned, and a Date column uses the date renderer.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding =
            binding.addChildBinding("${orderDate}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);
        childBinding =
            binding.addChildBinding("${customer}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${amount}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        // Grid rows: 0 id, 1 orderDate, 2 customer, 3 amount, 4 the button panel spanning both
        // columns. Every cell gets 2 px left and 1 px bottom inset and is anchored west.
        GridBagConstraints gridBagConstraints;
        idLabel.setText("Id:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(idLabel, gridBagConstraints);
        // The id is generated when the record is first saved, so it is shown but never typed.
        txtId.setEditable(false);
        // The text shows the selected row's id. With no row selected, the field has no element to
        // read from.
        bindingContext.addBinding(masterTable, "${selectedElement.id}", txtId,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx adds 200 px to the field's minimum width. The calendar below gets only 4 px, so
        // the text fields set the width of the second column.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtId, gridBagConstraints);
        orderDateLabel.setText("Order Date:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(orderDateLabel, gridBagConstraints);
        // The calendar's date follows the selected row. saveRecord reads it back with getDate
        // before saving.
        bindingContext.addBinding(masterTable, "${selectedElement.orderDate}", calOrderDate,
            "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(calOrderDate, gridBagConstraints);
        customerLabel.setText("Customer:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(customerLabel, gridBagConstraints);
        // The binding variable is reused here. The table binding was already added to the context,
        // so it stays active after the variable is reassigned.
        binding = new Binding(customerList, null, cboCustomer, "elements");
        // Each Customer in the combo shows its comboDisplay value as the item text.
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        // The combo's code follows the selected row's customer. The element binding just above is
        // added first, so the combo has its items before this value is set.
        bindingContext.addBinding(masterTable, "${selectedElement.customer}", cboCustomer,
            "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // HORIZONTAL fill stretches the combo to the width of its column, which the 200 px padded
        // text fields in rows 0 and 3 make wide.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(cboCustomer, gridBagConstraints);
        amountLabel.setText("Amount:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(amountLabel, gridBagConstraints);
        // A decimal field: text that is not a number is refused on Save.
        txtAmount.setDataType(JTextFieldPallete.DECIMAL);
        // Amount is bound through the text property, so the field holds the number as text.
        bindingContext.addBinding(masterTable, "${selectedElement.amount}", txtAmount,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtAmount, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled because the table has no selected row when the panel opens.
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
        // Spanning both columns puts the button row under both the labels and the fields.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the form panel and the table scroll pane share one column between
        // container gaps. Each has a preferred width of 532 and can grow to Short.MAX_VALUE when
        // the window widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the table sits above the form panel with a related gap between them. The
        // preferred heights are 162 and 150, and both can grow, so extra height is split between
        // them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Activates the table binding and the field bindings together, so it must stay after
        // every addBinding call.
        bindingContext.bind();
    }

    /**
     * One listener serves all four buttons, so adding a button means adding both its
     * addActionListener call and a branch here.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            // The source is compared by reference with each button field. An event from any other
            // component matches no branch and is ignored.
            if(evt.getSource() == SalesOrderForm.this.newButton) {
                SalesOrderForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == SalesOrderForm.this.deleteButton) {
                SalesOrderForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == SalesOrderForm.this.refreshButton) {
                SalesOrderForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == SalesOrderForm.this.saveButton) {
                SalesOrderForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Refresh is passed unchanged to the inherited refreshRecord.
     */
    private void refreshButtonActionPerformed(ActionEvent evt) {
        refreshRecord();
    }

    /**
     * Delete is passed unchanged to the inherited deleteRecord.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        deleteRecord();
    }

    /**
     * New is passed unchanged to the inherited newRecord.
     */
    private void newButtonActionPerformed(ActionEvent evt) {
        newRecord();
    }

    /**
     * Save goes through the overridden saveRecord, so the calendar date and customer code reach
     * the bean before the inherited save runs.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        saveRecord();
    }

    /**
     * The frame is built in invokeLater so the Swing components are created on the event dispatch
     * thread. This lets the form run on its own for testing.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new SalesOrderForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Fixed title text for this panel.
     */
    public String getTitle() {
        return "Sales Order";
    }

    /**
     * Returns the same table that the list, the field bindings and the button manager are attached
     * to.
     */
    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the observable wrapper, not the raw query result, so adds and removes made through
     * it show up in the table.
     */
    public List getMasterList() {
        return list;
    }

    /**
     * This is the instance obtained from WSPersistenceEntityManager.getInstance() in
     * initComponents.
     */
    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * This query is the one whose result filled the list when the form was built.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Entity type matching the "SELECT s FROM Salesorder s" query above.
     */
    public Class getBeanClass() {
        return Salesorder.class;
    }

    private JLabel amountLabel;
    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calOrderDate;
    private JComboBoxPallete cboCustomer;
    private JLabel customerLabel;
    private JButton deleteButton;
    private JLabel idLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel orderDateLabel;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtAmount;
    private JTextFieldPallete txtId;

    /**
     * The persistence fields are set only in initComponents and are read afterwards through the
     * getters.
     */
    private EntityManager entityManager;
    private Query query;
    /**
     * The query is untyped, so the Salesorder element type here rests on the query text selecting
     * Salesorder entities.
     */
    private List<Salesorder> list;
    private Query customerQuery;
    /**
     * The Customer rows feed only the combo's elements. Rows added to the database later do not
     * appear here until a new form is built.
     */
    private List<Customer> customerList;
    /**
     * One context holds the table binding and every field binding, so a single bind call activates
     * them all.
     */
    private BindingContext bindingContext;
}
