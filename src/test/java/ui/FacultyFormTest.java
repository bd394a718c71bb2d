/*
 * Exercises FacultyForm's two main tabs. On the New/Edit tab (index 1) a faculty member is typed
 * in, and an Education row is added on the child tab, whose own Save stores both the faculty and
 * the row. A second faculty member is then saved with the main Save. Back on the search tab (index
 * 0), a partial last name filters the master list.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Faculty;

import component.JTextFieldPallete;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Gui;
import test.DataMigration;
import ui.subpanel.PersonalEducationSubPanel;

/**
 * FacultyForm on its own: faculty entered on the New/Edit tab with a department and an Education
 * row, then found by Search Faculty.
 */
public class FacultyFormTest {

    @BeforeClass
    public static void seed() {
        DataMigration.putData();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newFacultyWithEducationThenSearch() throws Exception {
        FacultyForm form = Gui.onEdt(FacultyForm::new);
        JTabbedPane tabMain = Gui.field(form, "tabMain");
        // Tab index 1 is taken as the New/Edit tab, where type() fills in the names and
        // department.
        Gui.run(() -> tabMain.setSelectedIndex(1));
        type(form, "DELA CRUZ", "JUAN", "SCI");
        // The bean is captured before any save, so its person id can later be compared with the id
        // stored on the Education row.
        Faculty delaCruz = (Faculty) form.getBean();

        JTabbedPane tabChild = Gui.field(form, "tabChild");
        Gui.run(() -> tabChild.setSelectedIndex(1));
        PersonalEducationSubPanel education = Gui.field(form, "personalEducationSubPanel1");
        Gui.click(education, "newButton");
        JTextFieldPallete txtSchool = Gui.field(education, "txtSchool");
        JTextFieldPallete txtDegree = Gui.field(education, "txtDegree");
        JTextFieldPallete txtYearGraduated = Gui.field(education, "txtYearGraduated");
        Gui.run(() -> {
            txtSchool.setText("UNIVERSITY OF THE PHILIPPINES");
            txtDegree.setText("BS PHYSICS");
            txtYearGraduated.setText("1998");
        });
        // The tab's own Save stores the new faculty, then its row with the faculty's id.
        Gui.click(education, "saveButton");
        assertEquals(List.of("SCI"), Gui.stored(
                "SELECT f.department FROM Faculty f WHERE f.lastName = 'DELA CRUZ' AND f.firstName = 'JUAN'"));
        // The Education row's personId must equal the faculty bean's id, which shows the row was
        // stored after the faculty member received an id.
        assertEquals(List.of(delaCruz.getPersonId()), Gui.stored(
                "SELECT e.personId FROM PersonalEducation e WHERE e.school = 'UNIVERSITY OF THE PHILIPPINES' AND e.degree = 'BS PHYSICS'"));

        type(form, "SANTOS", "ANA", "MATH");
        Gui.click(form, "saveButton");
        Gui.run(() -> tabMain.setSelectedIndex(0));
        JTextFieldPallete txtSearchFaculty = Gui.field(form, "txtSearchFaculty");
        // The search text is a prefix of the first last name and does not match the second one, so
        // the master list should hold a single entry.
        Gui.run(() -> txtSearchFaculty.setText("DELA"));
        Gui.click(form, "btnSearchFaculty");
        List<String> found = ((List<Faculty>) form.getMasterList()).stream().map(Faculty::getLastName).collect(Collectors.toList());
        assertEquals(List.of("DELA CRUZ"), found);
    }

    /** New, the names typed in, the department chosen from the combo. */
    private static void type(FacultyForm form, String lastName, String firstName, String department) throws Exception {
        Gui.click(form, "newButton");
        JTextFieldPallete txtLastName = Gui.field(form, "txtLastName");
        JTextFieldPallete txtFirstName = Gui.field(form, "txtFirstName");
        Gui.run(() -> {
            txtLastName.setText(lastName);
            txtFirstName.setText(firstName);
        });
        // Gui.choose is given the department code followed by a separator (for example SCI - ) to
        // pick the combo item for that department.
        Gui.choose(Gui.field(form, "cboDepartment"), department + " - ");
    }
}
