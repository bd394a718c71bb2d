/*
 * Shows every row a JPQL query returns as a two-column code/description table, with two text
 * fields bound to whichever row is selected, for any entity that has code and description
 * properties. The protected constructor stores the query text, entity class and title, then
 * initComponents runs the query once through the shared EntityManager, wraps the rows in an
 * observable list, builds the table, fields, buttons and layout, and activates every binding
 * together at its end. The four buttons feed one FormListener, which hands each click to the
 * inherited newRecord, deleteRecord, refreshRecord or saveRecord. Public getters expose the table,
 * list, entity manager, query, entity class and title held in fields.
 */
package ui;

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
 * Panel for listing and editing Expensetype records, a code and its description. LoanTypeForm,
 * PayableTypeForm, GLTypeForm and PaymentMethodForm are this form over their own entity.
 */
public class ExpenseTypeForm extends AbstractPanel {
    /**
     * Query text run once, in initComponents; each entity it selects must have code and
     * description properties, because the table columns and both fields read ${code} and
     * ${description}.
     */
    private final String jpql;
    /**
     * Stored as given and returned by getBeanClass; nothing in this class compares it with the
     * entity that jpql selects.
     */
    private final Class beanClass;
    /**
     * Returned by getTitle; the default constructor passes "Expense Type".
     */
    private final String title;

    public ExpenseTypeForm() {
        // Reads every Expensetype row; subclasses call the protected constructor with their own
        // query, class and title instead.
        this("SELECT e FROM Expensetype e", bean.Expensetype.class, "Expense Type");
    }

    /**
     * The form over the code and description records that the query reads, of the bean class,
     * under the title.
     */
    protected ExpenseTypeForm(String jpql, Class beanClass, String title) {
        this.jpql = jpql;
        this.beanClass = beanClass;
        this.title = title;
        // Must come after the three assignments above, because initComponents reads jpql when it
        // builds the query.
        initComponents();
    }

    /**
     * Runs once from the constructor. The queries execute once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        // The same EntityManager object is kept in a field and returned by getEntityManager, so
        // callers work through the manager that loaded these rows.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery(jpql);
        // getResultList runs the query right here, so the table starts with the rows that exist
        // when the form is built, and a query failure propagates as an exception out of the
        // constructor.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        descriptionLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        txtDescription = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // One listener instance serves all four buttons and tells them apart by event source.
        FormListener formListener = new FormListener();
        // The manager gets the same four button objects that are added to jPanel2 below, and the
        // table as well, so both refer to one set of widgets.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 for code, 1 for description), so reordering is blocked to
        // keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Binds the list to the table's elements property, so each list element becomes one table
        // row; the child bindings below choose the columns.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${code}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${description}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        // Registered here but not active until bindingContext.bind() runs at the end of this
        // method.
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        // Grid rows: 0 code, 1 description, 2 the button panel spanning both columns. Every cell
        // gets 2 px left and 1 px bottom inset and is anchored west.
        GridBagConstraints gridBagConstraints;
        codeLabel.setText("Code:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(codeLabel, gridBagConstraints);
        // The code is the record's assigned key, so it must be filled in before Save.
        txtCode.setMandatory(true);
        // The field's text follows the code of the table's selected element; txtDescription gets
        // the same kind of binding on description below.
        bindingContext.addBinding(masterTable, "${selectedElement.code}", txtCode,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx makes the field at least its minimum width plus 200 px, which sets the width of
        // column 1.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCode, gridBagConstraints);
        descriptionLabel.setText("Description:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(descriptionLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.description}", txtDescription,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtDescription, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled, while New, Refresh and Save start enabled.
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
        // Spanning two columns puts the button row under both the labels and the fields.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        // The panel itself stacks the table's scroll pane above jPanel1 with this org.jdesktop
        // GroupLayout.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Both panels share one width between container gaps, preferred 532 px and free to stretch
        // up to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the table prefers 162 px and the form 150 px, with a related gap between
        // them; both can grow.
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
     * Compares the event source by identity against each button field; an event from any other
     * source does nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == ExpenseTypeForm.this.newButton) {
                ExpenseTypeForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == ExpenseTypeForm.this.deleteButton) {
                ExpenseTypeForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == ExpenseTypeForm.this.refreshButton) {
                ExpenseTypeForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == ExpenseTypeForm.this.saveButton) {
                ExpenseTypeForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Each of these four handlers forwards to the inherited operation of the same name without
     * looking at the event.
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
     * Builds the form on the event dispatch thread inside its own frame; EXIT_ON_CLOSE ends the
     * JVM when that frame closes.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new ExpenseTypeForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                // pack sizes the frame from the preferred sizes, so roughly 532 px of content
                // width plus the container gaps.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the observable wrapper made in initComponents, the same object the table binding
     * reads, not the plain result list.
     */
    public List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Calling getResultList on this query again runs it again and returns a fresh list, which the
     * table is not bound to.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Entity type matching the query above.
     */
    public Class getBeanClass() {
        return beanClass;
    }

    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel codeLabel;
    private JButton deleteButton;
    private JLabel descriptionLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtDescription;

    private EntityManager entityManager;
    private Query query;
    /**
     * Raw List because the element type depends on the query a subclass passes in.
     */
    private List list;
    /**
     * Holds every binding made in initComponents so that one bind() call activates them together.
     */
    private BindingContext bindingContext;
}
