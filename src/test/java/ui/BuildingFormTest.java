package ui;

import static org.junit.Assert.assertEquals;

import bean.Building;

import component.JTextFieldPallete;
import component.SwingRobotTester;

import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * BuildingForm on its own: new, save, edit and delete, and its robot script.
 */
public class BuildingFormTest {

    @Test
    public void newSaveEditAndDelete() throws Exception {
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
        assertEquals(List.of("RIZAL BUILDING"), DBClient.getList("SELECT b.building FROM Building b WHERE b.code = 'BLDG9'"));

        Gui.click(form, "refreshButton");
        int row = form.getMasterList().size() - 1;
        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(row, row));
        assertEquals("BLDG9", txtCode.getText());
        Gui.run(() -> txtBuilding.setText("MABINI BUILDING"));
        Gui.click(form, "saveButton");
        Gui.click(form, "refreshButton");
        assertEquals(List.of("MABINI BUILDING"), DBClient.getList("SELECT b.building FROM Building b WHERE b.code = 'BLDG9'"));

        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(row, row));
        Gui.click(form, "deleteButton");
        assertEquals(row, form.getMasterTable().getRowCount());
        assertEquals(0, DBClient.getList("SELECT b FROM Building b WHERE b.code = 'BLDG9'").size());
    }

    @Test
    public void robotScriptLeavesItsBuildingSaved() throws Exception {
        DataMigration.putData();
        BuildingForm form = Gui.onEdt(BuildingForm::new);
        Gui.run(() -> form.runRobot(new SwingRobotTester()));
        Building building = (Building) DBClient.getList("SELECT b FROM Building b WHERE b.code = 'BLDG1'").get(0);
        assertEquals("DIMASALANG BUILDING", building.getBuilding());
    }
}
