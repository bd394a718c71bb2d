/*
 * Builds a Swing panel that loads every Librarybooks entity through a JPA query, lists them in a
 * table, and edits the selected row through bound text fields and date pickers. The constructor
 * does all setup in initComponents: it fetches the rows, wraps them in an observable list, binds
 * that list to table columns, and binds each editor field to a property of the table's selected
 * element. New, Delete, Refresh and Save are routed by one FormListener to the inherited
 * newRecord, deleteRecord, refreshRecord and saveRecord. saveRecord is overridden to copy both
 * picker dates onto the bean first. runRobot drives a scripted entry, and public accessors return
 * the table, list, entity manager, query and bean class.
 */
package ui;

import bean.Librarybooks;

import com.sun.java.util.BindingCollections;

import component.AbstractPanel;
import component.AbstractRobotTester;
import component.ButtonManagerPallete;
import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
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
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import service.util.WSPersistenceEntityManager;

public class BookForm extends AbstractPanel {

    private JLabel authorLabel;
    private JLabel bookDescriptionLabel;
    /**
     * Receives the four buttons and the table in initComponents, with all four of its hide flags
     * set to true.
     */
    private ButtonManagerPallete buttonManagerPallete1;
    private JCalendarPallete calCopyrightDate;
    private JCalendarPallete calDateAcquired;
    private JLabel copyrightDateLabel;
    private JLabel dateAcquiredLabel;
    private JButton deleteButton;
    /**
     * Obtained from WSPersistenceEntityManager.getInstance(); the query below is created from this
     * same instance.
     */
    private EntityManager entityManager;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Observable wrapper around the query's results; it is the source of the table's rows, so
     * changes made to this list show up in the table.
     */
    private List<Librarybooks> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel otherAuthorLabel;
    private JLabel publisherLabel;
    /**
     * JPQL selecting every Librarybooks row with no filter and no ORDER BY, so row order is
     * whatever the database returns.
     */
    private Query query;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel shelfOrGroupLabel;
    private JLabel subtitleLabel;
    private JLabel titleLabel;
    private JTextFieldPallete txtAuthor;
    private JTextFieldPallete txtBookDescription;
    private JTextFieldPallete txtOtherAuthor;
    private JTextFieldPallete txtPublisher;
    private JTextFieldPallete txtShelf;
    private JTextFieldPallete txtSubtitle;
    private JTextFieldPallete txtTitle;
    /**
     * Collects the table-to-field bindings; they become active only when bind() is called at the
     * end of initComponents.
     */
    private BindingContext bindingContext;

    /**
     * The query runs inside initComponents, so constructing the panel already reads from the
     * persistence layer.
     */
    public BookForm() {
        initComponents();
    }

    /**
     * Calls super first, then clicks the inherited mainNewButton rather than this form's
     * newButton, fills every field (Subtitle and Other Author with empty text), sets both dates,
     * and finally clicks the inherited Save and Refresh buttons in that order.
     */
    @Override
    protected void runRobot(AbstractRobotTester robot) {
        super.runRobot(robot);
        robot.clickButton(mainNewButton);
        robot.typeText(txtTitle, "ARTIFICIAL MINDS");
        robot.typeText(txtSubtitle, "");
        robot.typeText(txtAuthor, "STAN FRANKLIN");
        robot.typeText(txtOtherAuthor, "");
        robot.typeText(txtPublisher, "MIT PRESS");
        // GregorianCalendar months are zero-based, so (1988, 0, 1) is 1 January 1988 at local
        // midnight; the same date is used for Date Acquired below.
        robot.setDate(calCopyrightDate, new GregorianCalendar(1988, 0, 1).getTime());
        robot.typeText(txtShelf, "COMPUTER SCIENCE BOOK");
        robot.typeText(txtBookDescription, "ARTIFICIAL INTELLIGENCE");
        robot.setDate(calDateAcquired, new GregorianCalendar(1988, 0, 1).getTime());
        robot.clickButton(mainSaveButton);
        robot.clickButton(mainRefreshButton);
    }

    /**
     * Writes the two picker values onto the bean explicitly before delegating, so the saved bean
     * holds what the pickers show at that moment. The cast throws ClassCastException if getBean()
     * returns anything other than a Librarybooks, which matches getBeanClass.
     */
    @Override
    protected void saveRecord() {
        Librarybooks book = (Librarybooks) getBean();
        book.setCopyrightDate(calCopyrightDate.getDate());
        book.setDateAcquired(calDateAcquired.getDate());
        super.saveRecord();
    }

