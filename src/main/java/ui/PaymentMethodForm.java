package ui;

import javax.swing.JFrame;

/**
 * Panel for listing and editing Paymentmethod records: ExpenseTypeForm over Paymentmethod. Their
 * codes are what the payment mode combo of the enrollment form stores.
 */
public class PaymentMethodForm extends ExpenseTypeForm {

    public PaymentMethodForm() {
        super("SELECT p FROM Paymentmethod p", bean.Paymentmethod.class, "Payment Method");
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new PaymentMethodForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
