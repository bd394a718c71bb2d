/*
 * Modal dialog with a key field and a Register button. A click hands the typed text to
 * LicenceServer.isValidKey, reports the outcome in a message box, and closes the dialog only when
 * the key is accepted.
 */
package component;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import licence.LicenceServer;

/**
 * Help &gt; Licence: the user enters a licence key, which the licence server checks.
 */
public class LicenceManager extends JDialog {

    private final JTextField txtKey = new JTextField(24);

    public LicenceManager(Frame owner) {
        // Modal, so the caller's setVisible(true) returns only once the dialog has been disposed
        // or closed.
        super(owner, "Licence", true);
        JButton btnRegister = new JButton("Register");
        btnRegister.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                register();
            }
        });
        getContentPane().setLayout(new FlowLayout());
        getContentPane().add(new JLabel("Licence key:"));
        getContentPane().add(txtKey);
        getContentPane().add(btnRegister);
        pack();
    }

    private void register() {
        // The text goes in exactly as typed, untrimmed. On refusal the dialog stays open so the
        // key can be edited and tried again.
        if (LicenceServer.isValidKey(txtKey.getText())) {
            JOptionPane.showMessageDialog(this, "The licence key was accepted.");
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "The licence key was refused.");
        }
    }
}
