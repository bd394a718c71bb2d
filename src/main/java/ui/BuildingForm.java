/*
 * Shows every Building entity in a three-column table above an edit panel, and uses Beans Binding
 * to keep the table and the text fields in step. Construction runs initComponents, which loads the
 * rows once through a JPQL query and wraps them in an observable list. It binds that list to the
 * table's columns and binds each text field to the matching property of the selected row. The four
 * local buttons share one FormListener, which forwards each click to an inherited record method.
 * The getters at the end hand the table, list, entity manager, query and bean class to callers.
 */
package ui;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
import component.JTextFieldPallete;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
 * Relies on AbstractPanel for mainNewButton, mainSaveButton and mainRefreshButton used in
 * runRobot, and for the refreshRecord, deleteRecord, newRecord and saveRecord methods the button
 * handlers call.
 */
public class BuildingForm extends AbstractPanel{

    /**
     * All widgets, bindings and the database load are built here, so constructing the form already
     * runs the query.
     */
    public BuildingForm() {
        initComponents();
    }
    
    /**
     * Scripted test run: after the superclass's own robot steps, it clicks the inherited main New
     * button and types a code, a name and a description into the three bound fields. It then
     * clicks the inherited main Save and Refresh buttons, in the order a user would.
     */
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        robot.clickButton(mainNewButton);
        robot.typeText(txtCode, "BLDG1");
        robot.typeText(txtBuilding, "DIMASALANG BUILDING");
        robot.typeText(txtBuildingDescription, "MAIN BUILDING");
        robot.clickButton(mainSaveButton);
        robot.clickButton(mainRefreshButton);
    }

    
    private void initComponents() {
        bindingContext = new BindingContext();

        // getResultList runs only once, here at construction; wrapping its result with
        // observableList lets the table binding react when elements are later added to or removed
        // from this list.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT b FROM Building b");
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel3 = new JPanel();
        jPanel2 = new JPanel();
        codeLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        buildingLabel = new JLabel();
        txtBuilding = new JTextFieldPallete();
        buildingDescriptionLabel = new JLabel();
        jPanel1 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        txtBuildingDescription = new JTextFieldPallete();
        FormListener formListener = new FormListener();
        // Hands the four local buttons and the table to the button manager and sets all four of
        // its hide flags; only the description field is passed to setDisableOnRefresh1.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(txtBuildingDescription);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Column reordering is turned off, so view column indexes stay equal to the COLUMN
        // parameters set below.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // The list's elements become the table's rows. Each child binding maps one bean property
        // to a column, here code to 0, building to 1 and buildingDescription to 2, all shown as
        // String.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${code}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${building}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${buildingDescription}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        // jPanel3 gets a single child later, added with default GridBagConstraints, so jPanel2
        // stays at its preferred size, centred in whatever space the outer layout gives jPanel3.
        jPanel3.setLayout(new GridBagLayout());

        codeLabel.setText("Code:");
        // The field's text follows the code of the table's selected row, so picking a row fills
        // it; building below and buildingDescription further down use the same pattern.
        bindingContext.addBinding(masterTable, "${selectedElement.code}",txtCode,
            "text");
        buildingLabel.setText("Building:");
        bindingContext.addBinding(masterTable, "${selectedElement.building}",txtBuilding, "text");
        buildingDescriptionLabel.setText("Building Description:");
        newButton.setText("New");
        newButton.addActionListener(formListener);
        deleteButton.setText("Delete");
        // Delete starts disabled, and no code in this class enables it again.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        // Button strip: the four buttons sit in one row with preferred gaps between them and a
        // growable gap at the end, and linkSize gives all four the width of the widest one.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(newButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(deleteButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(refreshButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(saveButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.linkSize(new Component[] {deleteButton, newButton, refreshButton, saveButton}, GroupLayout.HORIZONTAL);

        // Vertically the buttons share one baseline, so their labels line up.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(saveButton)
                .add(refreshButton)
                .add(deleteButton)
                .add(newButton))
        );
        // Registered before bindingContext.bind() at the end of the method, like the other two
        // field bindings, so all three are activated together.
        bindingContext.addBinding(masterTable, "${selectedElement.buildingDescription}",txtBuildingDescription,"text");
        // Form grid across: the code field is fixed at 110 pixels after a 70-pixel gap from its
        // label, with a 113-pixel gap after it. The building and description fields start at 213
        // and 212 pixels wide and may grow without limit. The button strip jPanel1 is kept at its
        // preferred size.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(codeLabel)
                .add(70, 70, 70)
                .add(txtCode, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .add(113, 113, 113))
            .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(buildingDescriptionLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(txtBuildingDescription, GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(buildingLabel)
                        .add(59, 59, 59)
                        .add(txtBuilding, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows from the top: the code label is set 3 pixels down beside its field; the building
        // label is set 6 pixels down and its field 3. The description label and field align on a
        // baseline, then a 13-pixel gap precedes the button strip.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(codeLabel))
                    .add(txtCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(buildingLabel))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(txtBuilding, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buildingDescriptionLabel)
                    .add(txtBuildingDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(13, 13, 13)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // jPanel2 is jPanel3's only child; the outer layout stretches jPanel3, not jPanel2.
        jPanel3.add(jPanel2, new GridBagConstraints());

        // Outer layout: the table pane sits above the form panel, both as wide as the container
        // minus edge gaps, with a preferred width of 428 pixels. Vertically the table prefers 148
        // pixels and the form 115, and both may grow.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel3, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Runs after the last addBinding call and activates the table binding and the three field
        // bindings together.
        bindingContext.bind();
    }

    /**
     * One listener for all four buttons: it compares the event source by identity with each button
     * field and forwards to the matching handler; an event from any other source does nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == BuildingForm.this.newButton) {
                BuildingForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == BuildingForm.this.deleteButton) {
                BuildingForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == BuildingForm.this.refreshButton) {
                BuildingForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == BuildingForm.this.saveButton) {
                BuildingForm.this.saveButtonActionPerformed(evt);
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
     * Standalone launcher: it builds the frame on the event dispatch thread, sizes it to the
     * form's preferred size with pack, and exits the JVM when the window closes.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new BuildingForm ());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle(){
        return "Building";
    }
    
    /**
     * These getters return the objects built in initComponents; the list returned by getMasterList
     * is the same instance the table binding uses, so editing it changes the table's rows.
     */
    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }
    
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
     * bean.Building matches the entity named in the query and the element type of list.
     */
    public Class getBeanClass(){
        return bean.Building.class;
    }
    
    
    
    /**
     * Widget fields, all created in initComponents; the button manager is configured but never
     * added to any container in this class.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel buildingDescriptionLabel;
    private JLabel buildingLabel;
    private JLabel codeLabel;
    private JButton deleteButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtBuilding;
    private JTextFieldPallete txtBuildingDescription;
    private JTextFieldPallete txtCode;


    
    /**
     * Data fields set once in initComponents: the entity manager and query that loaded the rows,
     * the observable list shown in the table, and the binding context holding the table and field
     * bindings.
     */
    private EntityManager entityManager;
    private Query query;
    private List<bean.Building> list;
    private BindingContext bindingContext;



}
