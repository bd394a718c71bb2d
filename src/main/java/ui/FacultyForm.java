/*
 * Builds a two-tab Swing panel for looking up and editing Faculty records through JPA. The "Search
 * Faculty" tab shows a read-only table bound to an observable list of Faculty. The search button
 * refills that list in place with a filtered query, so the table follows. The "New/Edit Faculty"
 * tab binds its name fields and department combo to the table's selected row and holds the
 * New/Delete/Refresh/Save buttons. A single FormListener routes each button to the inherited
 * record operations, and the getters hand the table, list, query, entity manager and bean class to
 * the AbstractPanel base.
 */
package ui;

import bean.Department;
import bean.Faculty;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;
import component.ReadonlyTable;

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

import ui.subpanel.EmployeeInformationSubPanel;
import ui.subpanel.PersonalAddressSubPanel;
import ui.subpanel.PersonalEducationSubPanel;
import ui.subpanel.PersonalExperienceSubPanel;

import util.DBClient;

/**
 * Its getters supply the base panel with the objects it acts on. saveRecord is overridden to push
 * the combo's department code into the bean first.
 */
public class FacultyForm extends AbstractPanel {
    /**
     * Collects every binding made in initComponents; they are activated together by its bind call
     * at the end of that method.
     */
    private BindingContext bindingContext;
    /**
     * Unfiltered query over all Faculty rows; it loads the initial list and is what getMasterQuery
     * returns, even after a search.
     */
    private Query query;
    /**
     * Observable list behind the master table; searches clear and refill this same instance rather
     * than replacing the reference.
     */
    private List<Faculty> list;
    private Query departmentQuery;
    /**
     * Departments loaded once at construction to fill the combo; not wrapped as observable.
     */
    private List<Department> departmentList;
    /**
     * Entity manager taken from WSPersistenceEntityManager at construction and shared by every
     * query this panel runs.
     */
    private EntityManager entityManager;

