/*
 * Builds a Swing panel for maintaining Subject records, with a table of all subjects on top and
 * code, subject, description and unit fields below. The constructor runs initComponents, which
 * loads every Subject through a JPA query into an observable list, binds that list to the table's
 * rows and binds each field to the matching property of the table's selected row. The New, Delete,
 * Refresh and Save buttons all report to one FormListener, which forwards each press to the
 * inherited newRecord, deleteRecord, refreshRecord or saveRecord method. The getters at the end
 * expose the table, list, entity manager, query and bean class the panel is built on.
 */
package ui;

import bean.Subject;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;

import report.SubjectReport;

import service.util.WSPersistenceEntityManager;

/**
 * Extends AbstractPanel, which supplies the record methods, runRobot and initSubRecords, since
 * none of them is defined in this class.
 */
public class SubjectForm extends AbstractPanel {

    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel codeLabel;
    private JButton deleteButton;
    /**
     * Obtained from WSPersistenceEntityManager.getInstance(), the same call TemplateForm makes,
     * and used to build query.
     */
    private EntityManager entityManager;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Observable wrapper around the query's result. It is the source of the table binding's
     * elements and is what getMasterList returns.
     */
    private List<Subject> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    /**
     * JPQL query for all Subject entities. It runs once while the form is built, and list holds
     * that one result.
     */
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel subjectDescriptionLabel;
    private JLabel subjectLabel;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtSubject;
    private JTextFieldPallete txtSubjectDescription;
    private JTextFieldPallete txtUnit;
    private BindingContext bindingContext;

    /**
     * Builds a new SubjectReport on each call and shows it. Nothing from this panel is passed to
     * it.
     */
    public void report() {
        SubjectReport report = new SubjectReport();
        report.showReport();
    }

    /** Creates new form SubjectForm */
    public SubjectForm() {
        // initComponents must come first because it creates the entity manager, query, list and
        // table, so initSubRecords runs only once those fields exist.
        initComponents();
        initSubRecords();
    }

