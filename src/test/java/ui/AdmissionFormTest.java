/*
 * Seeds reference data and courses, then drives an AdmissionForm on its own. Two applicants are
 * entered and saved, and one is checked in the database. A name search then narrows the table, and
 * the found applicant is registered into a course, which marks the admission as registered and
 * stores a student. Reselecting the registered row must then hide the Register button.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bean.Admission;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Gui;
import test.DataMigration;

/**
 * AdmissionForm on its own: admit applicants, search them by name, register one as a student.
 */
public class AdmissionFormTest {

    /**
     * Seeding runs before any form is built, so the course combo created later can offer BSCS.
     */
    @BeforeClass
    public static void seed() {
        DataMigration.putData();
        DataMigration.putCourse();
    }

    @Test
    public void admitSearchAndRegister() throws Exception {
        AdmissionForm form = Gui.onEdt(AdmissionForm::new);
        admit(form, "REYES", "CARLO");
        admit(form, "TORRES", "ELENA");
        // Gui.stored reads through a separate entity manager, so only committed rows are seen;
        // this proves that Save committed the admission.
        Object[] stored = (Object[]) Gui.stored(
                "SELECT a.firstName, a.examinationDate, a.examinationFee, a.rating FROM Admission a WHERE a.lastName = 'TORRES'").get(0);
        assertEquals("ELENA", stored[0]);
        // The stored date prints as 2007-11-14, the day typed into the calendar with no time part.
        assertEquals("2007-11-14", stored[1].toString());
        // The fee typed as "300" comes back as the double 300.0, and the rating "80" as the
        // integer 80.
        assertEquals(300.0, stored[2]);
        assertEquals(80, stored[3]);

        JTextFieldPallete search = Gui.field(form, "txtSearchAdmission");
        // "TOR" matches TORRES but not REYES, so the search leaves a single row.
        Gui.run(() -> search.setText("TOR"));
        Gui.click(form, "btnSearchAdmission");
        assertEquals(1, form.getMasterList().size());
        assertEquals("TORRES", ((Admission) form.getMasterList().get(0)).getLastName());

        JButton btnRegister = Gui.field(form, "btnRegister");
        // Selecting the only row, an applicant not yet registered, shows the Register button.
        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(0, 0));
        assertTrue(btnRegister.isVisible());
        Gui.click(form, "btnRegister");
        assertTrue(((JDialog) Gui.field(form, "dlgRegister")).isVisible());
        Gui.choose(Gui.field(form, "cboCourse"), "BSCS");
        Gui.click(form, "btnContinueRegister");
        // Both the admission and the new student must hold the chosen course code.
        assertEquals(List.of("BSCS"), Gui.stored(
                "SELECT a.courseCode FROM Admission a WHERE a.lastName = 'TORRES' AND a.alreadyRegistered = true"));
        assertEquals(List.of("BSCS"), Gui.stored(
                "SELECT s.course FROM Student s WHERE s.lastName = 'TORRES' AND s.firstName = 'ELENA'"));

        // Clearing first makes selecting row 0 a real change of selection, so the form reads the
        // now-registered row again.
        Gui.run(() -> {
            form.getMasterTable().clearSelection();
            form.getMasterTable().setRowSelectionInterval(0, 0);
        });
        assertFalse(btnRegister.isVisible());
    }

    /** New, the applicant's names, examination date, fee and rating typed in, Save. */
    private static void admit(AdmissionForm form, String lastName, String firstName) throws Exception {
        // New comes first because the entry fields are enabled only while a row is selected.
        Gui.click(form, "newButton");
        JTextFieldPallete txtLastName = Gui.field(form, "txtLastName");
        JTextFieldPallete txtFirstName = Gui.field(form, "txtFirstName");
        JCalendarPallete calExamDate = Gui.field(form, "calExamDate");
        JTextFieldPallete txtExamFee = Gui.field(form, "txtExamFee");
        JTextFieldPallete txtRating = Gui.field(form, "txtRating");
        Gui.run(() -> {
            txtLastName.setText(lastName);
            txtFirstName.setText(firstName);
            calExamDate.setDate(new GregorianCalendar(2007, Calendar.NOVEMBER, 14).getTime());
            txtExamFee.setText("300");
            txtRating.setText("80");
        });
        Gui.click(form, "saveButton");
    }
}
