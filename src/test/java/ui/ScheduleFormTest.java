/*
 * Fills the eleven schedule fields by name from two parallel arrays, saves, and compares the first
 * stored schedule with the typed values.
 */
package ui;

import static org.junit.Assert.assertArrayEquals;

import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * ScheduleForm on its own: a new schedule is stored with the values typed.
 */
public class ScheduleFormTest {

    @Test
    public void newScheduleIsSaved() throws Exception {
        ScheduleForm form = Gui.onEdt(ScheduleForm::new);
        Gui.click(form, "newButton");
        String[] names = {"txtCourse", "txtSubject", "txtSection", "txtBuilding", "txtRoom", "txtDay",
            "txtTime", "txtFaculty", "txtUnit", "txtMinimumCapacity", "txtMaximumCapacity"};
        String[] values = {"BSCS", "SOC123", "BE1MA", "BLDG1", "R101", "MWF", "8-9", "ANA GARCIA",
            "3", "10", "40"};
        // names[i] pairs with values[i], so the two arrays must keep the same length and order.
        // The value is copied to a local because the lambda cannot capture the changing i.
        for (int i = 0; i < names.length; i++) {
            JTextFieldPallete field = Gui.field(form, names[i]);
            String value = values[i];
            Gui.run(() -> field.setText(value));
        }
        Gui.click(form, "saveButton");
        // With no WHERE clause, the first Schedule row is taken to be the new one.
        List rows = DBClient.getList("SELECT s.course, s.subject, s.section, s.building, s.room,"
            + " s.day, s.time, s.faculty, s.unit, s.minimumCapacity, s.maximumCapacity"
            + " FROM Schedule s");
        // Element types matter under equals: the unit must read back as the Double 3.0, while both
        // capacities must read back as Integers.
        assertArrayEquals(new Object[] {"BSCS", "SOC123", "BE1MA", "BLDG1", "R101", "MWF", "8-9",
            "ANA GARCIA", 3.0, 10, 40}, (Object[]) rows.get(0));
    }
}
