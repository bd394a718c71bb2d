/*
 * Builds a Swing panel for Template records: a table of every Template above a form with a date
 * picker, percentage, examination type combo box, grading period and score fields, and a row of
 * New, Delete, Refresh and Save buttons. initComponents loads all Templates into an observable
 * list through a JPA query, binds that list to the table's columns and binds each input to a
 * property of the selected row. It then lays everything out and binds the whole context only at
 * the end. Button presses pass through one FormListener to the inherited record methods, and the
 * getters expose the table, list, entity manager, query and bean class.
 */
package ui;

import bean.Template;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;

import service.util.WSPersistenceEntityManager;

/**
 * Extends AbstractPanel, which supplies the newRecord, deleteRecord, refreshRecord and saveRecord
 * methods the handlers call.
 */
public class TemplateForm extends AbstractPanel {

    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calDate;
    private JComboBoxPallete cboExaminationType;
    private JLabel dateLabel;
    private JButton deleteButton;
    /**
     * Obtained from WSPersistenceEntityManager.getInstance(), the same call SubjectForm makes.
     */
    private EntityManager entityManager;
    private JLabel examinationTypeLabel;
    private JLabel gradingPeriodLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Observable wrapper around the query's result. It is the element source of the table binding
     * and is returned by getMasterList.
     */
    private List<Template> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel percentageLabel;
    /**
     * JPQL query for every Template entity. It runs once during construction.
     */
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel scoreLabel;
    private JTextFieldPallete txtGradingPeriod;
    private JTextFieldPallete txtPercentage;
    private JTextFieldPallete txtScore;
    private BindingContext bindingContext;

    /** Creates new form TemplateForm */
    public TemplateForm() {
        // Only initComponents runs here, and all setup, including the database query, happens
        // inside it.
        initComponents();
    }

