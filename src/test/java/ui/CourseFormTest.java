/*
 * Builds a course on CourseForm and adds two Course Subject rows for the seeded subject SOC123
 * through the sub-panel; the rows differ only in preferred year and semester. Save on the main
 * form stores both rows. Deleting the first row in the sub-panel's table and saving again should
 * leave only the year-2 row.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JTextFieldPallete;

import java.util.List;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Gui;
import test.DataMigration;
import ui.subpanel.CourseSubjectSubPanel;

/**
 * CourseForm on its own: a course with its Course Subjects, saved, and one of them removed.
 */
public class CourseFormTest {

    @BeforeClass
    public static void seed() {
        DataMigration.putData();
    }

    @Test
    public void courseSubjectsAreSavedAndRemoved() throws Exception {
        CourseForm form = Gui.onEdt(CourseForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtCourseName = Gui.field(form, "txtCourseName");
        Gui.run(() -> {
            txtCode.setText("BSIT");
            txtCourseName.setText("BS INFORMATION TECHNOLOGY");
        });
        CourseSubjectSubPanel subjects = Gui.field(form, "courseSubjectSubPanel1");
        addSubject(subjects, "1", "1");
        addSubject(subjects, "2", "2");
        Gui.click(form, "saveButton");
        // Ordering by preferred year fixes the order of the expected list: year 1, then year 2,
        // after the first save.
        String query = "SELECT c.preferredYear FROM CourseSubject c WHERE c.courseCode = 'BSIT' AND c.subject = 'SOC123' ORDER BY c.preferredYear";
        assertEquals(List.of("1", "2"), Gui.stored(query));

        JTable table = subjects.getMasterTable();
        // Row 0 is expected to be the year-1 row added first, so after its delete and the main
        // Save only year 2 stays stored.
        Gui.run(() -> table.setRowSelectionInterval(0, 0));
        Gui.click(subjects, "deleteButton");
        // The sub-panel's delete alone is not checked against the store; the main form's Save
        // follows before the query.
        Gui.click(form, "saveButton");
        assertEquals(List.of("2"), Gui.stored(query));
    }

    /** New on the tab, then the seeded subject, a year and a semester chosen. */
    private static void addSubject(CourseSubjectSubPanel subjects, String year, String semester) throws Exception {
        Gui.click(subjects, "newButton");
        Gui.choose(Gui.field(subjects, "cboSubject"), "SOC123");
        Gui.choose(Gui.field(subjects, "cboPreferredYear"), year);
        Gui.choose(Gui.field(subjects, "cboPreferredSemester"), semester);
    }
}
