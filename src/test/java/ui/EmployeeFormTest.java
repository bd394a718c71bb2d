package ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import bean.Faculty;

import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * EmployeeForm on its own: a new row is stored as a EMPLOYEE with the department chosen, is
 * listed by this form and not by SchoolAdminForm.
 */
public class EmployeeFormTest {

    @Test
    public void newRowIsSavedAsItsOwnPersonTypeOnly() throws Exception {
        DataMigration.putData();
        EmployeeForm form = Gui.onEdt(EmployeeForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtLastName = Gui.field(form, "txtLastName");
        JTextFieldPallete txtFirstName = Gui.field(form, "txtFirstName");
        JTextFieldPallete txtMiddleInitial = Gui.field(form, "txtMiddleInitial");
        JComboBoxPallete cboDepartment = Gui.field(form, "cboDepartment");
        Gui.run(() -> {
            txtLastName.setText("DIMAGIBA");
            txtFirstName.setText("ROSA");
            txtMiddleInitial.setText("L");
            cboDepartment.setCode("SCI");
        });
        Gui.click(form, "saveButton");
        List rows = DBClient.getList("SELECT f.firstName, f.middleInitial, f.personType, f.department"
            + " FROM Faculty f WHERE f.lastName = 'DIMAGIBA'");
        assertArrayEquals(new Object[] {"ROSA", "L", "EMPLOYEE", "SCI"}, (Object[]) rows.get(0));

        Gui.click(form, "refreshButton");
        assertEquals(1, form.getMasterList().size());
        assertEquals("DIMAGIBA", ((Faculty) form.getMasterList().get(0)).getLastName());
        SchoolAdminForm other = Gui.onEdt(SchoolAdminForm::new);
        assertEquals(0, other.getMasterList().size());
    }
}