    /**
     * Order matters here: the list must exist before the table binding is built from it, each
     * field binding must be added before bindingContext.bind() at the end, and the layouts only
     * place components that were created earlier.
     */
    private void initComponents() {

        bindingContext = new BindingContext();

        entityManager = WSPersistenceEntityManager.getInstance();
        query = entityManager.createQuery("SELECT l FROM Librarybooks l");
        // getResultList executes the query immediately; an empty table gives an empty list and an
        // empty grid, not null.
        list = BindingCollections.observableList(query.getResultList());

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        titleLabel = new JLabel();
        txtTitle = new JTextFieldPallete();
        subtitleLabel = new JLabel();
        txtSubtitle = new JTextFieldPallete();
        authorLabel = new JLabel();
        txtAuthor = new JTextFieldPallete();
        otherAuthorLabel = new JLabel();
        txtOtherAuthor = new JTextFieldPallete();
        publisherLabel = new JLabel();
        txtPublisher = new JTextFieldPallete();
        copyrightDateLabel = new JLabel();
        calCopyrightDate = new JCalendarPallete();
        shelfOrGroupLabel = new JLabel();
        bookDescriptionLabel = new JLabel();
        txtBookDescription = new JTextFieldPallete();
        dateAcquiredLabel = new JLabel();
        calDateAcquired = new JCalendarPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();
        txtShelf = new JTextFieldPallete();

        // One listener instance is shared by all four buttons and decides which handler to call
        // from the event source.
        FormListener formListener = new FormListener();

        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideNewButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setHideSaveButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Column dragging is turned off, so each column stays at the index given by its COLUMN
        // parameter below.
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Binds the list to the table's "elements" property; each child binding defines one column
        // by an EL expression on the row bean. COLUMN is the 0-based column index, and
        // COLUMN_CLASS picks the cell type, so columns 5 and 8 are typed as Date and the rest as
        // String.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding = binding.addChildBinding("${title}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${subtitle}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${author}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${otherAuthor}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 3);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${publisher}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 4);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${copyrightDate}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 5);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);
        childBinding = binding.addChildBinding("${shelfOrGroup}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 6);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${bookDescription}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 7);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${dateAcquired}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 8);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Date.class);
        // This binding is registered in the context and also bound right away, so the table is
        // filled before the field bindings are active.
        bindingContext.addBinding(binding);
        binding.bind();

        masterScrollPane.setViewportView(masterTable);

        jPanel3.setLayout(new GridBagLayout());

        titleLabel.setText("Title:");

        // Each field binding follows the table selection: choosing a row puts that row's title
        // into txtTitle, and the same pattern repeats for each field below.
        bindingContext.addBinding(masterTable, "${selectedElement.title}", txtTitle, "text");

        subtitleLabel.setText("Subtitle:");

        bindingContext.addBinding(masterTable, "${selectedElement.subtitle}", txtSubtitle, "text");

        authorLabel.setText("Author:");

        bindingContext.addBinding(masterTable, "${selectedElement.author}", txtAuthor, "text");

        otherAuthorLabel.setText("Other Author:");

        bindingContext.addBinding(masterTable, "${selectedElement.otherAuthor}", txtOtherAuthor, "text");

        publisherLabel.setText("Publisher:");

        bindingContext.addBinding(masterTable, "${selectedElement.publisher}", txtPublisher, "text");

        copyrightDateLabel.setText("Copyright Date:");

        // The date pickers bind through their "date" property instead of "text"; saveRecord also
        // copies these values by hand.
        bindingContext.addBinding(masterTable, "${selectedElement.copyrightDate}", calCopyrightDate, "date");

        shelfOrGroupLabel.setText("Shelf Or Group:");

        // The Shelf Or Group binding is added later, after the button panel is set up; it still
        // works because it is added before the context is bound.
        bookDescriptionLabel.setText("Book Description:");

        bindingContext.addBinding(masterTable, "${selectedElement.bookDescription}", txtBookDescription, "text");

        dateAcquiredLabel.setText("Date Acquired:");

        bindingContext.addBinding(masterTable, "${selectedElement.dateAcquired}", calDateAcquired, "date");

        newButton.setText("New");
        newButton.addActionListener(formListener);

        deleteButton.setText("Delete");
        // Delete starts disabled, and nothing in this class enables it again.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Buttons sit in one row with related spacing, and a trailing gap that can stretch keeps
        // them packed to the left.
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

        // Makes all four buttons as wide as the widest one, so "Delete" and "Refresh" set the
        // width of "New" and "Save".
        jPanel2Layout.linkSize(new Component[] {deleteButton, newButton, refreshButton, saveButton}, GroupLayout.HORIZONTAL);

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(newButton)
                .add(deleteButton)
                .add(refreshButton)
                .add(saveButton))
        );

