/*
 * Builds a Swing panel that lists every Eventholiday row in a table and edits the selected row
 * through an id field, a calendar and a description field. The data path runs from the JPA query
 * result, through an observable list and a three-column table binding, to bindings that copy the
 * selected row's properties into the edit fields. Each button click goes through FormListener to a
 * small handler, which calls the inherited newRecord, deleteRecord, refreshRecord or saveRecord.
 * The getters return the table, list, entity manager, query and entity class that initComponents
 * creates.
 */
package ui;

import bean.Eventholiday;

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
 * Panel for listing and editing Eventholiday records. The id is generated on save, so its field
 * only shows it; the date is picked with a calendar.
 */
public class HolidayForm extends AbstractPanel {
    /**
     * All setup, including running the database query, happens here, so building the panel reads
     * the Eventholiday rows right away.
     */
    public HolidayForm() {
        initComponents();
    }

    @Override
    protected void saveRecord() {
        // Copy the calendar's date into the bean before the shared save, so the bean carries the
        // date shown on screen.
        Eventholiday holiday = (Eventholiday) getBean();
        holiday.setDate(calDate.getDate());
        // The setter must run before the super call, so the shared save sees the calendar's date.
        super.saveRecord();
    }

    /**
     * Runs once from the constructor. The query executes once here, and the observable wrapper
     * lets the table see adds and removes made through the list.
     */
    private void initComponents() {
        // The context is created first because every addBinding call below registers its binding
        // in it.
        bindingContext = new BindingContext();

        // The entity manager comes from WSPersistenceEntityManager.getInstance(). getEntityManager
        // returns this same reference, and getMasterQuery returns the query built from it.
        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT e FROM Eventholiday e");
        // getResultList runs the query now, so the list holds the rows as they were when the panel
        // was built. Changes made through this wrapper notify the table binding.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        idLabel = new JLabel();
        dateLabel = new JLabel();
        descriptionLabel = new JLabel();
        txtId = new JTextFieldPallete();
        calDate = new JCalendarPallete();
        txtDescription = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        // One listener serves all four buttons and tells them apart by event source.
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
        // Columns are bound by index (0 id, 1 date, 2 description), so reordering is blocked to
        // keep the header matching those indices.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // The table's elements property is bound to list, so each list element is one table row.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding =
            binding.addChildBinding("${id}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        // JTable chooses a default renderer from the column class. Integer gives a right-aligned
        // number and Date gives a date renderer, so each class must match the type of the bound
        // property.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        childBinding =
            binding.addChildBinding("${date}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        // Column 1 holds the date as a Date, matching the Date that saveRecord copies from the
        // calendar.
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);
        childBinding =
            binding.addChildBinding("${description}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        // jPanel1 holds the edit fields and the button row below the table.
        jPanel1.setLayout(new GridBagLayout());

        // Grid rows: 0 id, 1 date, 2 description, 3 the button panel spanning both columns. Every
        // cell gets 2 px left and 1 px bottom inset and is anchored west.
        idLabel.setText("Id:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(idLabel, gridBagConstraints);
        // The id is generated on save, so the field shows it and cannot be typed into.
        txtId.setEditable(false);
        // The id text tracks the id of whichever row is selected in masterTable.
        bindingContext.addBinding(masterTable, "${selectedElement.id}", txtId,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // ipadx adds width to the field's minimum size. The id field gets 50 px, the calendar 4 px
        // and the description field 200 px.
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtId, gridBagConstraints);
        dateLabel.setText("Date:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(dateLabel, gridBagConstraints);
        // The calendar's date property follows the selected row's date. saveRecord still reads
        // calDate.getDate() directly before saving.
        bindingContext.addBinding(masterTable, "${selectedElement.date}", calDate,
            "date");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(calDate, gridBagConstraints);
        descriptionLabel.setText("Description:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(descriptionLabel, gridBagConstraints);
        bindingContext.addBinding(masterTable, "${selectedElement.description}", txtDescription,
            "text");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        // The description field gets the largest padding of the three edit fields.
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(txtDescription, gridBagConstraints);
        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);
        deleteButton.setText("Delete");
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
        gridBagConstraints.gridy = 3;
        // gridwidth 2 makes the button panel span both the label column and the field column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 1, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        // With GroupLayout from the swing-layout library, the table sits on top and the form
        // below. Both share one width, with a preferred size of 532 that can grow to
        // Short.MAX_VALUE. Vertically the table prefers 162 and the form 150, with a related gap
        // between them.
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
        // Activates the table binding and the field bindings together, so it must stay after
        // every addBinding call.
        bindingContext.bind();
    }

    /**
     * Routes each click to its handler by comparing the event source with the button fields. A
     * button not listed here is ignored.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            // The == test compares identity with the exact button objects held in the fields, so
            // only these four instances match.
            if(evt.getSource() == HolidayForm.this.newButton) {
                HolidayForm.this.newButtonActionPerformed(evt);
            } else if(evt.getSource() == HolidayForm.this.deleteButton) {
                HolidayForm.this.deleteButtonActionPerformed(evt);
            } else if(evt.getSource() == HolidayForm.this.refreshButton) {
                HolidayForm.this.refreshButtonActionPerformed(evt);
            } else if(evt.getSource() == HolidayForm.this.saveButton) {
                HolidayForm.this.saveButtonActionPerformed(evt);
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

    /**
     * This calls this class's saveRecord override, so the calendar date is copied onto the bean
     * before the inherited save runs.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        saveRecord();
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        // invokeLater defers building the frame until the event dispatch thread runs the Runnable.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new HolidayForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                // pack sizes the frame to the layout's preferred sizes: 532 wide plus the
                // container gaps, and 162 plus 150 high plus the gaps.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle(){
        // This fixed text is the panel's title.
        return "Holiday";
    }

    public javax.swing.JTable getMasterTable(){
        return masterTable;
    }

    public List getMasterList(){
        // This returns the observable wrapper, not the raw query result, so changes made through
        // it reach the table binding.
        return list;
    }

    public javax.persistence.EntityManager getEntityManager(){
        // This is the same entity manager that created the master query.
        return entityManager;
    }

    public javax.persistence.Query getMasterQuery() {
        // This is the query object whose results filled list during initComponents.
        return query;
    }

    /**
     * Entity type matching the "SELECT e FROM Eventholiday e" query above.
     */
    public Class getBeanClass(){
        // The entity class must match both the query and the cast in saveRecord.
        return Eventholiday.class;
    }


    /**
     * This manager receives the four buttons and the master table in initComponents.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    /**
     * The date entry field. Its date property is bound to the selected row, and saveRecord reads
     * it.
     */
    private JCalendarPallete calDate;
    private JLabel dateLabel;
    private JButton deleteButton;
    private JLabel descriptionLabel;
    private JLabel idLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane masterScrollPane;
    /**
     * The table is shared by the row binding, the three field bindings and the button manager.
     */
    private JTable masterTable;
    private JButton newButton;
    private JButton refreshButton;
    private JButton saveButton;
    private JTextFieldPallete txtDescription;
    private JTextFieldPallete txtId;



    private EntityManager entityManager;
    private Query query;
    /**
     * Holds Eventholiday entities from the master query, wrapped as an observable list.
     */
    private List<Eventholiday> list;
    /**
     * Holds the table binding and the three field bindings. All of them start only when bind()
     * runs at the end of initComponents.
     */
    private BindingContext bindingContext;

}
