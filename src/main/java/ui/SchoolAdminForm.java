package ui;

import javax.swing.JFrame;

/**
 * Panel for listing and editing school administrators: EmployeeForm over the Faculty rows whose
 * personType is "SCHOOL ADMIN". New records get that person type.
 */
public class SchoolAdminForm extends EmployeeForm {

    public SchoolAdminForm() {
        super("SCHOOL ADMIN", "School Admin");
    }

    /**
     * Standalone launcher. The frame is built on the event dispatch thread, and closing it exits
     * the JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setContentPane(new SchoolAdminForm());
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
