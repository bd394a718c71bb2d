package ui;

import javax.swing.JFrame;

/**
 * Panel for listing and editing Gltype records, a code and its description: ExpenseTypeForm over
 * Gltype. The General Ledger form offers these rows in its GL type combo.
 */
public class GLTypeForm extends ExpenseTypeForm {

    public GLTypeForm() {
        super("SELECT g FROM Gltype g", bean.Gltype.class, "GL Type");
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new GLTypeForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
