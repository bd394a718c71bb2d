/*
 * Enters a book with a title, an author and two calendar dates in a BookForm on its own. It saves
 * and refreshes the form, then loads the stored entity by title and checks the author and both
 * dates.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Librarybooks;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * BookForm on its own: a new book with its two dates is stored.
 */
public class BookFormTest {

    @Test
    public void newBookIsStoredWithItsDates() throws Exception {
        // The dates are parsed to midnight in the default time zone. assertEquals compares Date
        // values to the millisecond, so the stored dates must be those same instants.
        Date copyright = new SimpleDateFormat("MM/dd/yyyy").parse("03/15/1988");
        Date acquired = new SimpleDateFormat("MM/dd/yyyy").parse("06/01/2007");
        BookForm form = Gui.onEdt(BookForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtTitle = Gui.field(form, "txtTitle");
        JTextFieldPallete txtAuthor = Gui.field(form, "txtAuthor");
        JCalendarPallete calCopyrightDate = Gui.field(form, "calCopyrightDate");
        JCalendarPallete calDateAcquired = Gui.field(form, "calDateAcquired");
        Gui.run(() -> {
            txtTitle.setText("ARTIFICIAL MINDS");
            txtAuthor.setText("STAN FRANKLIN");
            calCopyrightDate.setDate(copyright);
            calDateAcquired.setDate(acquired);
        });
        Gui.click(form, "saveButton");
        Gui.click(form, "refreshButton");

        // get(0) takes the first book with this title and fails if none was stored.
        Librarybooks book = (Librarybooks) DBClient.getList("SELECT l FROM Librarybooks l WHERE l.title = 'ARTIFICIAL MINDS'").get(0);
        assertEquals("STAN FRANKLIN", book.getAuthor());
        assertEquals(copyright, book.getCopyrightDate());
        assertEquals(acquired, book.getDateAcquired());
    }
}
