/*
 * Walks one college through its whole life on CollegeForm. New and Save store it, Refresh and
 * selecting the last table row load it back into the fields, a changed name is saved over it, and
 * Delete removes it from both the table and the store.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.College;

import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * CollegeForm on its own: new, save, edit, delete and refresh.
 */
public class CollegeFormTest {

    @Test
    public void newSaveEditDeleteAndRefresh() throws Exception {
        CollegeForm form = Gui.onEdt(CollegeForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtCollage = Gui.field(form, "txtCollage");
        Gui.run(() -> {
            txtCode.setText("CCS");
            txtCollage.setText("COLLEGE OF COMPUTER STUDIES");
        });
        Gui.click(form, "saveButton");
        assertEquals(List.of("COLLEGE OF COMPUTER STUDIES"), DBClient.getList("SELECT c.college FROM College c WHERE c.code = 'CCS'"));

        Gui.click(form, "refreshButton");
        int rows = form.getMasterTable().getRowCount();
        // The new college is taken to be the last row after Refresh. The same index is used later
        // to read the edited bean from the master list.
        int row = rows - 1;
        // Selecting the row is what fills txtCode here, and the assertion below depends on that
        // selection loading the row into the fields.
        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(row, row));
        assertEquals("CCS", txtCode.getText());
        Gui.run(() -> txtCollage.setText("COMPUTER STUDIES"));
        Gui.click(form, "saveButton");
        Gui.click(form, "refreshButton");
        assertEquals("COMPUTER STUDIES", ((College) form.getMasterList().get(row)).getCollege());

        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(row, row));
        Gui.click(form, "deleteButton");
        // Delete must shrink the table by one, back to its count before the new row was selected,
        // and leave no College with code CCS.
        assertEquals(rows - 1, form.getMasterTable().getRowCount());
        assertEquals(0, DBClient.getList("SELECT c FROM College c WHERE c.code = 'CCS'").size());
    }
}
