/*
 * Each test builds a fresh form through newSubject, which clicks New and types all four fields.
 * The test then presses Save and queries the Subject table by its own code only, so rows saved by
 * another test do not affect its count.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;

/**
 * SubjectForm on its own: a subject is saved; Save refuses an empty mandatory field and a unit
 * that is not a number, with a message, and stores nothing.
 */
public class SubjectFormTest {

    @Test
    public void newSubjectIsSaved() throws Exception {
        SubjectForm form = newSubject("COS4", "HTML", "INTRODUCTION TO INTERNET PROGRAMMING", "3");
        Gui.click(form, "saveButton");
        Object[] row = (Object[]) Gui.stored(
                "SELECT s.subject, s.subjectDescription, s.unit FROM Subject s WHERE s.code = 'COS4'").get(0);
        // List.of(row) spreads the Object[] into a three-element list; the unit must come back as
        // the Double 3.0.
        assertEquals(List.of("HTML", "INTRODUCTION TO INTERNET PROGRAMMING", 3.0), List.of(row));
    }

    @Test
    public void emptyMandatoryFieldIsRefused() throws Exception {
        // The empty value goes into txtSubject, the second of the four fields.
        SubjectForm form = newSubject("ENG1", "", "COMMUNICATION ARTS", "3");
        // The string returned by clickForMessage must equal this message exactly, word for word.
        assertEquals("A mandatory field is empty: fill it in before saving.", Gui.clickForMessage(form, "saveButton"));
        assertEquals(0, Gui.stored("SELECT s FROM Subject s WHERE s.code = 'ENG1'").size());
    }

    @Test
    public void unitThatIsNotANumberIsRefused() throws Exception {
        SubjectForm form = newSubject("ENG2", "ENGLISH", "WRITING", "x");
        // The message quotes the text typed as the unit, here x.
        assertEquals("\"x\" is not a number.", Gui.clickForMessage(form, "saveButton"));
        assertEquals(0, Gui.stored("SELECT s FROM Subject s WHERE s.code = 'ENG2'").size());
    }

    /** A new form, New clicked and the four fields typed in. */
    private static SubjectForm newSubject(String code, String subject, String description, String unit) throws Exception {
        SubjectForm form = Gui.onEdt(SubjectForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtSubject = Gui.field(form, "txtSubject");
        JTextFieldPallete txtSubjectDescription = Gui.field(form, "txtSubjectDescription");
        JTextFieldPallete txtUnit = Gui.field(form, "txtUnit");
        Gui.run(() -> {
            txtCode.setText(code);
            txtSubject.setText(subject);
            txtSubjectDescription.setText(description);
            txtUnit.setText(unit);
        });
        return form;
    }
}