    /**
     * Scripted run that presses New, fills all four fields with sample values, then presses Save
     * and then Refresh, in that order, after the inherited runRobot step.
     */
    @Override
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        robot.clickButton(newButton);
        robot.typeText(txtCode, "COS4");
        robot.typeText(txtUnit, "3");
        robot.typeText(txtSubject, "HTML");
        robot.typeText(txtSubjectDescription, "INTRODUCTION TO INTERNET PROGRAMMING");
        robot.clickButton(saveButton);
        robot.clickButton(refreshButton);

    }

    /**
     * Order matters here: the entity manager must exist before the query, the list before the
     * table binding, and bindingContext.bind() runs last, after every component and layout is in
     * place.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();

        jPanel3 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // The query runs at once during construction, so the database is read when the form is
        // built. With no Subject rows, getResultList gives an empty list and the table starts
        // empty.
        query = entityManager.createQuery("SELECT s FROM Subject s");
        list = BindingCollections.observableList(query.getResultList());

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        subjectLabel = new JLabel();
        txtSubject = new JTextFieldPallete();
        subjectDescriptionLabel = new JLabel();
        txtSubjectDescription = new JTextFieldPallete();
        jLabel1 = new JLabel();
        txtUnit = new JTextFieldPallete();

        FormListener formListener = new FormListener();

        newButton.setText("New");
        newButton.addActionListener(formListener);

        jPanel3.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled, and below the button manager is also told to hide it. New,
        // Refresh and Save start enabled.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        jPanel3.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        jPanel3.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        jPanel3.add(saveButton);

        // The button manager receives the same four button instances that FormListener compares
        // against, plus the master table.
        buttonManagerPallete1.setBtnDelete(deleteButton);

        buttonManagerPallete1.setBtnNew(newButton);

        buttonManagerPallete1.setBtnRefresh(refreshButton);

        buttonManagerPallete1.setBtnSave(saveButton);

        buttonManagerPallete1.setHideDeleteButton(true);
        
        buttonManagerPallete1.setMasterTable(masterTable);

        // Column reordering is turned off so the visible column order always matches the COLUMN
        // indexes set in the bindings below.
        masterTable.getTableHeader().setReorderingAllowed(false);

        // Binds list to the table's rows. Each child binding maps one Subject property to a column
        // index and declares the column class: code at column 0 and subject at 1 as String, and
        // unit at 2 as Double, so the table renders unit with its numeric renderer.
        Binding binding = new Binding(list,null,masterTable,"elements");
        Binding childBinding = binding.addChildBinding("${code}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${subject}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
                childBinding = binding.addChildBinding("${unit}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        bindingContext.addBinding(binding);
        // Bound as soon as it is added, before the detail-field bindings exist. Those are bound
        // only by bindingContext.bind() at the end.
        binding.bind();

        masterScrollPane.setViewportView(masterTable);

        jPanel2.setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        codeLabel.setText("Code:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(codeLabel, gridBagConstraints);

        // Code, subject and unit are flagged mandatory. The description field is not.
        txtCode.setMandatory(true);

        // Each detail field follows the selection: selectedElement resolves to the Subject in the
        // table's selected row, and the rest of the path picks the property shown in the field's
        // text.
        bindingContext.addBinding(masterTable,"${selectedElement.code}",txtCode,"text");

        gridBagConstraints = new GridBagConstraints();
        // ipadx makes txtCode at least 100 pixels wider than its minimum width. txtUnit gets the
        // same padding below.
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtCode, gridBagConstraints);

        subjectLabel.setText("Subject:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(subjectLabel, gridBagConstraints);

        txtSubject.setMandatory(true);

        bindingContext.addBinding(masterTable,"${selectedElement.subject}",txtSubject,"text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Subject spans three grid columns and fills horizontally. The description field on the
        // next row uses the same settings.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtSubject, gridBagConstraints);

        subjectDescriptionLabel.setText("Subject Description:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(subjectDescriptionLabel, gridBagConstraints);

        bindingContext.addBinding(masterTable,"${selectedElement.subjectDescription}",txtSubjectDescription,"text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtSubjectDescription, gridBagConstraints);

        jLabel1.setText("Unit:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 11-pixel left inset, against 2 for every other cell, leaves extra room before the
        // Unit label.
        gridBagConstraints.insets = new Insets(0, 11, 2, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Unit uses the DECIMAL data type, matching the Double class of its table column, and is
        // limited to one column. The sample "3" typed by runRobot fits within that limit.
        txtUnit.setDataType(JTextFieldPallete.DECIMAL);
        txtUnit.setMandatory(true);
        txtUnit.setMaxColumns(1);

        bindingContext.addBinding(masterTable,"${selectedElement.unit}",txtUnit,"text");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.ipadx = 100;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtUnit, gridBagConstraints);

        // jPanel1 is added to jPanel2 with default constraints. With zero weights, it stays
        // centred in jPanel2 at its preferred size.
        jPanel2.add(jPanel1, new GridBagConstraints());

        // The table pane and jPanel2 share the full width, each preferring 481 pixels and able to
        // grow. Vertically only the table pane (144 preferred) takes extra height, while jPanel2
        // stays fixed at 139.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel2, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Binds every binding in the context, including the detail-field bindings, only after all
        // components and layouts exist.
        bindingContext.bind();
    }

    // Dispatches button events to their handlers.
    private class FormListener implements ActionListener {

        FormListener() {
        }

        /**
         * Matches the event source by identity against the four buttons, and ignores an event from
         * any other source. Each private handler only forwards to the inherited record method.
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                SubjectForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                SubjectForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                SubjectForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                SubjectForm.this.saveButtonActionPerformed(evt);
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
     * @param args command line arguments
     */
    public static void main(String[] args) {
        // Builds the panel on the event dispatch thread. Because the constructor runs the query,
        // the database load also happens there, before pack sizes the frame to the preferred
        // sizes.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new SubjectForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle() {
        return "Subject";
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the same observable list the table is bound to, not a copy. The raw List type hides
     * its Subject element type.
     */
    public List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public Query getMasterQuery() {
        return query;
    }

    /**
     * Subject.class matches the entity that the master query selects.
     */
    public Class getBeanClass() {
        return Subject.class;
    }
}
