/*
 * Enters a payment date, received amount, receiver, succeeding balance and remarks, then saves and
 * refreshes. It then loads the stored Studentbilling found by its remarks and checks each value.
 */
package ui;

import static org.junit.Assert.assertEquals;

import bean.Studentbilling;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * StudentBillingForm on its own: a new payment with its date and receiver is stored.
 */
public class StudentBillingFormTest {

    @Test
    public void newPaymentIsStored() throws Exception {
        // The date is parsed at midnight in the default time zone. Date equals compares the exact
        // instant, so the stored date must keep that same instant.
        Date date = new SimpleDateFormat("MM/dd/yyyy").parse("06/15/2024");
        StudentBillingForm form = Gui.onEdt(StudentBillingForm::new);
        Gui.click(form, "newButton");
        JCalendarPallete calDateOfPayment = Gui.field(form, "calDateOfPayment");
        JTextFieldPallete txtReceivedAmount = Gui.field(form, "txtReceivedAmount");
        JComboBoxPallete cboReceivedBy = Gui.field(form, "cboReceivedBy");
        JTextFieldPallete txtSuccedingBalance = Gui.field(form, "txtSuccedingBalance");
        JTextFieldPallete txtRemarks = Gui.field(form, "txtRemarks");
        Gui.run(() -> {
            calDateOfPayment.setDate(date);
            txtReceivedAmount.setText("1500.50");
            // The combo's selected item text is the value expected later in receivedBy.
            cboReceivedBy.setSelectedItem("Item 3");
            txtSuccedingBalance.setText("2000");
            txtRemarks.setText("FIRST INSTALMENT");
        });
        Gui.click(form, "saveButton");
        Gui.click(form, "refreshButton");

        Studentbilling billing = (Studentbilling) DBClient.getList("SELECT s FROM Studentbilling s WHERE s.remarks = 'FIRST INSTALMENT'").get(0);
        assertEquals(date, billing.getDate());
        // Doubles are compared within 0.001, so small rounding in storage still passes.
        assertEquals(1500.50, billing.getReceivedAmount(), 0.001);
        assertEquals("Item 3", billing.getReceivedBy());
        assertEquals(2000.0, billing.getSucceedingBalance(), 0.001);
    }
}
