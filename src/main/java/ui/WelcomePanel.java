/*
 * Shows one centered, bold 24-point label filling the panel; callers set its text through the
 * label that getLblWelcome returns.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The panel shown after login; its label carries the welcome text.
 */
public class WelcomePanel extends JPanel {

    private final JLabel lblWelcome = new JLabel("", SwingConstants.CENTER);

    public WelcomePanel() {
        setLayout(new BorderLayout());
        // deriveFont keeps the current font family and changes only the style and size.
        lblWelcome.setFont(lblWelcome.getFont().deriveFont(Font.BOLD, 24f));
        add(lblWelcome, BorderLayout.CENTER);
    }

    public JLabel getLblWelcome() {
        return lblWelcome;
    }
}
