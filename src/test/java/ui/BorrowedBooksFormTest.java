/*
 * Holds two tests on a BorrowedBooksForm built on its own. The first saves a loan with a librarian
 * chosen from a combo of Faculty objects. It checks the stored fields, including that the
 * librarian is kept as the faculty's person id in text form. The second stores three books,
 * searches a title fragment on the second tab, and reads the titles shown in the search table.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.BorrowedBooks;
import bean.Faculty;
import bean.Librarybooks;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * BorrowedBooksForm on its own: a loan with its dates and librarian is stored, and the book search
 * fills the search table.
 */
public class BorrowedBooksFormTest {

    @Test
    public void newLoanIsStoredWithItsLibrarian() throws Exception {
        // Both faculty members are stored before the form is built, so its librarian combo can
        // list them.
        DBClient.persistBean(faculty("REYES", "LIZA"));
        DBClient.persistBean(faculty("GARCIA", "ANA"));
        // GARCIA is read back to learn the person id assigned when the row was stored.
        Faculty garcia = (Faculty) DBClient.getList("SELECT f FROM Faculty f WHERE f.lastName = 'GARCIA'").get(0);
        Date borrowed = new SimpleDateFormat("MM/dd/yyyy").parse("06/03/2024");
        Date due = new SimpleDateFormat("MM/dd/yyyy").parse("06/10/2024");
        BorrowedBooksForm form = Gui.onEdt(BorrowedBooksForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtBookTitle = Gui.field(form, "txtBookTitle");
        JTextFieldPallete txtStudentNumber = Gui.field(form, "txtStudentNumber");
        JTextFieldPallete txtStudentName = Gui.field(form, "txtStudentName");
        JCalendarPallete calDateBorrowed = Gui.field(form, "calDateBorrowed");
        JCalendarPallete calDueDate = Gui.field(form, "calDueDate");
        JComboBoxPallete cboLibrarian = Gui.field(form, "cboLibrarian");
        Gui.run(() -> {
            txtBookTitle.setText("ARTIFICIAL MINDS");
            txtStudentNumber.setText("071518");
            txtStudentName.setText("MARCO DELGADO");
            calDateBorrowed.setDate(borrowed);
            calDueDate.setDate(due);
            // The combo items are cast to Faculty, and the last item whose last name is GARCIA
            // ends up selected.
            for (int i = 0; i < cboLibrarian.getItemCount(); i++) {
                if ("GARCIA".equals(((Faculty) cboLibrarian.getItemAt(i)).getLastName())) {
                    cboLibrarian.setSelectedIndex(i);
                }
            }
        });
        Gui.click(form, "saveButton");

        BorrowedBooks loan = (BorrowedBooks) DBClient.getList("SELECT b FROM BorrowedBooks b WHERE b.studentNumber = '071518'").get(0);
        assertEquals("ARTIFICIAL MINDS", loan.getBookTitle());
        assertEquals("MARCO DELGADO", loan.getStudentName());
        assertEquals(borrowed, loan.getDateBorrowed());
        assertEquals(due, loan.getDueDate());
        // The librarian is expected as the person id in text form; an id of 2, for example, would
        // be stored as "2".
        assertEquals(String.valueOf(garcia.getPersonId()), loan.getLibrarian());
    }

    @Test
    public void bookSearchFillsTheSearchTableWithMatchingBooks() throws Exception {
        // Only the two titles containing ARTIFICIAL should match the search; BIOLOGY TODAY should
        // not.
        DBClient.persistBean(book("ARTIFICIAL MINDS"));
        DBClient.persistBean(book("BIOLOGY TODAY"));
        DBClient.persistBean(book("ARTIFICIAL LIFE"));
        BorrowedBooksForm form = Gui.onEdt(BorrowedBooksForm::new);
        JTabbedPane tabMain = Gui.field(form, "tabMain");
        JTextFieldPallete txtSearchBooks = Gui.field(form, "txtSearchBooks");
        Gui.run(() -> {
            // Index 1 is the second tab, which holds the book search field.
            tabMain.setSelectedIndex(1);
            txtSearchBooks.setText("ARTIFICIAL");
        });
        Gui.click(form, "btnSearchBooks");

        JTable masterTable1 = Gui.field(form, "masterTable1");
        List<Object> titles = new ArrayList<Object>();
        // Column 0 of the search table holds the book title.
        for (int row = 0; row < masterTable1.getRowCount(); row++) {
            titles.add(masterTable1.getValueAt(row, 0));
        }
        // The expected order is the order in which the books were stored, not alphabetical order.
        assertEquals(List.of("ARTIFICIAL MINDS", "ARTIFICIAL LIFE"), titles);
    }

    /**
     * Builds a faculty member with only names and the person type set, enough to be stored and
     * listed.
     */
    private static Faculty faculty(String lastName, String firstName) {
        Faculty faculty = new Faculty();
        faculty.setLastName(lastName);
        faculty.setFirstName(firstName);
        faculty.setPersonType("FACULTY");
        return faculty;
    }

    /**
     * Only the title is set; every other field of the book keeps its default.
     */
    private static Librarybooks book(String title) {
        Librarybooks book = new Librarybooks();
        book.setTitle(title);
        return book;
    }
}
