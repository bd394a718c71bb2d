package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import component.JCalendarPallete;
import component.JTextFieldPallete;

import java.awt.EventQueue;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * PurchaseOrderForm on its own: a new order is stored with its date, supplier and amount, and an
 * amount that is not a number is refused.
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
        assertEquals(List.of("04/20/2026", 7800.25), List.of(day.format(row[0]), row[1]));
    }

    @Test
    public void amountThatIsNotANumberIsRefused() throws Exception {
        PurchaseOrderForm form = Gui.onEdt(PurchaseOrderForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtSupplier = Gui.field(form, "txtSupplier");
        JTextFieldPallete txtAmount = Gui.field(form, "txtAmount");
        Gui.run(() -> {
            txtSupplier.setText("ABC TRADING");
            txtAmount.setText("12O0");
        });
        JButton saveButton = Gui.field(form, "saveButton");
        EventQueue.invokeLater(saveButton::doClick);
        assertTrue(Gui.closeMessage().contains("12O0"));
        assertEquals(0, DBClient.getList("SELECT p FROM Purchaseorder p WHERE p.supplier = 'ABC TRADING'").size());
    }
}
