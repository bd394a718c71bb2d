/*
 * Creates an order through New and Save, then reads its date and amount back by supplier and
 * compares them with the values entered.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * PurchaseOrderForm on its own: a new order is stored with its date, supplier and amount.
 */
public class PurchaseOrderFormTest {

    @Test
    public void newOrderIsSaved() throws Exception {
        PurchaseOrderForm form = Gui.onEdt(PurchaseOrderForm::new);
        Gui.click(form, "newButton");
        JCalendarPallete calOrderDate = Gui.field(form, "calOrderDate");
        JTextFieldPallete txtSupplier = Gui.field(form, "txtSupplier");
        JTextFieldPallete txtAmount = Gui.field(form, "txtAmount");
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        Date ordered = day.parse("04/20/2026");
        Gui.run(() -> {
            calOrderDate.setDate(ordered);
            txtSupplier.setText("NATIONAL BOOK STORE");
            txtAmount.setText("7800.25");
        });
        Gui.click(form, "saveButton");
        Object[] row = (Object[]) DBClient.getList(
            "SELECT p.orderDate, p.amount FROM Purchaseorder p WHERE p.supplier = 'NATIONAL BOOK STORE'").get(0);
        // Both dates are formatted with the same MM/dd/yyyy pattern before comparing, so only the
        // day has to match, not a time part; the amount must read back as the Double 7800.25.
        assertEquals(List.of("04/20/2026", 7800.25), List.of(day.format(row[0]), row[1]));
    }
}
