package ui;

import javax.swing.JFrame;

/**
 * Panel for listing and editing Payabletype records, a code and its description: ExpenseTypeForm
 * over Payabletype.
 */
public class PayableTypeForm extends ExpenseTypeForm {

    public PayableTypeForm() {
        super("SELECT p FROM Payabletype p", bean.Payabletype.class, "Payable Type");
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new PayableTypeForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
