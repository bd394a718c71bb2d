/*
 * Seeds the data, then enters one General Ledger entry with its GL type set by code on the combo.
 * The stored date, type, debit and credit are read back in one query and checked.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * GeneralLedgerForm on its own: a new entry is stored with its date, the GL type chosen from the
 * seeded ones, its description, debit and credit.
 */
public class GeneralLedgerFormTest {

    @Test
    public void newEntryIsSavedWithTheGlTypeChosen() throws Exception {
        DataMigration.putData();
        GeneralLedgerForm form = Gui.onEdt(GeneralLedgerForm::new);
        JComboBoxPallete cboGlType = Gui.field(form, "cboGlType");
        Gui.click(form, "newButton");
        JCalendarPallete calDate = Gui.field(form, "calDate");
        JTextFieldPallete txtDescription = Gui.field(form, "txtDescription");
        JTextFieldPallete txtDebit = Gui.field(form, "txtDebit");
        JTextFieldPallete txtCredit = Gui.field(form, "txtCredit");
        // The same MM/dd/yyyy formatter parses the input and formats the stored date, so only the
        // day is compared and any time part is dropped.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date posted = day.parse("01/31/2026");
        Gui.run(() -> {
            calDate.setDate(posted);
            cboGlType.setCode("TUITION");
            txtDescription.setText("JANUARY TUITION");
            txtDebit.setText("0");
            txtCredit.setText("15000");
        });
        Gui.click(form, "saveButton");
        Object[] row = (Object[]) DBClient.getList("SELECT g.date, g.glType, g.debit, g.credit"
            + " FROM Generalledger g WHERE g.description = 'JANUARY TUITION'").get(0);
        // Debit and credit come back as doubles, so the expected values are 0.0 and 15000.0. The
        // text 0 typed into debit is expected to be stored as zero.
        assertEquals(List.of("01/31/2026", "TUITION", 0.0, 15000.0), List.of(day.format(row[0]), row[1], row[2], row[3]));
    }
}
