/*
 * Drives an AssetForm on its own. New is pressed, then a code, a name, an acquisition date and a
 * cost are entered and saved. The row is read back through DBClient and its values are compared
 * with those entered.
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
 * AssetForm on its own: a new asset is stored with the date acquired entered in the calendar
 * and its cost.
 */
public class AssetFormTest {

    @Test
    public void newAssetIsSavedWithItsDateAndCost() throws Exception {
        AssetForm form = Gui.onEdt(AssetForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtAsset = Gui.field(form, "txtAsset");
        JCalendarPallete calDateAcquired = Gui.field(form, "calDateAcquired");
        JTextFieldPallete txtCost = Gui.field(form, "txtCost");
        // The same day pattern parses the input and formats the stored date, so the comparison is
        // made at the level of the day.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date acquired = day.parse("03/10/2026");
        Gui.run(() -> {
            txtCode.setText("PRN001");
            txtAsset.setText("LASER PRINTER");
            calDateAcquired.setDate(acquired);
            // The cost is typed as text and is expected back as the double 12500.75.
            txtCost.setText("12500.75");
        });
        Gui.click(form, "saveButton");
        Object[] row = (Object[]) DBClient.getList(
            "SELECT a.asset, a.dateAcquired, a.cost FROM Asset a WHERE a.code = 'PRN001'").get(0);
        // List.of rejects null elements, so a column stored as null fails with an exception
        // instead of an unequal list.
        assertEquals(List.of("LASER PRINTER", "03/10/2026", 12500.75), List.of(row[0], day.format(row[1]), row[2]));
    }
}
