/*
 * Builds an editing panel over the Faculty rows of one person type. The constructor stores the
 * person type and the title first, because initComponents binds the person type into the master
 * query. initComponents then loads the matching rows into an observable list bound to a
 * four-column table, reads every Department for the department combo, and binds the text fields
 * and the combo to the selected row. newRecord tags each new Faculty with the person type, and
 * saveRecord copies the combo's code into the department before the shared save. Button clicks
 * reach these methods through one FormListener.
 */
package ui;

import bean.Department;
import bean.Faculty;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;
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
 * Panel for listing and editing employees: the Faculty rows whose personType is
 * "EMPLOYEE". New records get that person type. SchoolAdminForm is this form over another
 * person type.
 */
public class EmployeeForm extends AbstractPanel {
    /** Person type of the Faculty rows this form lists and creates. */
    private final String personType;
    /**
     * Returned unchanged by getTitle; it is "Employee" for the no-argument constructor.
     */
    private final String title;

    public EmployeeForm() {
        // Example: new EmployeeForm() lists only rows whose personType is "EMPLOYEE" and titles
        // itself "Employee".
        this("EMPLOYEE", "Employee");
    }

    /**
     * The form over the Faculty rows of the person type, under the title.
     */
    protected EmployeeForm(String personType, String title) {
        // Both assignments must come before initComponents, because the query parameter is set
        // from personType there; run in the other order, the query would be given a null person
        // type.
        this.personType = personType;
        this.title = title;
        initComponents();
    }

    /**
     * Reached from the New button through newButtonActionPerformed.
     */
    @Override
    public void newRecord() {
        // The base adds and selects the new Faculty; it is then marked with this form's person
        // type, so that it is listed here again after a refresh.
        super.newRecord();
        ((Faculty) getBean()).setPersonType(personType);
    }