    /**
     * Adds nothing of its own and passes the tester straight to the base implementation.
     */
    @Override
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
    }

    /**
     * The cast requires getBean to return a Faculty here. The combo's current code is written into
     * the bean before delegating, so the saved department is the one shown in the combo.
     */
    @Override
    protected void saveRecord() {
        Faculty p = (Faculty) getBean();
        p.setDepartment(cboDepartment.getCode());
        super.saveRecord();
    }

    /** Creates new form FacultyForm */
    public FacultyForm() {
        // Components and bindings must exist before the inherited initSubRecords runs.
        initComponents();
        initSubRecords();
    }

    /**
     * Builds the queries, lists, widgets, bindings and layouts in order, then activates the
     * bindings as its last step.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();

        // Both queries run immediately, so the table and combo are filled from the database before
        // the panel is shown.
        query = entityManager.createQuery("SELECT f FROM Faculty f");
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();

        departmentQuery = entityManager.createQuery("SELECT d FROM Department d");
        departmentList = departmentQuery.getResultList();

        tabMain = new JTabbedPane();
        jPanel1 = new JPanel();
        masterScrollPane = new JScrollPane();
        masterTable = new ReadonlyTable();
        jPanel12 = new JPanel();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        txtSearchFaculty = new JTextFieldPallete();
        btnSearchFaculty = new JButton();
        jPanel2 = new JPanel();
        tabChild = new JTabbedPane();
        employeeInformationSubPanel1 = new EmployeeInformationSubPanel();
        personalEducationSubPanel1 = new PersonalEducationSubPanel();
        personalAddressSubPanel1 = new PersonalAddressSubPanel();
        personalExperienceSubPanel1 = new PersonalExperienceSubPanel();
        jPanel7 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        jPanel13 = new JPanel();
        jPanel4 = new JPanel();
        lastNameLabel = new JLabel();
        txtLastName = new JTextFieldPallete();
        firstNameLabel = new JLabel();
        txtFirstName = new JTextFieldPallete();
        departmentLabel = new JLabel();
        cboDepartment = new JComboBoxPallete();

        FormListener formListener = new FormListener();

        // The pallete is handed the four action buttons and the master table. All four of its hide
        // flags are set to true.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Column dragging is turned off, so the view columns always keep the model order set by
        // the child bindings below.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Each Faculty in the list becomes a table row. The child bindings map lastName,
        // firstName, middleInitial, personType and department to columns 0 to 4, and every column
        // is declared as String.
        Binding binding = new Binding(list,
                null,
                masterTable,
                "elements");
        Binding childBinding = binding.addChildBinding("${lastName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${firstName}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${middleInitial}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${personType}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${department}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        bindingContext.addBinding(binding);
        // This table binding is bound at once, ahead of the context-wide bind at the end of this
        // method.
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        jPanel12.setLayout(new GridBagLayout());

        jLabel1.setText("Faculty:");

        btnSearchFaculty.setText("Search Faculty");
        btnSearchFaculty.addActionListener(formListener);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Search row runs label, 5 px gap, text field fixed at 301 px preferred width, 5 px gap,
        // then the button.
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(jLabel1).add(5, 5, 5).add(txtSearchFaculty, GroupLayout.PREFERRED_SIZE, 301, GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5).add(btnSearchFaculty)));
        // Vertical offsets of 4 px for the label and 1 px for the field line their text up with
        // the button, which has no offset.
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().add(4, 4, 4).add(jLabel1)).add(jPanel3Layout.createSequentialGroup().add(1, 1, 1).add(txtSearchFaculty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(btnSearchFaculty));

        jPanel12.add(jPanel3, new GridBagConstraints());

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Search row and table share one 704 px default width and stretch together, inside the
        // container gaps.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup().addContainerGap()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE)
                                .add(GroupLayout.LEADING, jPanel12, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE)).addContainerGap()));
        // Vertical order is search row, 18 px gap, table (296 px default and growable), then a
        // fixed 185 px gap at the bottom.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE).add(185, 185, 185)));

        tabMain.addTab("Search Faculty", jPanel1);

        tabChild.addTab("Faculty Info", employeeInformationSubPanel1);

        // This subpanel and the two below each get a layout holding only an empty gap, so each
        // one's preferred size is 699 by 340.
        GroupLayout personalEducationSubPanel1Layout = new GroupLayout(personalEducationSubPanel1);
        personalEducationSubPanel1.setLayout(personalEducationSubPanel1Layout);
        personalEducationSubPanel1Layout.setHorizontalGroup(
                personalEducationSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 699, Short.MAX_VALUE));
        personalEducationSubPanel1Layout.setVerticalGroup(
                personalEducationSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 340, Short.MAX_VALUE));

        tabChild.addTab("Education", personalEducationSubPanel1);

        GroupLayout personalAddressSubPanel1Layout = new GroupLayout(personalAddressSubPanel1);
        personalAddressSubPanel1.setLayout(personalAddressSubPanel1Layout);
        personalAddressSubPanel1Layout.setHorizontalGroup(
                personalAddressSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 699, Short.MAX_VALUE));
        personalAddressSubPanel1Layout.setVerticalGroup(
                personalAddressSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 340, Short.MAX_VALUE));

        tabChild.addTab("Address", personalAddressSubPanel1);

        GroupLayout personalExperienceSubPanel1Layout = new GroupLayout(personalExperienceSubPanel1);
        personalExperienceSubPanel1.setLayout(personalExperienceSubPanel1Layout);
        personalExperienceSubPanel1Layout.setHorizontalGroup(
                personalExperienceSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 699, Short.MAX_VALUE));
        personalExperienceSubPanel1Layout.setVerticalGroup(
                personalExperienceSubPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 340, Short.MAX_VALUE));

        tabChild.addTab("Experience", personalExperienceSubPanel1);

        newButton.setText("New");
        newButton.addActionListener(formListener);

        jPanel7.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled, while New, Refresh and Save start enabled.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        jPanel7.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        jPanel7.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        jPanel7.add(saveButton);

        jPanel13.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        lastNameLabel.setText("Last Name:");
        // Row 0 of the grid fills columns 0 to 3 in order with last-name label, last-name field,
        // first-name label and first-name field.
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel4.add(lastNameLabel, gridBagConstraints);

        txtLastName.setMandatory(true);
        txtLastName.setMaxColumns(50);
        // The field shows the last name of whatever row is selected in the master table; this
        // takes effect once the context is bound.
        bindingContext.addBinding(masterTable, "${selectedElement.lastName}", txtLastName, "text");
        gridBagConstraints = new GridBagConstraints();
        // ipadx adds 100 px to the field's preferred width.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel4.add(txtLastName, gridBagConstraints);

        firstNameLabel.setText("First Name:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 21 px left inset separates the first-name label from the last-name field before it.
        gridBagConstraints.insets = new Insets(0, 21, 2, 0);
        jPanel4.add(firstNameLabel, gridBagConstraints);

        txtFirstName.setMandatory(true);
        txtFirstName.setMaxColumns(50);
        bindingContext.addBinding(masterTable, "${selectedElement.firstName}", txtFirstName, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel4.add(txtFirstName, gridBagConstraints);

        departmentLabel.setText("Department:");
        gridBagConstraints = new GridBagConstraints();
        // Department row goes to row 1 explicitly, since row 0 is full.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel4.add(departmentLabel, gridBagConstraints);

        // The combo's items come from departmentList, each item shown through its comboDisplay
        // property.
        binding = new Binding(departmentList,
                null,
                cboDepartment,
                "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        // Selecting a table row sets the combo's code to that Faculty's department, so the combo
        // follows the selection.
        bindingContext.addBinding(masterTable, "${selectedElement.department}", cboDepartment, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Starting at column 1 and spanning 3, the combo covers columns 1, 2 and 3 and fills them
        // horizontally. It therefore reaches under both name fields.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel4.add(cboDepartment, gridBagConstraints);

        jPanel13.add(jPanel4, new GridBagConstraints());

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, tabChild, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, jPanel13, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE).add(jPanel7, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE)).addContainerGap()));
        // Edit tab stacks the 88 px field block, the sub-tabs (368 px default and growable) and
        // the button row, with unrelated-size gaps between them.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel13, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(tabChild, GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE).addPreferredGap(LayoutStyle.UNRELATED).add(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        tabMain.addTab("New/Edit Faculty", jPanel2);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The empty 0..749 gap gives a preferred width of at least 749. tabMain defaults to 729
        // between the container gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(0, 749, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(tabMain, GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE).addContainerGap())));
        // Vertical sizing works the same way: an empty 583 px gap, and tabMain at 561 px between
        // fixed 11 px top and bottom gaps.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(0, 583, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(11, 11, 11).add(tabMain, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE).add(11, 11, 11))));

        // Must remain after every addBinding call above, since this is what activates the field
        // and combo bindings.
        bindingContext.bind();
    }

    /**
     * Dispatches on the event source's identity. An event from any component other than these five
     * buttons is ignored.
     */
    private class FormListener implements ActionListener {
        FormListener() {
        }
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == btnSearchFaculty) {
                FacultyForm.this.btnSearchFacultyActionPerformed(evt);
            }
            else if (evt.getSource() == newButton) {
                FacultyForm.this.newButtonActionPerformed(evt);
            }
            else if (evt.getSource() == deleteButton) {
                FacultyForm.this.deleteButtonActionPerformed(evt);
            }
            else if (evt.getSource() == refreshButton) {
                FacultyForm.this.refreshButtonActionPerformed(evt);
            }
            else if (evt.getSource() == saveButton) {
                FacultyForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        saveRecord();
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

    /**
     * Prefix search. The typed text plus "%" is matched against either first or last name, and
     * rows whose personType is INSTRUCTOR are excluded. For example, "Sm" becomes "Sm%" and
     * matches "Smith" or "Smythe". Empty text becomes "%" alone.
     */
    private void btnSearchFacultyActionPerformed(ActionEvent evt) {
        String strCriteria = txtSearchFaculty.getText();
        // the criteria is passed to the JPQL query as a bound parameter
        String sql = "SELECT f FROM Faculty f " +
                "WHERE  f.personType <> 'INSTRUCTOR' AND " +
                "(f.firstName LIKE :criteria" +
                " OR f.lastName  LIKE :criteria)";
        Query searchQuery = entityManager.createQuery(sql);
        searchQuery.setParameter("criteria", strCriteria + "%");
        // The query runs before the list is touched, so a failing query leaves the current rows in
        // place.
        List<Faculty> result = searchQuery.getResultList();
        // Clearing first makes the results replace the shown rows instead of adding to them.
        // Because the list is observable, the table updates from these two calls.
        list.clear();
        list.addAll(result);
    }

    /**
     * Standalone launcher. Builds the frame on the event dispatch thread and exits the JVM when
     * the window closes.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new FacultyForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
    public String getTitle() {
        return "Faculty";
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the observable list that searches refill, not a copy.
     */
    public List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Always the unfiltered all-Faculty query, regardless of any search run since.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Tells the base panel which entity type this form handles.
     */
    public Class getBeanClass() {
        return Faculty.class;
    }

    // Variables declaration - do not modify
    private JButton btnSearchFaculty;
    private ButtonManagerPallete buttonManagerPallete1;
    private JComboBoxPallete cboDepartment;
    private JButton deleteButton;
    private JLabel departmentLabel;
    private EmployeeInformationSubPanel employeeInformationSubPanel1;
    private JLabel firstNameLabel;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel7;
    private JLabel lastNameLabel;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private PersonalAddressSubPanel personalAddressSubPanel1;
    private PersonalEducationSubPanel personalEducationSubPanel1;
    private PersonalExperienceSubPanel personalExperienceSubPanel1;
    private JButton refreshButton;
    private JButton saveButton;
    private JTabbedPane tabChild;
    private JTabbedPane tabMain;
    private JTextFieldPallete txtFirstName;
    private JTextFieldPallete txtLastName;
    private JTextFieldPallete txtSearchFaculty;
    // End of variables declaration
}
