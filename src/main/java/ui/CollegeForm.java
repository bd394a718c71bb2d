/*
 * Lists every College entity in a two-column table and edits the selected one in three text
 * fields, with Beans Binding keeping table and fields in step. Construction runs initComponents,
 * which loads the rows once through a JPQL query into an observable list. It binds that list to
 * the code and college columns, and binds the code, college and head fields to the selected row.
 * Fields and buttons sit in a GridBagLayout panel, and the four buttons share one FormListener
 * that forwards each click to an inherited record method. Getters at the end expose the table,
 * list, entity manager, query and bean class.
 */
package ui;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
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
 * Relies on AbstractPanel for the main New, Save and Refresh buttons used by runRobot, and for the
 * four record methods the button handlers call.
 */
public class CollegeForm extends AbstractPanel {
    public CollegeForm() {
        initComponents();
    }
    
    /**
     * Scripted test run: after the superclass's steps it starts a new record and types a code, a
     * college name and a head into the three bound fields. It then saves and refreshes through the
     * inherited main buttons.
     */
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        robot.clickButton(mainNewButton);
        robot.typeText(txtCode, "COE");
        robot.typeText(txtCollage, "COLLEGE OF ENGINEERING");
        robot.typeText(txtHead, "MR. ANDRES VILLANUEVA");
        robot.clickButton(mainSaveButton);
        robot.clickButton(mainRefreshButton);
    }

    
    private void initComponents() {
        bindingContext = new BindingContext();

        // The query selects all College entities; getResultList runs once here, and observableList
        // lets the table binding react when elements are later added to or removed from this list.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT c FROM College c");
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        collegeLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        txtCollage = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        jLabel1 = new JLabel();
        txtHead = new JTextFieldPallete();
        FormListener formListener = new FormListener();
        // Wires the four local buttons and the table into the button manager and sets all four of
        // its hide flags.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Reordering is disabled so view columns keep the indexes 0 and 1 set by the child
        // bindings.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Rows come from the list's elements; code maps to column 0 and college to column 1, both
        // as String. The head property has no column, so it shows only in its text field.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${code}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${college}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        // Only registered here; it becomes active when bindingContext.bind() runs at the end of
        // the method.
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        // jPanel1 is a grid: column 0 holds the labels and column 1 the fields, and rows 0 to 2
        // are code, college and head. Row 3 holds the button row spanning both columns. Every cell
        // anchors WEST with a 2-pixel left and 1-pixel bottom inset.
        jPanel1.setLayout(new GridBagLayout());

        codeLabel.setText("Code:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(codeLabel, gridBagConstraints);
        collegeLabel.setText("College:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(collegeLabel, gridBagConstraints);
        // The field's text follows the code of the table's selected row; the college and head
        // fields below follow the same pattern.
        bindingContext.addBinding(masterTable, "${selectedElement.code}",txtCode,
            "text");
        // txtCode keeps the default RELATIVE gridx and gridy, so the layout puts it in the next
        // free cell of row 0, beside the code label, even though the college label was added in
        // between.
        gridBagConstraints = new GridBagConstraints();
        // ipadx widens the field by 200 pixels beyond its own size; the college and head fields
        // get the same padding.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCode, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.college}",txtCollage,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCollage, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        // jPanel2 keeps JPanel's default FlowLayout, so the buttons line up in the order added:
        // New, Delete, Refresh, Save.
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled, and no code in this class enables it again.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        jPanel2.add(deleteButton);
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        jPanel2.add(refreshButton);
        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        jPanel2.add(saveButton);
        // The button row goes to row 3 and spans both columns. It is added before the head row,
        // but grid coordinates, not insertion order, place it below row 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);
        jLabel1.setText("Head:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jLabel1, gridBagConstraints);
        // The head field is bound to the selected row like the others, though no table column
        // shows that property.
        bindingContext.addBinding(masterTable, "${selectedElement.head}",txtHead,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtHead, gridBagConstraints);

        // Outer layout: the table pane sits over the form panel, both with a preferred width of
        // 532 pixels and stretching with the container. Vertically the table prefers 162 pixels
        // and the form 150, both growable.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Runs after the last addBinding call and activates the table binding and all three field
        // bindings together.
        bindingContext.bind();
    }

    /**
     * One listener for all four buttons: it matches the event source by identity against each
     * button field and forwards to that button's handler; any other source is ignored.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == CollegeForm.this.newButton) {
                CollegeForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == CollegeForm.this.deleteButton) {
                CollegeForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == CollegeForm.this.refreshButton) {
                CollegeForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == CollegeForm.this.saveButton) {
                CollegeForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Each of the four handlers ignores the event and calls one inherited record method.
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
     * Standalone launcher: it builds the frame on the event dispatch thread, packs it to the
     * form's preferred size, and exits the JVM on close.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new CollegeForm ());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle(){
        return "College";
    }
    
    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }
    
    /**
     * Returns the same list instance the table binding uses, so editing it changes the table's
     * rows.
     */
    public List getMasterList(){
        return list;
    }
    
    public javax.persistence.EntityManager getEntityManager(){
        return entityManager;
    }
    
    public javax.persistence.Query getMasterQuery() {
        return query;
    };
    
    /**
     * bean.College matches the entity named in the query and the element type of list.
     */
    public Class getBeanClass(){
        return bean.College.class;
    }
    
    
    /**
     * Widget fields, all created in initComponents; the button manager is configured but never
     * added to any container in this class.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel codeLabel;
    private JLabel collegeLabel;
    private JButton deleteButton;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtCollage;
    private JTextFieldPallete txtHead;


    
    /**
     * Data fields set once in initComponents: the entity manager and query that loaded the rows,
     * the observable list shown in the table, and the binding context holding every binding.
     */
    private EntityManager entityManager;
    private Query query;
    private List<bean.College> list;
    private BindingContext bindingContext;

}
