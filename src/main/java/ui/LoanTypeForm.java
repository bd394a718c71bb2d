package ui;

import javax.swing.JFrame;

/**
 * Panel for listing and editing Loantype records, a code and its description: ExpenseTypeForm over
 * Loantype.
 */
public class LoanTypeForm extends ExpenseTypeForm {

    public LoanTypeForm() {
        super("SELECT l FROM Loantype l", bean.Loantype.class, "Loan Type");
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new LoanTypeForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
