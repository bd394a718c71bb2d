/*
 * Modal About dialog that reads the application's title, version, vendor and description from the
 * running SchoolApp's resource map. It shows them one per row above a Close button. Everything is
 * built and packed in the constructor, so the caller only has to position and show it.
 */
package school;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.ResourceMap;

/**
 * Help &gt; About: the application's title, version, vendor and description from SchoolApp's
 * resources.
 */
public class SchoolAboutBox extends JDialog {

    public SchoolAboutBox(Frame parent) {
        super(parent, true);
        setName("aboutBox");
        ResourceMap resourceMap = SchoolApp.getApplication().getContext().getResourceMap();
        setTitle("About " + resourceMap.getString("Application.title"));
        // Zero rows and one column: the grid grows a row per label added, with all rows the same
        // height.
        JPanel info = new JPanel(new GridLayout(0, 1));
        info.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        info.add(new JLabel(resourceMap.getString("Application.title")));
        info.add(new JLabel("Version: " + resourceMap.getString("Application.version")));
        info.add(new JLabel("Vendor: " + resourceMap.getString("Application.vendor")));
        info.add(new JLabel(resourceMap.getString("Application.description")));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(closeButton);
        getContentPane().add(info, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // With Close as the root pane's default button, pressing Enter anywhere in the dialog
        // disposes it.
        getRootPane().setDefaultButton(closeButton);
        pack();
    }
}
