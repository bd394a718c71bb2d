package component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * The Window menu: one item per opened form; choosing it shows that form again.
 */
public class JActiveMenuPallete extends JMenu {

    public void addPanel(String title, final JPanel panel) {
        JMenuItem item = new JMenuItem(title);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MainWindow.showPanel(panel);
            }
        });
        add(item);
    }
}
