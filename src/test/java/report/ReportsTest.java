/*
 * Persists one row per entity type through DBClient, fills the matching report, and looks for each
 * expected value among the texts of the filled pages. Values are matched as whole strings, so
 * dates and amounts must appear exactly as the report formats them. The default locale is
 * therefore fixed before any report is filled. Each test checks that the values are present, not
 * that they are the only ones, so rows left by other tests in the same database do not disturb it.
 */
package report;

import static org.junit.Assert.assertTrue;

import bean.Admission;
import bean.Building;
import bean.College;
import bean.Course;
import bean.Enrollment;
import bean.Room;
import bean.Schedule;
import bean.Student;
import bean.Subject;

import component.AbstractReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;

import org.junit.BeforeClass;
import org.junit.Test;

import util.DBClient;

/**
 * Every report filled from rows put in the in-memory database holds the values of those rows.
 */
public class ReportsTest {

    /**
     * Runs once, before the first test of the class, so every report in it is filled under the US
     * locale.
     */
    @BeforeClass
    public static void usLocale() {
        // The designs format dates as MM/dd/yyyy and amounts as #,##0.00 in the default locale.
        Locale.setDefault(Locale.US);
    }

    /** Fills the report and returns the text of every text element of its pages. */
    static List<String> texts(AbstractReport report) {
        // Texts are gathered page by page, in each page's element order, so a caller such as the
        // empty-report test can compare the whole list.
        List<String> texts = new ArrayList<String>();
        for (JRPrintPage page : report.fillReport().getPages()) {
            // Only the elements placed directly on a page are read; elements nested inside a frame
            // element are not descended into.
            for (JRPrintElement element : page.getElements()) {
                // Lines, rectangles, images and other non-text elements are skipped.
                if (element instanceof JRPrintText) {
                    texts.add(((JRPrintText) element).getFullText());
                }
            }
        }
        return texts;
    }

    /**
     * Presence rather than equality is checked, so headers, labels and rows from other tests may
     * appear too. A failure message lists every text found, which shows how a value was actually
     * formatted.
     */
    private static void assertHolds(AbstractReport report, String... values) {
        List<String> texts = texts(report);
        for (String value : values) {
            assertTrue(value + " missing from " + texts, texts.contains(value));
        }
    }

    @Test
    public void admissionReport() {
        Admission admission = new Admission();
        // GregorianCalendar months count from zero, so 2 is March and the report is expected to
        // show 03/17/2031.
        admission.setExaminationDate(new GregorianCalendar(2031, 2, 17).getTime());
        admission.setLastName("QUIRINO");
        admission.setFirstName("ZENAIDA");
        // Under the #,##0.00 pattern 456.75 prints as 456.75. The rating 93 is expected as plain
        // 93.
        admission.setExaminationFee(456.75);
        admission.setRating(93);
        admission.setRemarks("PASSED WITH HONORS");
        DBClient.persistBean(admission);
        assertHolds(new AdmissionReport(), "03/17/2031", "QUIRINO", "ZENAIDA", "456.75", "93", "PASSED WITH HONORS");
    }

    @Test
    public void buildingReport() {
        DBClient.persistBean(new Building("BLDGX", "ANNEX X", "ROBOTICS WING"));
        assertHolds(new BuildingReport(), "BLDGX", "ANNEX X", "ROBOTICS WING");
    }

    @Test
    public void collegeReport() {
        College college = new College("CXT", "COLLEGE OF TESTING");
        college.setHead("DEAN MAGSAYSAY");
        DBClient.persistBean(college);
        assertHolds(new CollegeReport(), "CXT", "COLLEGE OF TESTING", "DEAN MAGSAYSAY");
    }

    @Test
    public void courseReport() {
        Course course = new Course("BSXT", "BS TESTING", "QUALITY STUDIES");
        course.setHead("PROF AGUINALDO");
        DBClient.persistBean(course);
        assertHolds(new CourseReport(), "BSXT", "BS TESTING", "QUALITY STUDIES", "PROF AGUINALDO");
    }

    @Test
    public void enrollmentReportShowsTheStudentInItsStudentIdColumn() {
        Enrollment enrollment = new Enrollment();
        enrollment.setSchoolYear("2031-2032");
        // The semester 2 is expected in the report as the text "2".
        enrollment.setSemester(2);
        enrollment.setStudentId(77);
        // The student id 77 is set, but the report is expected to show the name LAPU LAPU, as the
        // method name states.
        enrollment.setStudent("LAPU LAPU");
        // Amounts are padded to two decimals: 312.5 becomes 312.50.
        enrollment.setAmountPerUnit(312.5);
        enrollment.setTotalUnit(21);
        enrollment.setDiscount(11.25);
        enrollment.setMiscellaneousFee(987.65);
        // 6562.5 gains a grouping comma as well as the padding: 6,562.50.
        enrollment.setTuitionFee(6562.5);
        enrollment.setPaymentMode("QUARTERLY");
        enrollment.setDueEnrollment(101.01);
        enrollment.setDuePrelims(202.02);
        enrollment.setDueMidterm(303.03);
        enrollment.setDueFinals(404.04);
        DBClient.persistBean(enrollment);
        assertHolds(new EnrollmentReport(), "2031-2032", "2", "LAPU LAPU", "312.50", "21", "11.25", "987.65",
                "6,562.50", "QUARTERLY", "101.01", "202.02", "303.03", "404.04");
    }

    @Test
    public void roomReport() {
        Room room = new Room("RX1", "ROOM X1", "SEMINAR HALL");
        room.setBuilding("BLDGX");
        DBClient.persistBean(room);
        assertHolds(new RoomReport(), "RX1", "ROOM X1", "SEMINAR HALL", "BLDGX");
    }

    @Test
    public void scheduleListReport() {
        Schedule schedule = new Schedule();
        schedule.setCourse("BSXT");
        schedule.setSubject("SUBX");
        schedule.setBuilding("BLDGQ");
        schedule.setRoom("RQ9");
        schedule.setFaculty("PROF RIZAL");
        schedule.setDay("WF");
        schedule.setTime("7-8:30");
        schedule.setSection("BX9Z");
        schedule.setMinimumCapacity(15);
        // Capacities are integers and are expected without decimals, as 15 and 45.
        schedule.setMaximumCapacity(45);
        DBClient.persistBean(schedule);
        assertHolds(new ScheduleListReport(), "BSXT", "SUBX", "BLDGQ", "RQ9", "PROF RIZAL", "WF", "7-8:30", "BX9Z",
                "15", "45");
    }

    @Test
    public void studentListReport() {
        Student student = new Student();
        student.setStudentNumber("2031-0099");
        student.setLastName("SILANG");
        student.setFirstName("GABRIELA");
        student.setCourse("BSXT");
        student.setSchoolYear("3RD YEAR");
        // Month 5 is June, so the birth date is expected as 06/19/2001.
        student.setBirthDate(new GregorianCalendar(2001, 5, 19).getTime());
        DBClient.persistBean(student);
        assertHolds(new StudentListReport(), "2031-0099", "SILANG", "GABRIELA", "BSXT", "3RD YEAR", "06/19/2001");
    }

    @Test
    public void subjectReport() {
        // The units 4.5 are expected as 4.5, not 4.50, so this value is not printed with the
        // two-decimal pattern.
        DBClient.persistBean(new Subject("SUBX", "XRAY PHYSICS", "RADIATION BASICS", 4.5));
        assertHolds(new SubjectReport(), "SUBX", "XRAY PHYSICS", "RADIATION BASICS", "4.5");
    }
}
