/*
 * Swing panel for recording book loans, built as two tabs. The Borrowing tab lists every
 * BorrowedBooks row, shows the selected row in editors, and has New, Delete, Refresh and Save
 * buttons. The Search Books tab lists Librarybooks rows narrowed by a title prefix. JPA queries on
 * the shared entity manager fill observable lists, and Beans Binding carries them into the tables,
 * the editors and the librarian combo. All clicks pass through one FormListener to the record
 * methods, and saveRecord copies the calendars and the librarian code into the bean before the
 * inherited save.
 */
package ui;

import bean.BorrowedBooks;
import bean.Faculty;
import bean.Librarybooks;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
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
import java.util.GregorianCalendar;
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

import util.DBClient;

/**
 * The record operations come from AbstractPanel; this subclass supplies the master table, list,
 * query, entity manager and bean class through the overridden getters, and adds the book search.
 */
public class BorrowedBooksForm extends AbstractPanel {

    /**
     * Widgets, queries and bindings are all built before the constructor returns, so main can
     * place a new instance straight into a frame.
     */
    public BorrowedBooksForm() {
        initComponents();
    }
    
    /**
     * Scripted walkthrough: it runs the inherited steps first, then presses New, fills the three
     * text fields, the three calendars and the librarian code, presses Save and then Refresh, and
     * finally switches to the book tab and runs a title search.
     */
    @Override
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        robot.clickButton(mainNewButton);
        robot.typeText(txtBookTitle,"ARTIFICIAL MINDS");
        robot.typeText(txtStudentNumber,"071518");
        robot.typeText(txtStudentName,"MARCO DELGADO");
        // GregorianCalendar counts months from zero, so a month argument of 0 selects the first
        // month of the year.
        robot.setDate(calDateBorrowed,new GregorianCalendar(1982, 0, 1).getTime());
        robot.setDate(calDueDate,new GregorianCalendar(1981, 0, 1).getTime());
        // The librarian is picked by code, the same combo property that the selected row's
        // librarian value is bound to in initComponents.
        robot.setCode(cboLibrarian,"1");
        robot.setDate(calDateReturned,new GregorianCalendar(1981, 0, 1).getTime());
        robot.clickButton(mainSaveButton);     
        robot.clickButton(mainRefreshButton);
        // Index 1 is Search Books, because Borrowing is added to tabMain first, at index 0, and
        // Search Books second.
        robot.setActiveTab(tabMain,1);
        robot.typeText(txtSearchBooks,"ARTIFICIAL MINDS");
        robot.clickButton(btnSearchBooks);          
    }
    
    private void initComponents() {        
        // The context has to exist before any binding is added to it, and the bindings registered
        // on it take effect together when bindingContext.bind() runs at the end of this method.
        bindingContext = new BindingContext();
        // Opening the form takes the entity manager the forms share and runs three queries.
        // Constructing this panel therefore needs the database reachable, and a failure surfaces
        // from the constructor.
        entityManager = WSPersistenceEntityManager.getInstance();
        // Unfiltered query over every borrowing record; getMasterQuery hands this same Query
        // object out.
        query = entityManager.createQuery("SELECT b FROM BorrowedBooks b");
        // Wrapping the result in an observable list lets the masterTable binding follow later
        // additions to and removals from the list.
        list = BindingCollections.observableList(query.getResultList());


        buttonManagerPallete1 = new ButtonManagerPallete();
        librarybooksQuery = entityManager.createQuery("SELECT l FROM Librarybooks l");
        // Book and faculty lists are loaded once here and back the search table and the librarian
        // combo. The book list is observable, so the book search refills the search table.
        librarybooksList = BindingCollections.observableList(librarybooksQuery.getResultList());
        facultyQuery = entityManager.createQuery("SELECT f FROM Faculty f");
        facultyList = facultyQuery.getResultList();
        tabMain = new JTabbedPane();
        borrowingTab = new JPanel();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        bookTitleLabel = new JLabel();
        txtBookTitle = new JTextFieldPallete();
        studentNumberLabel = new JLabel();
        txtStudentNumber = new JTextFieldPallete();
        studentNameLabel = new JLabel();
        txtStudentName = new JTextFieldPallete();
        dateBorrowedLabel = new JLabel();
        calDateBorrowed = new JCalendarPallete();
        dueDateLabel = new JLabel();
        calDueDate = new JCalendarPallete();
        dateReturnedLabel = new JLabel();
        calDateReturned = new JCalendarPallete();
        librarianLabel = new JLabel();
        cboLibrarian = new JComboBoxPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        searchBooksTab = new JPanel();
        masterScrollPane1 = new JScrollPane();
        masterTable1 = new JTable();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jLabel1 = new JLabel();
        txtSearchBooks = new JTextFieldPallete();
        btnSearchBooks = new JButton();

        FormListener formListener = new FormListener();

        // The manager gets the four record buttons, the master table and the four calendar and
        // combo widgets; this method only hands them over, and what it does with them is decided
        // inside ButtonManagerPallete.
        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(calDateBorrowed);
        buttonManagerPallete1.setDisableOnRefresh10(calDateReturned);
        buttonManagerPallete1.setDisableOnRefresh2(calDueDate);
        buttonManagerPallete1.setDisableOnRefresh3(cboLibrarian);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // With reordering off, the on-screen column positions stay equal to the COLUMN indexes
        // given in the bindings below.
        masterTable.getTableHeader().setReorderingAllowed(false);

        // Each child binding maps one BorrowedBooks property to a column: studentNumber 0,
        // studentName 1, bookTitle 2, dateBorrowed 3, dueDate 4, dateReturned 5, librarian 6. All
        // seven, the date columns included, declare String as their column class.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding columnBinding = binding.addChildBinding("${studentNumber}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 0);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${studentName}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 1);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${bookTitle}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 2);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${dateBorrowed}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 3);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${dueDate}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 4);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${dateReturned}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 5);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${librarian}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 6);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);

        masterScrollPane.setViewportView(masterTable);

        jPanel3.setLayout(new GridBagLayout());

        bookTitleLabel.setText("Book Title:");

        // Master-detail bindings: each editor follows one property of the row selected in
        // masterTable, so choosing a row fills the three text fields, the three calendars and the
        // librarian combo from that record.
        bindingContext.addBinding(masterTable, "${selectedElement.bookTitle}", txtBookTitle, "text");
        studentNumberLabel.setText("Student Number:");

        bindingContext.addBinding(masterTable, "${selectedElement.studentNumber}", txtStudentNumber, "text");
        studentNameLabel.setText("Student Name:");

        bindingContext.addBinding(masterTable, "${selectedElement.studentName}", txtStudentName, "text");
        dateBorrowedLabel.setText("Date Borrowed:");

        bindingContext.addBinding(masterTable, "${selectedElement.dateBorrowed}", calDateBorrowed, "date");
        dueDateLabel.setText("Due Date:");

        bindingContext.addBinding(masterTable, "${selectedElement.dueDate}", calDueDate, "date");
        dateReturnedLabel.setText("Date Returned:");

        bindingContext.addBinding(masterTable, "${selectedElement.dateReturned}", calDateReturned, "date");
        librarianLabel.setText("Librarian:");

        // The combo's items come from the faculty list loaded at startup, each shown by its
        // comboDisplay property; the binding after it ties the selected row's librarian value to
        // the combo's code.
        binding = new Binding(facultyList, null, cboLibrarian, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.librarian}", cboLibrarian, "code");
        newButton.setText("New");
        newButton.addActionListener(formListener);

        deleteButton.setText("Delete");
        // Delete starts out disabled; it is wired to the same listener as the other buttons.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        // Button strip: the four buttons in one row with related-size gaps between them, and space
        // to spare left on the right.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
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

        // linkSize along HORIZONTAL gives all four buttons one common width, the largest preferred
        // width among them.
        jPanel2Layout.linkSize(new Component[] {deleteButton, newButton, refreshButton, saveButton}, GroupLayout.HORIZONTAL);

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(saveButton)
                .add(refreshButton)
                .add(deleteButton)
                .add(newButton))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels start 39 pixels from the left edge. The fixed gap after each label differs (35,
        // 3, 13, 10, 40 pixels), while the fields keep a fixed width: 237 for the text fields and
        // combo, 139 for the returned date, because their minimum and maximum are both
        // PREFERRED_SIZE.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(39, 39, 39)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(bookTitleLabel)
                        .add(35, 35, 35)
                        .add(txtBookTitle, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(studentNumberLabel)
                        .add(3, 3, 3)
                        .add(txtStudentNumber, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(studentNameLabel)
                        .add(13, 13, 13)
                        .add(txtStudentName, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(dateReturnedLabel)
                        .add(10, 10, 10)
                        .add(calDateReturned, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(jPanel1Layout.createSequentialGroup()
                            .add(dateBorrowedLabel)
                            .add(9, 9, 9)
                            .add(calDateBorrowed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(10, 10, 10)
                            .add(dueDateLabel)
                            .add(3, 3, 3)
                            .add(calDueDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(GroupLayout.LEADING, jPanel1Layout.createSequentialGroup()
                            .add(librarianLabel)
                            .add(40, 40, 40)
                            .add(cboLibrarian, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)))))
        );
        // Rows stack in this order: book title, student number, student name, borrowed and due
        // date sharing one row, librarian, returned date, then the button strip after a 10-pixel
        // gap. Each label is pushed down 3 or 4 pixels to sit level with its field.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(bookTitleLabel))
                    .add(txtBookTitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(studentNumberLabel))
                    .add(txtStudentNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(studentNameLabel))
                    .add(txtStudentName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(dateBorrowedLabel))
                    .add(calDateBorrowed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(dueDateLabel))
                    .add(calDueDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(librarianLabel))
                    .add(cboLibrarian, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(dateReturnedLabel))
                    .add(calDateReturned, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Default GridBagConstraints centre the fixed-size form inside jPanel3, whatever space the
        // tab gives it.
        jPanel3.add(jPanel1, new GridBagConstraints());

        GroupLayout borrowingTabLayout = new GroupLayout(borrowingTab);
        borrowingTab.setLayout(borrowingTabLayout);
        // Table and form each prefer 661 pixels of width and may grow without limit; vertically
        // the table prefers 186, the form 185, and a fixed 40-pixel gap closes the bottom.
        borrowingTabLayout.setHorizontalGroup(
            borrowingTabLayout.createParallelGroup(GroupLayout.LEADING)
            .add(borrowingTabLayout.createSequentialGroup()
                .addContainerGap()
                .add(borrowingTabLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(2, masterScrollPane, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
                    .add(2, jPanel3, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE))
                .addContainerGap())
        );
        borrowingTabLayout.setVerticalGroup(
            borrowingTabLayout.createParallelGroup(GroupLayout.LEADING)
            .add(borrowingTabLayout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                .add(40, 40, 40))
        );

        tabMain.addTab("Borrowing", borrowingTab);

        // Reordering is off here too, keeping the book columns at the indexes set below.
        masterTable1.getTableHeader().setReorderingAllowed(false);

        // Book columns: title 0, subtitle 1, author 2, bookDescription 3, shelfOrGroup 4. The rows
        // come from librarybooksList, the same list the title search hands to DBClient.
        binding = new Binding(librarybooksList, null, masterTable1, "elements");
        columnBinding = binding.addChildBinding("${title}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 0);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${subtitle}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 1);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${author}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 2);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${bookDescription}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 3);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        columnBinding = binding.addChildBinding("${shelfOrGroup}", null);
        columnBinding.putParameter(ParameterKeys.COLUMN, 4);
        columnBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        bindingContext.addBinding(binding);
        binding.bind();

        masterScrollPane1.setViewportView(masterTable1);

        jPanel7.setLayout(new GridBagLayout());

        jLabel1.setText("Title:");

        btnSearchBooks.setText("Search Book");
        btnSearchBooks.addActionListener(formListener);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // Search panel: label, a 6-pixel gap, a 206-pixel field, and the button on its own row
        // indented 84 pixels.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jLabel1)
                .add(6, 6, 6)
                .add(txtSearchBooks, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE))
            .add(jPanel6Layout.createSequentialGroup()
                .add(84, 84, 84)
                .add(btnSearchBooks))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel6Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(jLabel1))
                    .add(txtSearchBooks, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(btnSearchBooks))
        );

        jPanel7.add(jPanel6, new GridBagConstraints());

        GroupLayout searchBooksTabLayout = new GroupLayout(searchBooksTab);
        searchBooksTab.setLayout(searchBooksTabLayout);
        // The search panel keeps a fixed height of 82 pixels above the results, the results table
        // prefers 221 and takes any extra height, and 108 pixels stay empty below.
        searchBooksTabLayout.setHorizontalGroup(
            searchBooksTabLayout.createParallelGroup(GroupLayout.LEADING)
            .add(2, searchBooksTabLayout.createSequentialGroup()
                .addContainerGap()
                .add(searchBooksTabLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(1, masterScrollPane1, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
                    .add(1, jPanel7, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE))
                .addContainerGap())
        );
        searchBooksTabLayout.setVerticalGroup(
            searchBooksTabLayout.createParallelGroup(GroupLayout.LEADING)
            .add(searchBooksTabLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel7, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(masterScrollPane1, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .add(108, 108, 108))
        );

        tabMain.addTab("Search Books", searchBooksTab);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The tabbed pane prefers 686 by 456 pixels and stretches with the panel; frame.pack in
        // main sizes the window from these preferred sizes plus the container gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(tabMain, GroupLayout.DEFAULT_SIZE, 686, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(tabMain, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Activates every binding registered on the context: from here on the tables show their
        // lists, the editors track the selection and the combo lists the faculty entries.
        bindingContext.bind();
    }

    /**
     * One listener serves all five buttons. It compares the event source by identity and calls the
     * matching handler; an event from any other source falls through every branch and does
     * nothing.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                BorrowedBooksForm.this.newButtonActionPerformed(evt);
            }
            else if (evt.getSource() == deleteButton) {
                BorrowedBooksForm.this.deleteButtonActionPerformed(evt);
            }
            else if (evt.getSource() == refreshButton) {
                BorrowedBooksForm.this.refreshButtonActionPerformed(evt);
            }
            else if (evt.getSource() == saveButton) {
                BorrowedBooksForm.this.saveButtonActionPerformed(evt);
            }
            else if (evt.getSource() == btnSearchBooks) {
                BorrowedBooksForm.this.btnSearchBooksActionPerformed(evt);
            }
        }
    }

    /**
     * Builds the book search from the Title field of the Search Books tab and hands the JPQL to
     * DBClient together with the search table's book list.
     */
    private void btnSearchBooksActionPerformed(ActionEvent evt) {
        // Example: O'BRIEN becomes O''BRIEN, and the statement ends in LIKE 'O''BRIEN%'. An empty
        // field gives LIKE '%', which matches every title that is not null.
        String strCriteria =txtSearchBooks.getText();
        String sql;

        // double single quotes so the search text stays inside the JPQL literal
        if (strCriteria != null) {
            strCriteria = strCriteria.replace("'", "''");
        }
        // Only a trailing % is added, so the search matches the start of the title: ART finds
        // ARTIFICIAL MINDS, but a word from the middle of a title finds nothing. Whether case
        // matters depends on the database.
        sql = "SELECT l FROM Librarybooks l WHERE (l.title LIKE '"+strCriteria+"%' )";
        DBClient.updateRecordList(sql, librarybooksList);

    }
    
    /**
     * Each of the four record handlers just delegates to an AbstractPanel method; saveRecord is
     * the only one of those this class overrides.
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
     * Stand-alone launch: the frame is built on the event dispatch thread through invokeLater, the
     * panel becomes its content pane, and closing the window ends the JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new BorrowedBooksForm());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    @Override
    public String getTitle() {
        // One fixed title, whichever tab is showing.
        return "Library";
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
        return BorrowedBooks.class;
    }

    /**
     * The calendars and the librarian combo are read back into the bean explicitly before the
     * inherited save runs, while the three text fields reach it only through the bindings set up
     * in initComponents.
     */
    @Override
    protected void saveRecord() {
        BorrowedBooks bbooks = (BorrowedBooks) getBean();

        bbooks.setDateBorrowed(calDateBorrowed.getDate());
        bbooks.setDateReturned(calDateReturned.getDate());
        bbooks.setDueDate(calDueDate.getDate());
        // Stores the combo's code value, the same property the table binding reads, rather than a
        // Faculty object.
        bbooks.setLibrarian(cboLibrarian.getCode());
        super.saveRecord();
    }

    // Variables declaration
    private JLabel bookTitleLabel;
    private JPanel borrowingTab;
    private JButton btnSearchBooks;
    /**
     * Receives the record buttons and widgets in initComponents; none of its methods is called
     * anywhere else in this class.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calDateBorrowed;
    private JCalendarPallete calDateReturned;
    private JCalendarPallete calDueDate;
    private JComboBoxPallete cboLibrarian;
    private JLabel dateBorrowedLabel;
    private JLabel dateReturnedLabel;
    private JButton deleteButton;
    private JLabel dueDateLabel;
    private EntityManager entityManager;
    /**
     * Loaded once at construction and only used to fill the librarian combo; it is never reloaded
     * here.
     */
    private List<Faculty> facultyList;
    private Query facultyQuery;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JLabel librarianLabel;
    /**
     * Observable list behind masterTable1; it starts with every book and is later refilled by the
     * title search.
     */
    private List<Librarybooks> librarybooksList;
    private Query librarybooksQuery;
    /**
     * Backs masterTable and is what getMasterList returns.
     */
    private List<BorrowedBooks> list;
    private JScrollPane masterScrollPane;
    private JScrollPane masterScrollPane1;
    private JTable masterTable;
    private JTable masterTable1;
    private JButton newButton;
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JPanel searchBooksTab;
    private JLabel studentNameLabel;
    private JLabel studentNumberLabel;
    private JTabbedPane tabMain;
    private JTextFieldPallete txtBookTitle;
    private JTextFieldPallete txtSearchBooks;
    private JTextFieldPallete txtStudentName;
    private JTextFieldPallete txtStudentNumber;
    /**
     * Holds every binding created in initComponents, and they are activated together by its bind
     * call.
     */
    private BindingContext bindingContext;
    // End of variables declaration
}
