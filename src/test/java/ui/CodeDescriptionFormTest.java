/*
 * Runs one scenario over six code-and-description forms through JUnit's Parameterized runner. Each
 * row of forms() supplies the entity name, a factory for the form, the name of the description
 * text field and the entity property behind it. The test builds the form, types a code and
 * description derived from the entity name, and saves. It checks the stored value with a query
 * built from the same row, then refreshes and compares the table's first column with the entity's
 * codes.
 */
package ui;

import static org.junit.Assert.assertEquals;

import component.AbstractPanel;
import component.JTextFieldPallete;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import support.Gui;
import test.DataMigration;
import util.DBClient;

/**
 * The forms of a code and a description (Department, Payment Method, Expense Type, Loan Type,
 * Payable Type, GL Type), each on its own: a new row is stored in its own entity with the values
 * typed, and Refresh lists that entity's rows.
 */
@RunWith(Parameterized.class)
public class CodeDescriptionFormTest {

    @Parameters(name = "{0}")
    public static Collection<Object[]> forms() {
        // Each row is passed in order to the constructor, and its first element also names the
        // test through the {0} pattern. That first element must be the entity name as the queries
        // spell it, because it is spliced into the query text.
        return Arrays.asList(new Object[][] {
            {"Department", (Callable<AbstractPanel>) DepartmentForm::new, "txtDepartment", "department"},
            {"Paymentmethod", (Callable<AbstractPanel>) PaymentMethodForm::new, "txtDescription", "description"},
            {"Expensetype", (Callable<AbstractPanel>) ExpenseTypeForm::new, "txtDescription", "description"},
            {"Loantype", (Callable<AbstractPanel>) LoanTypeForm::new, "txtDescription", "description"},
            {"Payabletype", (Callable<AbstractPanel>) PayableTypeForm::new, "txtDescription", "description"},
            {"Gltype", (Callable<AbstractPanel>) GLTypeForm::new, "txtDescription", "description"},
        });
    }

    private final String entity;
    private final Callable<AbstractPanel> maker;
    private final String descriptionField;
    private final String descriptionProperty;

    public CodeDescriptionFormTest(String entity, Callable<AbstractPanel> maker, String descriptionField,
            String descriptionProperty) {
        this.entity = entity;
        this.maker = maker;
        this.descriptionField = descriptionField;
        this.descriptionProperty = descriptionProperty;
    }

    /**
     * The seed runs once before all six parameter rows, so every form is filled in on top of the
     * same seeded data. The Refresh check therefore compares against the seeded codes as well as
     * the new one.
     */
    @BeforeClass
    public static void seed() {
        DataMigration.putData();
    }

    @Test
    public void savesANewRowAndListsItsOwnEntity() throws Exception {
        AbstractPanel form = Gui.onEdt(maker);
        Gui.click(form, "newButton");
        JTextFieldPallete txtCode = Gui.field(form, "txtCode");
        JTextFieldPallete txtDescription = Gui.field(form, descriptionField);
        Gui.run(() -> {
            // Code and description both come from the entity name: for example, Loantype gives
            // code LOANTYPE and description A NEW LOANTYPE, which is what the query below looks
            // for.
            txtCode.setText(entity.toUpperCase());
            txtDescription.setText("A NEW " + entity.toUpperCase());
        });
        Gui.click(form, "saveButton");
        assertEquals(List.of("A NEW " + entity.toUpperCase()), DBClient.getList(
            "SELECT e." + descriptionProperty + " FROM " + entity + " e WHERE e.code = '" + entity.toUpperCase() + "'"));

        Gui.click(form, "refreshButton");
        // Column 0 of the master table is read as the code. Collecting into sets ignores row
        // order, but the table must list exactly the codes the entity holds, with none missing and
        // none extra.
        Set<Object> codes = Gui.onEdt(() -> IntStream.range(0, form.getMasterTable().getRowCount())
            .mapToObj(row -> form.getMasterTable().getValueAt(row, 0)).collect(Collectors.toSet()));
        assertEquals(Set.copyOf(DBClient.getList("SELECT e.code FROM " + entity + " e")), codes);
    }
}
