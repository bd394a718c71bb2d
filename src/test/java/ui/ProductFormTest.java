/*
 * Drives one ProductForm through New, Save, a price change with a second Save, and Delete. After
 * each step it checks the database with the same price query. The one form and its fields carry
 * state from step to step, so the steps must run in this order.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.JTextFieldPallete;

import java.util.List;

import org.junit.Test;

import support.Gui;
import util.DBClient;

/**
 * ProductForm on its own: a new product is stored with its price, then edited and deleted.
 */
public class ProductFormTest {

    @Test
    public void newSaveEditAndDelete() throws Exception {
        ProductForm form = Gui.onEdt(ProductForm::new);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtProduct = Gui.field(form, "txtProduct");
        JTextFieldPallete txtPrice = Gui.field(form, "txtPrice");
        Gui.run(() -> {
            txtCode.setText("PEUNI");
            txtProduct.setText("PE UNIFORM");
            txtPrice.setText("350.50");
        });
        Gui.click(form, "saveButton");
        String price = "SELECT p.price FROM Product p WHERE p.code = 'PEUNI'";
        // The expected list holds a Double, so the price must come back as a Double equal to
        // 350.5; a Float or a BigDecimal would fail equals.
        assertEquals(List.of(350.5), DBClient.getList(price));

        Gui.run(() -> txtPrice.setText("375"));
        Gui.click(form, "saveButton");
        assertEquals(List.of(375.0), DBClient.getList(price));

        // Delete acts on the product still shown in the form after the second Save, which leaves
        // the table empty and the query with no rows.
        Gui.click(form, "deleteButton");
        assertEquals(0, form.getMasterTable().getRowCount());
        assertEquals(List.of(), DBClient.getList(price));
    }
}
