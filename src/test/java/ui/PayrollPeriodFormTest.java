/*
 * Sets the from and to calendars on PayrollPeriodForm, saves, and reads the stored period back.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * PayrollPeriodForm on its own: a new period is stored with the dates entered in the calendars.
 */
public class PayrollPeriodFormTest {

    @Test
    public void newPeriodIsSavedWithItsDates() throws Exception {
        PayrollPeriodForm form = Gui.onEdt(PayrollPeriodForm::new);
        Gui.click(form, "newButton");
        JCalendarPallete calPeriodFrom = Gui.field(form, "calPeriodFrom");
        JCalendarPallete calPeriodTo = Gui.field(form, "calPeriodTo");
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date from = day.parse("06/01/2026");
        Date to = day.parse("06/15/2026");
        Gui.run(() -> {
            calPeriodFrom.setDate(from);
            calPeriodTo.setDate(to);
        });
        Gui.click(form, "saveButton");
        // The query has no WHERE clause and takes the first Payrollperiod row, so the check holds
        // only while the new period is the first row returned.
        Object[] row = (Object[]) DBClient.getList("SELECT p.periodFrom, p.periodTo FROM Payrollperiod p").get(0);
        // Both dates are formatted with the pattern used to parse them, so only their day parts
        // are compared.
        assertEquals(List.of("06/01/2026", "06/15/2026"), List.of(day.format(row[0]), day.format(row[1])));
    }
}
