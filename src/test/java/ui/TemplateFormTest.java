/*
 * Fills a record's date, percentage, examination type, grading period and score, then saves and
 * refreshes. It then loads the Template found by its grading period and checks each field.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Template;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * TemplateForm on its own: a new record with its calendar date and examination type is stored.
 */
public class TemplateFormTest {

    @Test
    public void newRecordIsStored() throws Exception {
        // The date is parsed at midnight in the default time zone; Date equals compares the exact
        // instant, so the stored date must keep it.
        Date date = new SimpleDateFormat("MM/dd/yyyy").parse("11/14/2007");
        TemplateForm form = Gui.onEdt(TemplateForm::new);
        Gui.click(form, "newButton");
        JCalendarPallete calDate = Gui.field(form, "calDate");
        JTextFieldPallete txtPercentage = Gui.field(form, "txtPercentage");
        JComboBoxPallete cboExaminationType = Gui.field(form, "cboExaminationType");
        JTextFieldPallete txtGradingPeriod = Gui.field(form, "txtGradingPeriod");
        JTextFieldPallete txtScore = Gui.field(form, "txtScore");
        Gui.run(() -> {
            calDate.setDate(date);
            txtPercentage.setText("30");
            cboExaminationType.setSelectedItem("Item 2");
            txtGradingPeriod.setText("PRELIM");
            txtScore.setText("95");
        });
        Gui.click(form, "saveButton");
        Gui.click(form, "refreshButton");

        Template template = (Template) DBClient.getList("SELECT t FROM Template t WHERE t.gradingPeriod = 'PRELIM'").get(0);
        assertEquals(date, template.getDate());
        // Percentage and score are compared as the Strings typed, so the entity must hold them as
        // text, not as numbers.
        assertEquals("30", template.getPercentage());
        // The combo's selected item string is what is stored as the examination type.
        assertEquals("Item 2", template.getExaminationType());
        assertEquals("95", template.getScore());
    }
}
