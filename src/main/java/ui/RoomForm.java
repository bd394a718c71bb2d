/*
 * Builds a Swing master-detail panel for Room entities: a table lists the rows of a JPA query, and
 * text fields and a building combo edit whichever row is selected. initComponents runs once from
 * the constructor. It loads the room list and the building list, registers every table column and
 * detail field in one BindingContext, lays out the components, and then activates all bindings at
 * once. Button clicks pass through FormListener to per-button handlers that call the inherited
 * record methods. saveRecord is overridden so the combo's code is written onto the selected Room
 * before the shared save runs.
 */
package ui;

import bean.Building;
import bean.Room;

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
 * Panel for listing and editing Room records. The building of a room is picked from a combo of
 * the Building rows and stored as the building's code.
 */
public class RoomForm extends AbstractPanel {
    public RoomForm() {
        initComponents();
    }

    @Override
    protected void saveRecord() {
        // The combo's code is copied onto the bean just before the shared save, so the building
        // stored is the one the combo shows.
        Room room = (Room) getBean();
        // getBean's result is cast to Room, so the selected bean must be a Room. The combo's
        // current code overwrites whatever building string the bean held, even if the user never
        // touched the combo.
        room.setBuilding(cboBuilding.getCode());
        // The shared save runs only after the copy, so the building it persists is the one the
        // combo shows.
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The room query and the building query execute once here;
     * buildings added later reach the combo only when a new form is built.
     */
    private void initComponents() {
        bindingContext = new BindingContext();

        // Both queries are created on this single entity manager, and getEntityManager hands out
        // the same instance.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT r FROM Room r");
        // This wrapped list is the object that getMasterList returns, so adds and removes made
        // through it reach the table.
        list = BindingCollections.observableList(query.getResultList());
        buildingQuery = entityManager.createQuery("SELECT b FROM Building b");
        // Unlike list, this result is kept as a plain list without the observable wrapper.
        buildingList = buildingQuery.getResultList();
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        roomLabel = new JLabel();
        roomDescriptionLabel = new JLabel();
        buildingLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        txtRoom = new JTextFieldPallete();
        txtRoomDescription = new JTextFieldPallete();
        cboBuilding = new JComboBoxPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // A single listener instance serves all four buttons and tells them apart by event source.
        FormListener formListener = new FormListener();
        // All four local buttons are handed to the manager and hidden by it, together with the
        // master table.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);
        // Columns are bound by index (0 code, 1 room, 2 description, 3 building), so reordering is
        // blocked to keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // The room list feeds the table's elements property. Each child binding below adds one
        // column, with COLUMN giving its index and COLUMN_CLASS its type.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${code}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${room}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${roomDescription}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding =
            binding.addChildBinding("${building}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        // The building column shows the raw building string stored on the Room, not the combo's
        // display text.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        // Registered only; the table stays unbound until bindingContext.bind() runs at the end of
        // this method.
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        // Grid rows: 0 code, 1 room, 2 description, 3 building, 4 the button panel spanning both
        // columns. Every cell gets 2 px left and 1 px bottom inset and is anchored west.
        codeLabel.setText("Code:");
        // A fresh constraints object is built for every cell so that no setting carries over. For
        // example, the ipadx of 200 given to a text field would otherwise widen the next label as
        // well.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(codeLabel, gridBagConstraints);
        // The text field follows the code property of the table's selected row.
        bindingContext.addBinding(masterTable, "${selectedElement.code}", txtCode,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx 200 makes each text field 200 px wider than its preferred width, while the labels
        // get no extra padding.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtCode, gridBagConstraints);
        roomLabel.setText("Room:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(roomLabel, gridBagConstraints);
        // The text field follows the room property of the selected row.
        bindingContext.addBinding(masterTable, "${selectedElement.room}", txtRoom,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtRoom, gridBagConstraints);
        roomDescriptionLabel.setText("Description:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(roomDescriptionLabel, gridBagConstraints);
        // The text field follows the roomDescription property of the selected row.
        bindingContext.addBinding(masterTable, "${selectedElement.roomDescription}",
            txtRoomDescription, "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtRoomDescription, gridBagConstraints);
        buildingLabel.setText("Building:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(buildingLabel, gridBagConstraints);
        // Each Building in the combo shows its comboDisplay value. The combo's code follows the
        // selected room's building; the element binding gives the combo its items first.
        binding = new Binding(buildingList, null, cboBuilding, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.building}", cboBuilding,
            "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        // The combo fills its cell horizontally instead of using ipadx, so it stretches to the
        // column width set by the padded text fields.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(cboBuilding, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        // jPanel2 keeps JPanel's default FlowLayout, so the buttons appear left to right in the
        // order they are added.
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
        // Delete is the only one of the four buttons that starts disabled.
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
        // Row 4 places the button panel under the four field rows, and gridwidth 2 spans both the
        // label and field columns.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The table and the form area share one stretchable width, with a preferred size of 532
        // and container gaps on both sides.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the table prefers 162 and the form 150, separated by a related gap. Both can
        // grow up to Short.MAX_VALUE.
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
     * Routes each click to its handler by comparing the event source with the button fields. A
     * button not listed here is ignored.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        /**
         * The source is compared by reference with the four button fields. A source matching none
         * of them does nothing.
         */
        public void actionPerformed(ActionEvent evt) {
            if(evt.getSource() == RoomForm.this.newButton) {
                RoomForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == RoomForm.this.deleteButton) {
                RoomForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == RoomForm.this.refreshButton) {
                RoomForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == RoomForm.this.saveButton) {
                RoomForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    private void refreshButtonActionPerformed(ActionEvent evt) {
        // Forwards to the inherited refreshRecord.
        refreshRecord();
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        // Forwards to the inherited deleteRecord.
        deleteRecord();
    }

    private void newButtonActionPerformed(ActionEvent evt) {
        // Forwards to the inherited newRecord.
        newRecord();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        // Because saveRecord is overridden in this class, a Save click copies the combo's code
        // before the shared save runs.
        saveRecord();
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        // The frame is built on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new RoomForm());
                // Closing the frame exits the JVM.
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                // pack sizes the frame from the panel's preferred layout sizes: 532 wide plus
                // gaps, and 162 plus 150 high plus gaps.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle(){
        // Fixed display title for this panel.
        return "Room";
    }

    /**
     * Hands out the bound table, the same instance given to the button manager.
     */
    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }

    public List getMasterList(){
        // Returns the observable wrapper rather than the raw query result, so changes made by
        // callers show up in the table.
        return list;
    }

    public javax.persistence.EntityManager getEntityManager(){
        return entityManager;
    }

    public javax.persistence.Query getMasterQuery() {
        // Only the room query is exposed; the building query stays private to this form.
        return query;
    }

    /**
     * Entity type matching the "SELECT r FROM Room r" query above.
     */
    public Class getBeanClass(){
        // Entity type matching the "SELECT r FROM Room r" query.
        return Room.class;
    }


    private ButtonManagerPallete buttonManagerPallete1;
    /**
     * The combo's elements come from buildingList, and its code property is bound to the selected
     * room's building.
     */
    private JComboBoxPallete cboBuilding;
    private JLabel buildingLabel;
    private JLabel codeLabel;
    private JButton deleteButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JLabel roomDescriptionLabel;
    private JLabel roomLabel;
    private JButton saveButton;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtRoom;
    private JTextFieldPallete txtRoomDescription;



    private EntityManager entityManager;
    private Query query;
    private List<Room> list;
    /**
     * Runs once during setup to fill the combo.
     */
    private Query buildingQuery;
    /**
     * Read once at construction. Buildings added later reach the combo only when a new form is
     * built.
     */
    private List<Building> buildingList;
    /**
     * Holds the table, field and combo bindings. bind() is called once, after every addBinding
     * call.
     */
    private BindingContext bindingContext;

}
