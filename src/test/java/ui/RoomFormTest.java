/*
 * Seeds data, then creates a room through New and Save with its building picked by code in the
 * combo. It reads the room's three columns back by the room code.
 */
package ui;

import static org.junit.Assert.assertArrayEquals;

import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * RoomForm on its own: a new room is stored with the building chosen in the combo.
 */
public class RoomFormTest {

    @Test
    public void newRoomIsSavedWithTheBuildingChosen() throws Exception {
        // Seeding runs before the form is built, so anything the form reads while it is built
        // already sees the seeded rows.
        DataMigration.putData();
        RoomForm form = Gui.onEdt(RoomForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtRoom = Gui.field(form, "txtRoom");
        JTextFieldPallete txtRoomDescription = Gui.field(form, "txtRoomDescription");
        JComboBoxPallete cboBuilding = Gui.field(form, "cboBuilding");
        Gui.run(() -> {
            txtCode.setText("R101");
            txtRoom.setText("ROOM 101");
            txtRoomDescription.setText("LECTURE ROOM");
            cboBuilding.setCode("BLDG3");
        });
        Gui.click(form, "saveButton");
        List rows = DBClient.getList(
            "SELECT r.room, r.roomDescription, r.building FROM Room r WHERE r.code = 'R101'");
        // assertArrayEquals compares each element with equals, so the building column must hold
        // the code string BLDG3 itself.
        assertArrayEquals(new Object[] {"ROOM 101", "LECTURE ROOM", "BLDG3"}, (Object[]) rows.get(0));
    }
}