    @Override
    protected void saveRecord() {
        // The combo's code is copied onto the bean just before the shared save, so the department
        // stored is the one the combo shows.
        Faculty p = (Faculty) getBean();
        p.setDepartment(cboDepartment.getCode());
        // The department is set before super.saveRecord, so whatever that save writes includes it.
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The master query keeps its person type parameter, so
     * running it again lists the same kind of rows. The department list is read once here.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();
        // The :personType named parameter is filled on the next line; with the default constructor
        // only rows whose personType equals "EMPLOYEE" come back.
        query = entityManager.createQuery("SELECT f FROM Faculty f WHERE f.personType = :personType");
        query.setParameter("personType", personType);
        list = BindingCollections.observableList(query.getResultList());
        departmentQuery = entityManager.createQuery("SELECT d FROM Department d");
        // Unlike list, departmentList is not wrapped in an observable list; it only supplies the
        // combo's items.
        departmentList = departmentQuery.getResultList();
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        lastNameLabel = new JLabel();
        firstNameLabel = new JLabel();
        middleInitialLabel = new JLabel();
        departmentLabel = new JLabel();
        txtLastName = new JTextFieldPallete();
        txtFirstName = new JTextFieldPallete();
        txtMiddleInitial = new JTextFieldPallete();
        cboDepartment = new JComboBoxPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        FormListener formListener = new FormListener();
        // buttonManagerPallete1 receives the four buttons, a true hide flag for each, and the
        // master table they act on.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 last name, 1 first name, 2 middle initial, 3 department),
        // so reordering is blocked to keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Each Faculty in list becomes one table row; the child bindings map lastName, firstName,
        // middleInitial and department to columns 0 to 3, all declared String.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${lastName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${firstName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${middleInitial}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${department}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        // department is a String column, so the table shows the value saveRecord copied from the
        // combo's code, not the Department's comboDisplay text.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        // Row 0 holds the two names, row 1 the middle initial and the department, row 2 the
        // button panel spanning all four columns.
        GridBagConstraints gridBagConstraints;
        lastNameLabel.setText("Last Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(lastNameLabel, gridBagConstraints);
        // The last and first names are both set mandatory with setMaxColumns(50); the middle
        // initial gets neither setting.
        txtLastName.setMandatory(true);
        txtLastName.setMaxColumns(50);
        bindingContext.addBinding(masterTable, "${selectedElement.lastName}", txtLastName,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx 150 widens each name field by 150 px; the middle initial gets only 10 px, fitting
        // a single letter.
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtLastName, gridBagConstraints);
        firstNameLabel.setText("First Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 16 px left inset sets the second label-and-field pair apart from the first in both
        // rows.
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(firstNameLabel, gridBagConstraints);
        txtFirstName.setMandatory(true);
        txtFirstName.setMaxColumns(50);
        bindingContext.addBinding(masterTable, "${selectedElement.firstName}", txtFirstName,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 150;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtFirstName, gridBagConstraints);
        middleInitialLabel.setText("Middle Initial:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(middleInitialLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.middleInitial}", txtMiddleInitial,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtMiddleInitial, gridBagConstraints);
        departmentLabel.setText("Department:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 16, 1, 0);
        jPanel1.add(departmentLabel, gridBagConstraints);
        // Each Department in the combo shows its comboDisplay value. The combo's code follows the
        // selected row's department; the element binding gives the combo its items first.
        binding = new Binding(departmentList, null, cboDepartment, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.department}", cboDepartment,
            "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        // fill HORIZONTAL stretches the combo to the width of column 3, which txtFirstName's 150
        // px padding sets.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(cboDepartment, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled; like the other three buttons, it is also wired to formListener
        // and was handed to buttonManagerPallete1.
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
        // gridwidth 4 lets the button panel span both label columns and both field columns.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the form and the table share one column between container gaps; each
        // prefers 620 px to fit the four-column form and can grow to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 620, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the table (preferred 162 px) sits above the form (preferred 150 px) with a
        // related gap between them; both can stretch.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Activates the table, combo and field bindings together, so it must stay after every
        // addBinding call.
        bindingContext.bind();
    }

    /**
     * Dispatches by comparing the event source by identity against the four buttons; an event from
     * any other source does nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == EmployeeForm.this.newButton) {
                EmployeeForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == EmployeeForm.this.deleteButton) {
                EmployeeForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == EmployeeForm.this.refreshButton) {
                EmployeeForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == EmployeeForm.this.saveButton) {
                EmployeeForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * These handlers only forward, so the newRecord and saveRecord overrides above are what New
     * and Save actually run.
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
     * Shows the default employee form alone in a frame built on the event dispatch thread; closing
     * the frame exits the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new EmployeeForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * "Employee" unless a subclass passed another title to the protected constructor.
     */
    public String getTitle(){
        return title;
    }

    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }

    /**
     * The observable list of rows filtered by person type that the table is bound to, handed out
     * as a raw List.
     */
    public List getMasterList(){
        return list;
    }

    public javax.persistence.EntityManager getEntityManager(){
        return entityManager;
    }

    /**
     * The person type query with its parameter set, so anything that re-runs it gets only this
     * form's person type back.
     */
    public javax.persistence.Query getMasterQuery() {
        return query;
    }

    /**
     * Matches the entity named in the master query; the casts in newRecord and saveRecord also
     * expect a Faculty.
     */
    public Class getBeanClass(){
        return Faculty.class;
    }


    /**
     * Swing components built once in initComponents and kept for the bindings, the layout and the
     * listener.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JComboBoxPallete cboDepartment;
    private JButton deleteButton;
    private JLabel departmentLabel;
    private JLabel firstNameLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel lastNameLabel;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JLabel middleInitialLabel;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtFirstName;
    private JTextFieldPallete txtLastName;
    private JTextFieldPallete txtMiddleInitial;



    /**
     * Set once in initComponents; entityManager, query and list are returned by the getters above.
     */
    private EntityManager entityManager;
    private Query query;
    private List<Faculty> list;
    /**
     * departmentList is the element source of the combo binding, so the combo offers exactly the
     * Department rows this query returned.
     */
    private Query departmentQuery;
    private List<Department> departmentList;
    /**
     * Holds every table, combo and field binding added in initComponents; bind() activates them
     * all together.
     */
    private BindingContext bindingContext;

}
