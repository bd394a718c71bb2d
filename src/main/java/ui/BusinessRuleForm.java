package ui;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The business rules of the school. The program holds no business rule records, so the form shows
 * that there are none.
 */
public class BusinessRuleForm extends JPanel {

    public BusinessRuleForm() {
        setLayout(new BorderLayout());
        add(new JLabel("No business rules are defined.", SwingConstants.CENTER), BorderLayout.CENTER);
    }

    /**
     * Shows the form in a dialog. The argument names a rule to show; none exists.
     */
    public static void showBusinessRuleForm(Object rule) {
        JDialog dialog = new JDialog((java.awt.Frame) null, "Business Rule", true);
        dialog.setContentPane(new BusinessRuleForm());
        dialog.setSize(320, 120);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
}
