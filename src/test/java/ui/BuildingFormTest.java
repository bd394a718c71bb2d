/*
 * Drives BuildingForm as a user would: New, then the code, name and description typed in one
 * Gui.run block, then Save. The stored row is read back through DBClient to check what Save wrote.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * BuildingForm on its own: a new building is stored with its code, name and description.
 */
public class BuildingFormTest {

    @Test
    public void newBuildingIsStored() throws Exception {
        BuildingForm form = Gui.onEdt(BuildingForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtBuilding = Gui.field(form, "txtBuilding");
        JTextFieldPallete txtDescription = Gui.field(form, "txtBuildingDescription");
        Gui.run(() -> {
            txtCode.setText("BLDG9");
            txtBuilding.setText("RIZAL BUILDING");
            txtDescription.setText("LIBRARY");
        });
        Gui.click(form, "saveButton");
        // The query selects two columns, so its first result is an Object[]. Wrapping it with
        // List.of lets assertEquals compare the building name and description, in order, against
        // the expected pair.
        assertEquals(List.of("RIZAL BUILDING", "LIBRARY"), List.of((Object[]) DBClient.getList("SELECT b.building, b.buildingDescription FROM Building b WHERE b.code = 'BLDG9'").get(0)));
    }
}
