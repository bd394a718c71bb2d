package component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JMenu;
import javax.swing.JPanel;

/**
 * The Window menu: one item per opened form; choosing it shows that form again.
 */
public class JActiveMenuPallete extends JMenu {

    /**
     * Lists the panel under its title; a form opened again replaces the one listed under that title.
     */
    public void addPanel(String title, JPanel panel) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getText().equals(title)) {
                getItem(i).putClientProperty(JPanel.class, panel);
                return;
            }
        }
        final JMenuItem item = new JMenuItem(title);
        item.putClientProperty(JPanel.class, panel);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MainWindow.showPanel((JPanel) item.getClientProperty(JPanel.class));
            }
        });
        add(item);
    }
}
