/*
 * Builds an editing panel for Asset records. The constructor runs "SELECT a FROM Asset a" once
 * through the entity manager from WSPersistenceEntityManager and wraps the result in an observable
 * list. That list is bound to a four-column table, and text fields and a calendar are bound to
 * whichever row is selected. The New, Delete, Refresh and Save buttons all report to one
 * FormListener, which hands each click to the inherited newRecord, deleteRecord and refreshRecord
 * or to the saveRecord override here. The table, list, entity manager, query and entity class are
 * handed out through getters.
 */
package ui;

import bean.Asset;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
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
 * Panel for listing and editing Asset records: code, asset name, date acquired and cost.
 */
public class AssetForm extends AbstractPanel {
    /**
     * All building happens in initComponents, so the query runs and the table fills as soon as the
     * panel is constructed.
     */
    public AssetForm() {
        initComponents();
    }

    /**
     * Overrides the shared save only to push the calendar's date onto the selected Asset first;
     * everything else is left to super.saveRecord.
     */
    @Override
    protected void saveRecord() {
        // The dateAcquired calendar's date is copied onto the bean just before the shared save, so
        // the record stored holds what the fields show. With no record selected there is nothing to
        // copy.
        Asset asset = (Asset) getBean();
        if (asset != null) {
            asset.setDateAcquired(calDateAcquired.getDate());
        }
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The queries execute once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        // The entity manager is kept in a field so that getEntityManager returns the same one the
        // query was created on.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT a FROM Asset a");
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        assetLabel = new JLabel();
        dateAcquiredLabel = new JLabel();
        costLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        txtAsset = new JTextFieldPallete();
        calDateAcquired = new JCalendarPallete();
        txtCost = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        FormListener formListener = new FormListener();
        // buttonManagerPallete1 receives each of the four buttons, a true hide flag for each, and
        // the master table the buttons work on.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 for code, 1 for asset, 2 for dateAcquired, 3 for cost), so
        // reordering is blocked to keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // The list is the source and the table's "elements" property the target, so each Asset in
        // list becomes one table row; the child bindings below choose which property fills each
        // column.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${code}", null);
        // COLUMN_CLASS declares each column's type to the table: String for code and asset, Date
        // for dateAcquired and Double for cost.
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${asset}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${dateAcquired}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);
        childBinding =
            binding.addChildBinding("${cost}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Double.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        // jPanel1 holds the edit form, laid out on a GridBagLayout below the table.
        jPanel1.setLayout(new GridBagLayout());

        // Grid rows: 0 code, 1 asset, 2 dateAcquired, 3 cost, 4 the button panel spanning both
        // columns. Every cell gets 2 px left and 1 px bottom inset and is anchored west.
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
        // Each field binding reads from the table's selected element, so changing the selection
        // refreshes all four editors together.
        bindingContext.addBinding(masterTable, "${selectedElement.code}", txtCode,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx 200 widens each text field by 200 px beyond its preferred width; the calendar in
        // row 2 gets only 4 px.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCode, gridBagConstraints);
        assetLabel.setText("Asset:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(assetLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.asset}", txtAsset,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtAsset, gridBagConstraints);
        dateAcquiredLabel.setText("Date Acquired:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(dateAcquiredLabel, gridBagConstraints);
        // The calendar is bound on its "date" property rather than "text", matching the Date type
        // declared for column 2.
        bindingContext.addBinding(masterTable, "${selectedElement.dateAcquired}", calDateAcquired,
            "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(calDateAcquired, gridBagConstraints);
        costLabel.setText("Cost:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(costLabel, gridBagConstraints);
        // A decimal field: text that is not a number is refused on Save.
        txtCost.setDataType(JTextFieldPallete.DECIMAL);
        // cost is declared a Double in column 3 but is bound here to the field's "text" property.
        bindingContext.addBinding(masterTable, "${selectedElement.cost}", txtCost,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCost, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete starts disabled; the same button was handed to buttonManagerPallete1 above.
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
        // gridwidth 2 lets the button row span both the label column and the field column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the form and the table share one column between container gaps; each
        // prefers 532 px and can grow to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the table comes first at a preferred 162 px, then a related gap, then the
        // form at 150 px; both can stretch.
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
     * Routes all four buttons through one listener by comparing the event source by identity; an
     * event from any other source matches no branch and does nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == AssetForm.this.newButton) {
                AssetForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == AssetForm.this.deleteButton) {
                AssetForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == AssetForm.this.refreshButton) {
                AssetForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == AssetForm.this.saveButton) {
                AssetForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * The four handlers below only forward to the record methods, so changing what a button does
     * means overriding the record method, as saveRecord does.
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
     * Runs the panel alone in a frame built on the event dispatch thread; pack sizes the frame
     * from the layout's preferred sizes, and closing it exits the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new AssetForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * Fixed title for this panel.
     */
    public String getTitle() {
        return "Asset Management";
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the same observable list the table is bound to, typed as a raw List.
     */
    public List getMasterList() {
        return list;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * The query returned here has already been run once, and list wraps that result.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Entity type matching the "SELECT a FROM Asset a" query above.
     */
    public Class getBeanClass() {
        return Asset.class;
    }

    /**
     * Components created once in initComponents and kept for the bindings, the layout and the
     * listener.
     */
    private JLabel assetLabel;
    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calDateAcquired;
    private JLabel codeLabel;
    private JLabel costLabel;
    private JLabel dateAcquiredLabel;
    private JButton deleteButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtAsset;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtCost;

    /**
     * entityManager, query and list are set once in initComponents and returned by the getters;
     * bindingContext holds every binding the form adds.
     */
    private EntityManager entityManager;
    private Query query;
    /**
     * Typed List<Asset> here but handed out raw by getMasterList.
     */
    private List<Asset> list;
    private BindingContext bindingContext;
}
