/*
 * Builds a Swing master/detail panel for editing Course entities, which can also run on its own
 * through main. Construction runs a JPA query for every Course and wraps the result in an
 * observable list. That list feeds a four-column table, and the selected row feeds four text
 * fields. Button clicks go through one shared listener to the inherited newRecord, deleteRecord,
 * refreshRecord and saveRecord operations. The overridden accessors give the superclass the same
 * table, list, entity manager, query and bean class that initComponents creates, so every fetch
 * and edit works on one shared list.
 */
package ui;

import bean.Course;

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
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import report.CourseReport;

import service.util.WSPersistenceEntityManager;

import ui.subpanel.CourseSubjectSubPanel;

/**
 * Master/detail panel for maintaining courses and their subjects.
 */
public class CourseForm extends AbstractPanel {

    private ButtonManagerPallete buttonManagerPallete1;
    private JLabel codeLabel;
    private JLabel courseDescriptionLabel;
    private JLabel courseNameLabel;
    private CourseSubjectSubPanel courseSubjectSubPanel1;
    private JButton deleteButton;
    /**
     * Comes from WSPersistenceEntityManager.getInstance(), and query is created from it, so the
     * query and any persisting through getEntityManager() use the same manager.
     */
    private EntityManager entityManager;
    private JLabel headLabel;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Filled once, when initComponents runs the query; it is the list the table binding shows and
     * the one getMasterList returns.
     */
    private List<Course> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JTabbedPane tabChild;
    private JTextFieldPallete txtCode;
    private JTextFieldPallete txtCourseName;
    private JTextFieldPallete txtDescription;
    private JTextFieldPallete txtHead;
    /**
     * Holds the table binding and the four text-field bindings; none of them is live until bind()
     * runs at the end of initComponents.
     */
    private BindingContext bindingContext;

    public void report(){
       // Makes a new CourseReport on each call, so no report state is kept between calls.
       CourseReport report = new CourseReport();
       report.showReport();
    }
    
    public CourseForm() {
        // initComponents must run first: it sets every field and binding that initSubRecords and
        // the accessors may read.
        initComponents();
        initSubRecords();
    }

    @Override
    protected void runRobot(AbstractRobotTester robot) {
        // Lets the superclass run its own steps before this script starts. mainNewButton,
        // mainSaveButton and mainRefreshButton are inherited; the four buttons built in this class
        // are not used here.
        super.runRobot(robot);
        robot.clickButton(mainNewButton);
        robot.typeText(txtCode, "BSCS");
        robot.typeText(txtHead, "MR. JUAN SANTOS");
        robot.typeText(txtCourseName, "BS COMPUTER SCIENCE");
        robot.typeText(txtDescription, "BACHELOR OF SCIENCE IN COMPUTER PROGRAMMING");
        // Makes tab 0, the Course Subjects tab, active before saving.
        robot.setActiveTab(tabChild, 0, courseSubjectSubPanel1);
        // Saves, then refreshes, so the list is fetched again after the new course is stored.
        robot.clickButton(mainSaveButton);
        robot.clickButton(mainRefreshButton);
    }

