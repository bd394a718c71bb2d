/*
 * Sets a date and description on HolidayForm, saves, and checks the Eventholiday row found by that
 * description.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * HolidayForm on its own: a new holiday is stored with the date entered in the calendar.
 */
public class HolidayFormTest {

    @Test
    public void newHolidayIsSavedWithItsDate() throws Exception {
        HolidayForm form = Gui.onEdt(HolidayForm::new);
        Gui.click(form, "newButton");
        JCalendarPallete calDate = Gui.field(form, "calDate");
        JTextFieldPallete txtDescription = Gui.field(form, "txtDescription");
        // One formatter both parses the date typed in and formats the stored one, so the check
        // compares the calendar day and ignores any time.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date christmas = day.parse("12/25/2026");
        Gui.run(() -> {
            calDate.setDate(christmas);
            txtDescription.setText("CHRISTMAS DAY");
        });
        Gui.click(form, "saveButton");
        List dates = DBClient.getList(
            "SELECT e.date FROM Eventholiday e WHERE e.description = 'CHRISTMAS DAY'");
        // dates.get(0) throws rather than failing an assertion if Save stored no row with this
        // description.
        assertEquals("12/25/2026", day.format(dates.get(0)));
    }
}
