package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * HolidayForm on its own: it lists the seeded holiday, and a new one is stored with the date
 * entered in the calendar.
 */
public class HolidayFormTest {

    @Test
    public void newHolidayIsSavedWithItsDate() throws Exception {
        DataMigration.putData();
        HolidayForm form = Gui.onEdt(HolidayForm::new);
        assertEquals(1, form.getMasterTable().getRowCount());
        assertEquals("NEW YEAR", Gui.onEdt(() -> form.getMasterTable().getValueAt(0, 2)));

        Gui.click(form, "newButton");
        JCalendarPallete calDate = Gui.field(form, "calDate");
        JTextFieldPallete txtDescription = Gui.field(form, "txtDescription");
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date christmas = day.parse("12/25/2026");
        Gui.run(() -> {
            calDate.setDate(christmas);
            txtDescription.setText("CHRISTMAS DAY");
        });
        Gui.click(form, "saveButton");
        List dates = DBClient.getList(
            "SELECT e.date FROM Eventholiday e WHERE e.description = 'CHRISTMAS DAY'");
        assertEquals("12/25/2026", day.format(dates.get(0)));
    }
}