        bindingContext.addBinding(masterTable, "${selectedElement.shelfOrGroup}", txtShelf, "text");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Each row is label, fixed gap, field. Text fields are 236 px and date pickers 103 px. The
        // gaps shrink as labels grow ("Title:" gets 62, "Book Description:" gets 3) so the fields
        // roughly share one left edge; if a label's text or font changes, its gap has to change
        // too.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(titleLabel)
                        .add(62, 62, 62)
                        .add(txtTitle, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(subtitleLabel)
                        .add(46, 46, 46)
                        .add(txtSubtitle, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(authorLabel)
                        .add(49, 49, 49)
                        .add(txtAuthor, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(otherAuthorLabel)
                        .add(18, 18, 18)
                        .add(txtOtherAuthor, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(publisherLabel)
                        .add(39, 39, 39)
                        .add(txtPublisher, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(copyrightDateLabel)
                        .add(9, 9, 9)
                        .add(calCopyrightDate, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(shelfOrGroupLabel)
                        .add(11, 11, 11)
                        .add(txtShelf, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(bookDescriptionLabel)
                        .add(3, 3, 3)
                        .add(txtBookDescription, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(dateAcquiredLabel)
                        .add(14, 14, 14)
                        .add(calDateAcquired, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Each row places its label beside its field, with the label pushed down 2 to 4 px so it
        // lines up with the field's text. Rows are 3 px apart (2 px after Shelf), and there is 10
        // px before the button bar.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(titleLabel))
                    .add(txtTitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(subtitleLabel))
                    .add(txtSubtitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(authorLabel))
                    .add(txtAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(otherAuthorLabel))
                    .add(txtOtherAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(publisherLabel))
                    .add(txtPublisher, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(copyrightDateLabel))
                    .add(calCopyrightDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(2, 2, 2)
                        .add(shelfOrGroupLabel))
                    .add(txtShelf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(2, 2, 2)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(3, 3, 3)
                        .add(bookDescriptionLabel))
                    .add(txtBookDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(dateAcquiredLabel))
                    .add(calDateAcquired, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Default GridBagConstraints keep the form at its preferred size and centre it inside
        // jPanel3, which can grow.
        jPanel3.add(jPanel1, new GridBagConstraints());

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The table scroll pane and jPanel3 share one column; both start at 665 px wide and can
        // stretch to fill the panel's width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel3, GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The table takes the extra height (preferred 221 px), the form sits below it, and a fixed
        // 50 px gap stays at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(50, 50, 50))
        );

        // Activates every field binding added above; a binding added after this call would not be
        // bound by it.
        bindingContext.bind();
    }

    /**
     * Matches the event source by reference against the four button fields; events from any other
     * source are ignored.
     */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == newButton) {
                newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton) {
                deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton) {
                refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton) {
                saveButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Each handler below just forwards to an inherited record method; Save goes to the overridden
     * saveRecord, so the dates are copied first.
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
     * Lets the form run on its own: it is built on the event dispatch thread, the frame is sized
     * by pack() from the layout's preferred sizes, and closing it exits the JVM.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new BookForm());
                frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

    /**
     * A fixed title string for this form.
     */
    public String getTitle() {
        return "Book Form";
    }

    /**
     * Returns the same table the list binding fills.
     */
    public JTable getMasterTable() {
        return masterTable;
    }

    /**
     * Returns the observable list field itself, not a copy, so any changes to it show up in the
     * table.
     */
    public List getMasterList() {
        return list;
    }

    /**
     * Returns the instance fetched in initComponents, the same one the query was created from.
     */
    public EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Returns the single query built in initComponents; running it again reads all books afresh.
     */
    public Query getMasterQuery() {
        return query;
    }

    /**
     * Matches the cast in saveRecord: the bean being edited is expected to be a Librarybooks.
     */
    public Class getBeanClass() {
        return Librarybooks.class;
    }
}
