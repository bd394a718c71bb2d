package ui;

import static org.junit.Assert.assertEquals;

import bean.Schedule;
import bean.Studentgrading;

import component.JTextFieldPallete;

import org.junit.Test;

import support.Gui;
import ui.subpanel.FacultyViewStudentSubjectSubPanel;
import util.DBClient;

/**
 * FacultyViewScheduleForm on its own: a grade added on the Student Grades tab of a schedule is
 * stored with that schedule's id; a grade that is no number is refused.
 */
public class FacultyViewScheduleFormTest {

    @Test
    public void gradeOfAScheduleIsStored() throws Exception {
        Schedule schedule = new Schedule();
        schedule.setSubject("PHY2");
        schedule.setDay("MT");
        schedule.setTime("11-1");
        DBClient.persistBean(schedule);
        Integer scheduleId = ((Schedule) DBClient.getList("SELECT s FROM Schedule s WHERE s.subject = 'PHY2'").get(0)).getId();
        FacultyViewScheduleForm form = Gui.onEdt(FacultyViewScheduleForm::new);
        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(0, 0));

        FacultyViewStudentSubjectSubPanel grades = Gui.field(form, "facultyViewStudentSubjectSubPanel1");
        Gui.click(grades, "newButton");
        JTextFieldPallete txtStudentName = Gui.field(grades, "txtStudentName");
        JTextFieldPallete txtGradingPeriod = Gui.field(grades, "txtGradingPeriod");
        JTextFieldPallete txtGrade = Gui.field(grades, "txtGrade");
        Gui.run(() -> {
            txtStudentName.setText("JUAN DELA CRUZ");
            txtGradingPeriod.setText("PRELIM");
            txtGrade.setText("1.75");
        });
        // The form's own buttons are not on screen: the tab's Save stores the grades.
        Gui.click(grades, "saveButton");

        Studentgrading grade = (Studentgrading) DBClient.getList("SELECT g FROM Studentgrading g WHERE g.studentName = 'JUAN DELA CRUZ'").get(0);
        assertEquals(scheduleId, grade.getScheduleId());
        assertEquals("PRELIM", grade.getGradingPeriod());
        assertEquals(1.75, grade.getGrade(), 0.001);

        // The tab's Save is the form's, with its checks: a non-number grade is refused.
        Gui.run(() -> txtGrade.setText("A+"));
        assertEquals("\"A+\" is not a number.", Gui.clickForMessage(grades, "saveButton"));
    }
}
