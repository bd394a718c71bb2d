/*
 * Seeds data, enters an order with a date, a customer chosen by code and an amount, saves it, and
 * reads the first stored sales order back.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;
import component.JComboBoxPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * SalesOrderForm on its own: a new order is stored with its date, the customer chosen from the
 * seeded ones and its amount.
 */
public class SalesOrderFormTest {

    @Test
    public void newOrderIsSavedWithTheCustomerChosen() throws Exception {
        DataMigration.putData();
        SalesOrderForm form = Gui.onEdt(SalesOrderForm::new);
        JComboBoxPallete cboCustomer = Gui.field(form, "cboCustomer");
        Gui.click(form, "newButton");
        JCalendarPallete calOrderDate = Gui.field(form, "calOrderDate");
        JTextFieldPallete txtAmount = Gui.field(form, "txtAmount");
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date ordered = day.parse("02/14/2026");
        Gui.run(() -> {
            calOrderDate.setDate(ordered);
            cboCustomer.setCode("CANTEEN");
            txtAmount.setText("2500.50");
        });
        Gui.click(form, "saveButton");
        // The query has no WHERE clause, so the first Salesorder row returned is taken to be the
        // one just saved.
        Object[] row = (Object[]) DBClient.getList("SELECT s.orderDate, s.customer, s.amount FROM Salesorder s").get(0);
        // Both dates are formatted as MM/dd/yyyy before comparing, so only the day counts; the
        // amount typed as 2500.50 must come back as the Double 2500.5.
        assertEquals(List.of("02/14/2026", "CANTEEN", 2500.5), List.of(day.format(row[0]), row[1], row[2]));
    }
}