    private void initComponents() {
        bindingContext = new BindingContext();

        // The entity manager must be set before the query is built. The query runs immediately, so
        // list holds the Templates present when the form is constructed, and holds an empty list
        // if there are none.
        entityManager = WSPersistenceEntityManager.getInstance();

        query = entityManager.createQuery("SELECT t FROM Template t");
        list = BindingCollections.observableList(query.getResultList());

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        dateLabel = new JLabel();
        calDate = new JCalendarPallete();
        percentageLabel = new JLabel();
        txtPercentage = new JTextFieldPallete();
        examinationTypeLabel = new JLabel();
        cboExaminationType = new JComboBoxPallete();
        gradingPeriodLabel = new JLabel();
        txtGradingPeriod = new JTextFieldPallete();
        scoreLabel = new JLabel();
        txtScore = new JTextFieldPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();

        FormListener formListener = new FormListener();

        // Registers the same four button instances that FormListener checks, plus the master
        // table, with the button manager.
        buttonManagerPallete1.setBtnDelete(deleteButton);

        buttonManagerPallete1.setBtnNew(newButton);

        buttonManagerPallete1.setBtnRefresh(refreshButton);

        buttonManagerPallete1.setBtnSave(saveButton);

        // Only calDate and cboExaminationType are handed to the manager, through its
        // setDisableOnRefresh1 and setDisableOnRefresh10 setters. The three text fields are not
        // registered.
        buttonManagerPallete1.setDisableOnRefresh1(calDate);

        buttonManagerPallete1.setDisableOnRefresh10(cboExaminationType);

        // All four hide flags are set to true here, whereas SubjectForm sets only the delete flag.
        buttonManagerPallete1.setHideDeleteButton(true);

        buttonManagerPallete1.setHideNewButton(true);

        buttonManagerPallete1.setHideRefreshButton(true);

        buttonManagerPallete1.setHideSaveButton(true);

        buttonManagerPallete1.setMasterTable(masterTable);

        // Column reordering is turned off so the visible column order always matches the COLUMN
        // indexes in the bindings below.
        masterTable.getTableHeader().setReorderingAllowed(false);

        // Every column, including date, percentage and score, is declared String.class. JTable
        // therefore renders each cell with its generic Object renderer, showing the value's
        // toString text rather than a date or number format.
        Binding binding = new Binding(list,null,masterTable,"elements");
        Binding childBinding = binding.addChildBinding("${date}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${percentage}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${examinationType}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${gradingPeriod}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${score}",null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);

        // Added to the context but not bound here. Unlike in SubjectForm, the table receives its
        // rows only when bindingContext.bind() runs at the end.
        bindingContext.addBinding(binding);

        masterScrollPane.setViewportView(masterTable);

        jPanel3.setLayout(new GridBagLayout());

        dateLabel.setText("Date:");

        // Each input follows the table's selected row through selectedElement. The date picker
        // binds through its date property and the text fields through text.
        bindingContext.addBinding(masterTable,"${selectedElement.date}",calDate,"date");

        percentageLabel.setText("Percentage:");

        bindingContext.addBinding(masterTable,"${selectedElement.percentage}",txtPercentage,"text");

        examinationTypeLabel.setText("Examination Type:");

        // The combo box offers four fixed strings. It is bound through JComboBoxPallete's code
        // property, not through the selected item.
        cboExaminationType.setModel(new DefaultComboBoxModel(
            new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        bindingContext.addBinding(masterTable,"${selectedElement.examinationType}",cboExaminationType,"code");

        gradingPeriodLabel.setText("Grading Period:");

        bindingContext.addBinding(masterTable,"${selectedElement.gradingPeriod}",txtGradingPeriod,"text");

        scoreLabel.setText("Score:");

        bindingContext.addBinding(masterTable,"${selectedElement.score}",txtScore,"text");

        newButton.setText("New");
        newButton.addActionListener(formListener);

        deleteButton.setText("Delete");
        // Delete starts disabled. New, Refresh and Save start enabled.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        // The buttons sit left to right with related-size gaps between them. A trailing gap that
        // can grow to Short.MAX_VALUE absorbs extra width, so the buttons stay left-aligned.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(newButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(deleteButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(refreshButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(saveButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // linkSize gives the four buttons one shared width, that of the widest, so relabelling any
        // one button resizes all of them.
        jPanel2Layout.linkSize(new Component[] {deleteButton, newButton, refreshButton, saveButton}, GroupLayout.HORIZONTAL);

        // Vertically the four buttons are aligned on their text baseline in a single row.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(saveButton)
                .add(refreshButton)
                .add(deleteButton)
                .add(newButton))
        );

        // Each row starts with a 43-pixel gap, then the label, a fixed gap that differs per row,
        // and the field at a fixed preferred width. A field's left edge therefore depends on its
        // label's width plus that gap, so changing a label's text moves its field.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(dateLabel)
                .add(65, 65, 65)
                .add(calDate, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
            .add(jPanel1Layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(percentageLabel)
                .add(33, 33, 33)
                .add(txtPercentage, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
            .add(jPanel1Layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(examinationTypeLabel)
                .add(3, 3, 3)
                .add(cboExaminationType, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE))
            .add(jPanel1Layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(gradingPeriodLabel)
                .add(18, 18, 18)
                .add(txtGradingPeriod, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE))
            .add(jPanel1Layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(scoreLabel)
                .add(61, 61, 61)
                .add(txtScore, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE))
            .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // Rows are stacked with 3-pixel gaps, and each label is pushed down 3 or 4 pixels beside
        // its field. The button panel follows 10 pixels below the score row.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(dateLabel))
                    .add(calDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(percentageLabel))
                    .add(txtPercentage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(examinationTypeLabel))
                    .add(cboExaminationType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(gradingPeriodLabel))
                    .add(txtGradingPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(scoreLabel))
                    .add(txtScore, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // jPanel1 goes into jPanel3's GridBagLayout with default constraints, so the form stays
        // centred at its preferred size as jPanel3 grows.
        jPanel3.add(jPanel1, new GridBagConstraints());

        // The table pane and jPanel3 share the full width, each preferring 503 pixels. Unlike in
        // SubjectForm, both can grow vertically, starting from 137 and 161 pixels.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel3, GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Binds every binding in the context, the table's included, once all components and
        // layouts exist.
        bindingContext.bind();
    }

    // Dispatches button events to their handlers.
    private class FormListener implements ActionListener {

        FormListener() {
        }

        /**
         * Matches the event source by identity against the four buttons, and drops an event from
         * any other source. Each private handler below only forwards to the inherited record
         * method.
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                TemplateForm.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                TemplateForm.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                TemplateForm.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                TemplateForm.this.saveButtonActionPerformed(evt);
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
        // Creates the panel on the event dispatch thread, so the query in the constructor also
        // runs there, before pack sizes the frame.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new TemplateForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    public String getTitle() {
        return "Template";
    }

    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the same observable list the table is bound to, not a copy.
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

    public Class getBeanClass() {
        // Template.class matches the entity that the master query selects.
        return Template.class;
    }


}
