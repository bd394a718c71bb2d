/*
 * Two independent checks of GuidanceForm. One saves a violation through the form and reads the
 * Guidanceoffice row back by student number. The other persists three rows directly, then narrows
 * the master table with the search fields, first by number and then by name. studentNumbers reads
 * the table's first column in row order for these comparisons.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Guidanceoffice;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * GuidanceForm on its own: a new violation is stored, and Search Violation narrows the table.
 */
public class GuidanceFormTest {

    @Test
    public void newViolationIsStored() throws Exception {
        Date date = new SimpleDateFormat("MM/dd/yyyy").parse("11/14/2007");
        GuidanceForm form = Gui.onEdt(GuidanceForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtStudentNumber = Gui.field(form, "txtStudentNumber");
        JTextFieldPallete txtStudentname = Gui.field(form, "txtStudentname");
        JCalendarPallete calDate = Gui.field(form, "calDate");
        JTextFieldPallete txtViolation = Gui.field(form, "txtViolation");
        JComboBoxPallete cboStatus = Gui.field(form, "cboStatus");
        Gui.run(() -> {
            txtStudentNumber.setText("091520");
            txtStudentname.setText("PEDRO NAVARRO");
            calDate.setDate(date);
            txtViolation.setText("SMOKING");
            // The status is set as the literal item InActive, and the stored status is compared
            // with that exact spelling.
            cboStatus.setSelectedItem("InActive");
        });
        Gui.click(form, "saveButton");

        Guidanceoffice violation = (Guidanceoffice) DBClient.getList("SELECT g FROM Guidanceoffice g WHERE g.studentNumber = '091520'").get(0);
        assertEquals("PEDRO NAVARRO", violation.getStudentName());
        // Comparing Date objects needs the stored date to equal the parsed value exactly,
        // including its midnight time.
        assertEquals(date, violation.getDate());
        assertEquals("SMOKING", violation.getViolation());
        assertEquals("InActive", violation.getStatus());
    }

    @Test
    public void searchViolationNarrowsTheTable() throws Exception {
        DBClient.persistBean(new Guidanceoffice(1, "071518", "JUAN DELA CRUZ", "SMOKING", "3-DAY SUSPENSION", "", "11-14-2007"));
        DBClient.persistBean(new Guidanceoffice(2, "071519", "MARIA SANTOS", "CHEATING", "WARNING", "", "11-15-2007"));
        DBClient.persistBean(new Guidanceoffice(3, "081234", "JUAN REYES", "VANDALISM", "1-DAY SUSPENSION", "", "11-16-2007"));
        GuidanceForm form = Gui.onEdt(GuidanceForm::new);
        JTextFieldPallete number = Gui.field(form, "txtSearchStudentNumber");
        JTextFieldPallete name = Gui.field(form, "txtSearchStudentName");

        // The prefix 0715 matches 071518 and 071519 but not 081234, so two rows are expected, in
        // table order.
        Gui.run(() -> number.setText("0715"));
        Gui.click(form, "btnSearchViolation");
        assertEquals(List.of("071518", "071519"), studentNumbers(form));

        Gui.run(() -> {
            // The number field is cleared before searching by name, so the name filter acts alone.
            // JUAN matches the first and third persisted rows.
            number.setText("");
            name.setText("JUAN");
        });
        Gui.click(form, "btnSearchViolation");
        assertEquals(List.of("071518", "081234"), studentNumbers(form));
    }

    /**
     * Returns column 0 of each row in table order, so the expected lists above also check the
     * rows' ordering.
     */
    private static List<Object> studentNumbers(GuidanceForm form) {
        List<Object> numbers = new ArrayList<Object>();
        for (int row = 0; row < form.getMasterTable().getRowCount(); row++) {
            numbers.add(form.getMasterTable().getValueAt(row, 0));
        }
        return numbers;
    }
}
