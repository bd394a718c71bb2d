/*
 * Creates a student with the main form, then gives that student a subject in the embedded
 * StudentSubjectForm. It checks the subject rows by the student's personId, then deletes the
 * student from the master table. The steps share one form and the personId read after the first
 * Save, so they must run in this order.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import bean.Student;
import bean.StudentSubject;
import bean.Subject;

import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import ui.subpanel.StudentSubjectForm;
import util.DBClient;

/**
 * StudentForm with its Subjects tab (StudentSubjectForm): a student and a subject of that student
 * are stored together, and deleting the student deletes its subjects.
 */
public class StudentFormTest {

    @Test
    public void studentWithASubjectIsStoredAndDeletedWithIt() throws Exception {
        DataMigration.putData();
        StudentForm form = Gui.onEdt(StudentForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtStudentNumber = Gui.field(form, "txtStudentNumber");
        JTextFieldPallete txtLastName = Gui.field(form, "txtLastName");
        JTextFieldPallete txtFirstName = Gui.field(form, "txtFirstName");
        Gui.run(() -> {
            txtStudentNumber.setText("2024-001");
            txtLastName.setText("SANTOS");
            txtFirstName.setText("MARCO");
        });
        Gui.click(form, "saveButton");
        Student student = (Student) DBClient.getList("SELECT s FROM Student s WHERE s.studentNumber = '2024-001'").get(0);
        assertEquals("SANTOS", student.getLastName());
        Integer personId = student.getPersonId();
        // personId is the key that every later query on StudentSubject and Student uses; a null
        // here means Save gave the student no id.
        assertNotNull(personId);

        StudentSubjectForm subjects = Gui.field(form, "studentSubjectForm1");
        Gui.click(subjects, "newButton");
        JComboBoxPallete cboSubject = Gui.field(subjects, "cboSubject");
        Gui.run(() -> {
            // Items are Subject beans matched by code. If none matches, the selection stays as it
            // was; if several match, the last one is chosen.
            for (int i = 0; i < cboSubject.getItemCount(); i++) {
                if ("SOC123".equals(((Subject) cboSubject.getItemAt(i)).getCode())) {
                    cboSubject.setSelectedIndex(i);
                }
            }
        });
        // The tab's own Save stores the new row with the student's id.
        Gui.click(subjects, "saveButton");
        // The Integer id is concatenated into the query text as plain digits.
        StudentSubject subject = (StudentSubject) DBClient.getList("SELECT s FROM StudentSubject s WHERE s.studentId = " + personId).get(0);
        assertEquals("SOC123", subject.getSubject());
        // Rows read again by the tab's Refresh are the same rows: Save keeps them.
        Gui.click(subjects, "refreshButton");
        Gui.click(subjects, "saveButton");
        assertEquals(1, DBClient.getList("SELECT s FROM StudentSubject s WHERE s.studentId = " + personId).size());

        // indexOf relies on Student equals matching the entity read back from the database; a -1
        // would make setRowSelectionInterval throw. The list index is used as the table row, which
        // holds only while the table shows the list in its own order.
        int row = form.getMasterList().indexOf(student);
        Gui.run(() -> form.getMasterTable().setRowSelectionInterval(row, row));
        Gui.click(form, "deleteButton");
        assertEquals(List.of(), DBClient.getList("SELECT s FROM Student s WHERE s.personId = " + personId));
        // The subject row must be gone as well, so deleting the student has to remove its
        // StudentSubject rows.
        assertEquals(List.of(), DBClient.getList("SELECT s FROM StudentSubject s WHERE s.studentId = " + personId));
    }
}