    private void initComponents() {
        bindingContext = new BindingContext();

        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        entityManager = WSPersistenceEntityManager.getInstance();
        // JPQL over the Course entity with no filter or ordering, so every stored course is
        // loaded.
        query = entityManager.createQuery("SELECT c FROM Course c");
        // Runs the query once, at construction; rows added elsewhere show up only after a refresh.
        // Wrapping the result as an observable list lets the table binding see later additions and
        // removals.
        list = BindingCollections.observableList(query.getResultList());
        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        codeLabel = new JLabel();
        headLabel = new JLabel();
        courseNameLabel = new JLabel();
        courseDescriptionLabel = new JLabel();
        txtCode = new JTextFieldPallete();
        txtCourseName = new JTextFieldPallete();
        txtDescription = new JTextFieldPallete();
        txtHead = new JTextFieldPallete();
        tabChild = new JTabbedPane();
        courseSubjectSubPanel1 = new CourseSubjectSubPanel();

        FormListener formListener = new FormListener();

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        // Delete starts disabled, since no row is selected when the panel opens.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        jPanel2.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        jPanel2.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        jPanel2.add(saveButton);

        // The pallete is handed all four buttons and the master table. All four hide flags are set
        // to true.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Binds each element of list to one table row. Each child binding below maps one Course
        // property to a column index: code 0, courseName 1, courseDescription 2, head 3. This
        // order differs from the order of the text fields in the form grid.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding codeBinding = binding.addChildBinding("${code}", null);
        codeBinding.putParameter(ParameterKeys.COLUMN, 0);
        codeBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        Binding courseNameBinding = binding.addChildBinding("${courseName}", null);
        courseNameBinding.putParameter(ParameterKeys.COLUMN, 1);
        courseNameBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        Binding courseDescriptionBinding = binding.addChildBinding("${courseDescription}", null);
        courseDescriptionBinding.putParameter(ParameterKeys.COLUMN, 2);
        courseDescriptionBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        Binding headBinding = binding.addChildBinding("${head}", null);
        headBinding.putParameter(ParameterKeys.COLUMN, 3);
        headBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        masterScrollPane.setViewportView(masterTable);

        // The form is a grid. Row 0 holds the Code label, txtCode, the Head label and txtHead in
        // columns 0 to 3. Rows 1 and 2 put a label in column 0 and a field spanning columns 1 to
        // 3.
        jPanel1.setLayout(new GridBagLayout());

        codeLabel.setText("Code:");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(codeLabel, gridBagConstraints1);

        headLabel.setText("Head:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 17, 2, 0);
        jPanel1.add(headLabel, gridBagConstraints1);

        courseNameLabel.setText("Course Name:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(courseNameLabel, gridBagConstraints1);


        courseDescriptionLabel.setText("Description:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(courseDescriptionLabel, gridBagConstraints1);

        // Shows the code of the row selected in masterTable. The other three fields use the same
        // pattern with their own properties.
        bindingContext.addBinding(masterTable, "${selectedElement.code}", txtCode, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        // ipadx adds 40 pixels to the code field's minimum width; the head field below gets 200.
        gridBagConstraints1.ipadx = 40;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtCode, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.courseName}", txtCourseName, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        // A gridwidth of 3 with HORIZONTAL fill stretches the name field across columns 1 to 3,
        // under both code cells and the Head label.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtCourseName, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.courseDescription}", txtDescription, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtDescription, gridBagConstraints1);

        bindingContext.addBinding(masterTable, "${selectedElement.head}", txtHead, "text");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 200;
        gridBagConstraints1.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(txtHead, gridBagConstraints1);

        // Gives the subject sub-panel a preferred size of 444 by 262, with minimum 0 and no upper
        // limit, so it can shrink or grow inside its tab.
        GroupLayout layout1 = new GroupLayout(courseSubjectSubPanel1);
        courseSubjectSubPanel1.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(0, 444, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(0, 262, Short.MAX_VALUE)
        );
        tabChild.addTab("Course Subjects", courseSubjectSubPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Table, form and tabs share one column between container gaps. Each has a preferred width
        // of 449 and may grow without bound.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, tabChild, GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                    .add(jPanel1, GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom: the table is held at a height of 122, the form keeps its preferred
        // height, and the tab pane takes the remaining space, preferring 290.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tabChild, GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Called only after every binding has been added to the context, so all five bindings go
        // live together.
        bindingContext.bind();

    }

    /**
     * One listener serves all four buttons. It picks the action by comparing the event source with
     * each button field by identity, so a button not listed here is ignored.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == CourseForm.this.newButton) {
                CourseForm.this.newButtonActionPerformed(evt);
            }
            else if (evt.getSource() == CourseForm.this.deleteButton) {
                CourseForm.this.deleteButtonActionPerformed(evt);
            }
            else if (evt.getSource() == CourseForm.this.refreshButton) {
                CourseForm.this.refreshButtonActionPerformed(evt);
            }
            else if (evt.getSource() == CourseForm.this.saveButton) {
                CourseForm.this.saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * These four handlers only forward to the inherited record operations; the event object is not
     * used.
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

    public static void main(String[] args) {
        // Builds and shows the frame on the event-dispatch thread. EXIT_ON_CLOSE ends the JVM when
        // the window closes.
        EventQueue.invokeLater(
                new Runnable() {

                    public void run() {
                        JFrame frame = new JFrame();
                        frame.setContentPane(new CourseForm());
                        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                        frame.pack();
                        frame.setVisible(true);
                    }
                });
    }

    @Override
    public String getTitle() {
        return "Course";
    }

    @Override
    public JTable getMasterTable() {
        return masterTable;
    }

    @Override
    public List getMasterList() {
        return list;
    }

    @Override
    public EntityManager getEntityManager() {
        return entityManager;
    }

    @Override
    public Query getMasterQuery() {
        return query;
    }

    @Override
    public Class getBeanClass() {
        return Course.class;
    }
}
