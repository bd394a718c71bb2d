package ui;

import static org.junit.Assert.assertEquals;

import bean.Faculty;

import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import support.Gui;
import test.DataMigration;

/**
 * EmployeeForm and SchoolAdminForm on their own: a new row is stored with the form's person type
 * and the department chosen, and each form lists only its own person type.
 */
public class EmployeeFormTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachFormSavesAndListsItsOwnPersonTypeOnly() throws Exception {
        DataMigration.putData();
        EmployeeForm employees = enter(Gui.onEdt(EmployeeForm::new), "DIMAGIBA");
        EmployeeForm admins = enter(Gui.onEdt(SchoolAdminForm::new), "MADRIGAL");
        List rows = Gui.stored("SELECT f.lastName, f.firstName, f.middleInitial, f.personType, f.department"
            + " FROM Faculty f WHERE f.firstName = 'ROSA' ORDER BY f.lastName");
        assertEquals(List.of(List.of("DIMAGIBA", "ROSA", "L", "EMPLOYEE", "SCI"), List.of("MADRIGAL", "ROSA", "L", "SCHOOL ADMIN", "SCI")),
            ((List<Object[]>) rows).stream().map(List::of).collect(Collectors.toList()));

        assertEquals(List.of("DIMAGIBA"), lastNames(employees));
        assertEquals(List.of("MADRIGAL"), lastNames(admins));
    }

    /** New, the names typed in, the department chosen, Save. */
    private static EmployeeForm enter(EmployeeForm form, String lastName) throws Exception {
        Gui.click(form, "newButton");
        JTextFieldPallete txtLastName = Gui.field(form, "txtLastName");
        JTextFieldPallete txtFirstName = Gui.field(form, "txtFirstName");
        JTextFieldPallete txtMiddleInitial = Gui.field(form, "txtMiddleInitial");
        JComboBoxPallete cboDepartment = Gui.field(form, "cboDepartment");
        Gui.run(() -> {
            txtLastName.setText(lastName);
            txtFirstName.setText("ROSA");
            txtMiddleInitial.setText("L");
            cboDepartment.setCode("SCI");
        });
        Gui.click(form, "saveButton");
        return form;
    }

    /** The last names the form lists after Refresh. */
    @SuppressWarnings("unchecked")
    private static List<String> lastNames(EmployeeForm form) throws Exception {
        Gui.click(form, "refreshButton");
        return ((List<Faculty>) form.getMasterList()).stream().map(Faculty::getLastName).collect(Collectors.toList());
    }
}
