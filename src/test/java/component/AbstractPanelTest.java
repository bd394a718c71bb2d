/*
 * Checks that Refresh on a BuildingForm reloads the database rows into the same list object the
 * form handed out before. A reference taken earlier therefore sees the new rows, and the table
 * shows them.
 */
package component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bean.Building;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import support.Gui;
import ui.BuildingForm;
import util.DBClient;

/**
 * The rule the forms' Refresh rests on: the table's list is refilled in place.
 */
public class AbstractPanelTest {

    @Test
    @SuppressWarnings("unchecked")
    public void refreshRefillsTheSameListInPlace() throws Exception {
        DBClient.persistBean(new Building("BLDG7", "LUNA BUILDING", "GYMNASIUM"));
        BuildingForm form = Gui.onEdt(BuildingForm::new);
        // The list is taken before Refresh so that assertSame can prove it was refilled rather
        // than replaced by a new list.
        List<Building> list = form.getMasterList();
        Gui.click(form, "newButton");
        // BLDG8 is stored after the form has loaded its rows, so it reaches the list only through
        // Refresh.
        DBClient.persistBean(new Building("BLDG8", "BONIFACIO BUILDING", "CANTEEN"));

        Gui.click(form, "refreshButton");
        assertSame(list, form.getMasterList());
        // Only the two stored buildings remain, in the order BLDG7 then BLDG8; the row added by
        // New does not survive Refresh.
        assertEquals(List.of("BLDG7", "BLDG8"), list.stream().map(Building::getCode).collect(Collectors.toList()));
        assertEquals(2, form.getMasterTable().getRowCount());
    }
}
