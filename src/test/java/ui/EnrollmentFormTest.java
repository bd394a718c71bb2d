/*
 * Drives EnrollmentForm end to end on data seeded once per class. It saves an enrollment header
 * and uses the Enrolled Subject sub-panel, whose schedule combo is filtered by the chosen subject
 * and whose labels and current bean follow the chosen schedule. A second subject is saved through
 * the sub-panel's own Save, the invoice viewer is opened, and Delete removes the enrollment with
 * its subject rows. Stored values are checked through Gui.stored and compared with values read
 * from beans on the form.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Enrollment;
import bean.Enrollmentsubject;
import bean.Schedule;
import bean.Student;
import bean.Subject;

import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Gui;
import test.DataMigration;
import ui.subpanel.EnrollmentSubjectSubPanel;
import util.DBClient;

/**
 * EnrollmentForm on its own: an enrollment with its Enrolled Subject rows, on the seeded data plus
 * a student and two schedules, one of the seeded subject SOC123 and one of a subject PHY2.
 */
public class EnrollmentFormTest {

    /**
     * On top of the shared seed, adds one student in course BSCS, the subject PHY2 and one
     * schedule each for SOC123 and PHY2. Later checks depend on these rows: the two schedules in
     * the combo and the unit total of 3 plus 2.
     */
    @BeforeClass
    public static void seed() {
        DataMigration.putData();
        Student student = new Student();
        student.setStudentNumber("2007-0001");
        student.setLastName("SANTOS");
        student.setFirstName("MARCO");
        student.setCourse("BSCS");
        DBClient.persistBean(student);
        DBClient.persistBean(new Subject("PHY2", "PHYSICS 2", "PHYSICS", 2.0d));
        DBClient.persistBean(schedule("SOC123", "MWF", "8-9", "BLDG1", "101", "BE1MA", "ANA GARCIA", 3));
        DBClient.persistBean(schedule("PHY2", "MT", "11-1/11-2", "BLDG3", "304", "BE2DA", "PAOLO BAUTISTA", 2));
    }

    private static Schedule schedule(String subject, String day, String time, String building,
            String room, String section, String faculty, double unit) {
        Schedule schedule = new Schedule();
        schedule.setSubject(subject);
        schedule.setDay(day);
        schedule.setTime(time);
        schedule.setBuilding(building);
        schedule.setRoom(room);
        schedule.setSection(section);
        schedule.setFaculty(faculty);
        schedule.setUnit(unit);
        return schedule;
    }

    @Test
    public void enrollWithSubjectThenDeleteWithItsChildren() throws Exception {
        EnrollmentForm form = Gui.onEdt(EnrollmentForm::new);
        Gui.click(form, "newButton");
        Gui.choose(Gui.field(form, "cboStudent"), "SANTOS, MARCO");
        Gui.choose(Gui.field(form, "cboPaymentMode"), "INSTALLMENT");
        Gui.choose(Gui.field(form, "cboSemester"), "2");
        Gui.click(form, "saveButton");
        // The id is read from the form's bean after Save, so Save must have assigned it, and every
        // later query is keyed on it.
        Integer id = ((Enrollment) form.getBean()).getEnrollmentId();
        Object studentId = Gui.stored("SELECT s.personId FROM Student s WHERE s.lastName = 'SANTOS'").get(0);
        Object[] row = (Object[]) Gui.stored("SELECT e.studentId, e.paymentMode, e.semester FROM Enrollment e WHERE e.enrollmentId = " + id).get(0);
        // The semester is compared as the Integer 2 although the combo item chosen was the text 2,
        // so the stored field holds a number.
        assertEquals(List.of(studentId, "INSTALLMENT", 2), List.of(row));

        EnrollmentSubjectSubPanel subjects = Gui.field(form, "enrollmentSubjectSubPanel1");
        JComboBoxPallete cboSchedule = Gui.field(subjects, "cboSchedule");
        // Before a subject is chosen, the combo holds both seeded schedules. Choosing SOC123
        // narrows it to that subject's one schedule.
        assertEquals(2, (int) Gui.onEdt(cboSchedule::getItemCount));
        Gui.click(subjects, "newButton");
        Gui.choose(Gui.field(subjects, "cboSubject"), "SOC123");
        assertEquals(1, (int) Gui.onEdt(cboSchedule::getItemCount));
        assertEquals("SOC123", ((Schedule) cboSchedule.getItemAt(0)).getSubject());

        Gui.choose(cboSchedule, "SOC123");
        List<String> labels = new ArrayList<String>();
        for (String name : new String[] { "lblDay", "lblTime", "lblRoom", "lblSection", "lblInstructor", "lblUnits" }) {
            labels.add(((JLabel) Gui.field(subjects, name)).getText());
        }
        assertEquals(List.of("MWF", "8-9", "101", "BE1MA", "ANA GARCIA", "3"), labels);
        Enrollmentsubject child = (Enrollmentsubject) subjects.getCurrentBean();
        Schedule chosen = (Schedule) cboSchedule.getItemAt(0);
        // Choosing the schedule fills the sub-panel's current bean: its schedule id, subject and
        // units (3, taken from the schedule's unit) all come from the chosen Schedule.
        assertEquals(chosen.getId(), child.getScheduleId());
        assertEquals("SOC123", child.getSubject());
        assertEquals(Integer.valueOf(3), child.getUnits());

        // A second subject, saved through the tab's own Save: the enrollment carries the student's
        // name and course and the total of the units, and the table and Total Unit show them.
        Gui.click(subjects, "newButton");
        Gui.choose(Gui.field(subjects, "cboSubject"), "PHY2");
        Gui.choose(cboSchedule, "PHY2");
        Gui.click(subjects, "saveButton");
        assertEquals(List.of(id), Gui.stored("SELECT a.enrollmentId FROM Enrollmentsubject a WHERE a.scheduleId = " + chosen.getId()));
        row = (Object[]) Gui.stored("SELECT e.student, e.course, e.totalUnit FROM Enrollment e WHERE e.enrollmentId = " + id).get(0);
        // The total unit is 5 because the two schedules carry 3 and 2 units. The student's name
        // and course are copied from the seeded student.
        assertEquals(List.of("SANTOS, MARCO", "BSCS", 5), List.of(row));
        JTable table = form.getMasterTable();
        assertEquals(List.of("SANTOS, MARCO", "BSCS"), Gui.onEdt(() -> List.of(table.getValueAt(table.getSelectedRow(), 0), table.getValueAt(table.getSelectedRow(), 1))));
        assertEquals("5", ((JTextFieldPallete) Gui.field(form, "txtTotalUnit")).getText());

        // The saved enrollment's invoice: the enrollment report in the viewer.
        Gui.click(form, "btnInvoice");
        // The report opens in a separate window, so the test waits until a JasperViewer window is
        // showing instead of checking right after the click.
        Gui.waitFor(() -> Arrays.stream(Window.getWindows())
                .anyMatch(window -> window instanceof JasperViewer && window.isShowing()), "the invoice");

        Gui.click(form, "deleteButton");
        // These two queries check that Delete removed both the header and its Enrollmentsubject
        // children keyed by the same enrollment id.
        assertEquals(0, Gui.stored("SELECT e FROM Enrollment e WHERE e.enrollmentId = " + id).size());
        assertEquals(0, Gui.stored("SELECT a FROM Enrollmentsubject a WHERE a.enrollmentId = " + id).size());
    }
}
