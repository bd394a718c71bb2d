package component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

import support.Gui;
import ui.BuildingForm;

/**
 * The button rules of a form started on its own (no main window): its buttons stay visible, and
 * Save, Delete and the disable-on-refresh fields are enabled only while a row is selected; a sub
 * panel's Save is enabled without one.
 */
public class ButtonManagerPalleteTest {

    @Test
    public void standaloneButtonsStayVisibleAndSaveAndDeleteFollowTheSelection() throws Exception {
        BuildingForm form = Gui.onEdt(BuildingForm::new);
        for (String name : new String[] {"newButton", "saveButton", "deleteButton", "refreshButton"}) {
            assertTrue(name, ((JButton) Gui.field(form, name)).isVisible());
        }
        JButton deleteButton = Gui.field(form, "deleteButton");
        JButton saveButton = Gui.field(form, "saveButton");
        JTextFieldPallete txtDescription = Gui.field(form, "txtBuildingDescription");
        assertFalse(deleteButton.isEnabled());
        assertFalse(saveButton.isEnabled());
        assertFalse(txtDescription.isEnabled());

        Gui.click(form, "newButton");
        assertTrue(deleteButton.isEnabled());
        assertTrue(saveButton.isEnabled());
        assertTrue(txtDescription.isEnabled());

        Gui.run(() -> form.getMasterTable().clearSelection());
        assertFalse(deleteButton.isEnabled());
        assertFalse(saveButton.isEnabled());
        assertFalse(txtDescription.isEnabled());

        Object addresses = Gui.field(Gui.onEdt(ui.FacultyForm::new), "personalAddressSubPanel1");
        assertTrue(((JButton) Gui.field(addresses, "saveButton")).isEnabled());
    }
}
