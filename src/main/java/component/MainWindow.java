package component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;

/**
 * The main window of every school view. It shows one panel at a time in the view's main panel,
 * lists the opened forms in the Window menu and points the toolbar at the form shown.
 */
public abstract class MainWindow extends FrameView {

    /** The view that is running; the views assign it in their constructors. */
    public static MainWindow mainwindow;

    /** The opened forms by form name, in the order they were opened. */
    private final Map<String, JPanel> openPanels = new LinkedHashMap<String, JPanel>();
    /** The panel shown in the main panel. */
    private JPanel shownPanel;
    private boolean toolbarWired;

    public MainWindow(Application app) {
        super(app);
    }

    public abstract JPanel getMainPanel();

    public abstract JMenu getActiveMenu();

    public abstract JLabel getStatusLabel();

    public abstract JLabel getLabelMessage();

    public abstract JButton getBtnNew();

    public abstract JButton getBtnSave();

    public abstract JButton getBtnDelete();

    public abstract JButton getBtnReload();

    public abstract JButton getBtnPrint();

    public abstract JButton getBtnReport();

    public abstract JButton getBtnPrev();

    public abstract JButton getBtnNext();

    /**
     * Shows the panel alone in the running view's main panel, in place of what was shown.
     */
    public static void showPanel(JPanel panel) {
        JPanel main = mainwindow.getMainPanel();
        main.removeAll();
        main.add(panel);
        main.revalidate();
        main.repaint();
        // The window grows, never shrinks, to fit the panel shown, and is moved back onto the screen
        // where it would leave it.
        java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(main);
        if (window != null) {
            java.awt.Dimension wanted = window.getPreferredSize();
            window.setSize(Math.max(wanted.width, window.getWidth()), Math.max(wanted.height, window.getHeight()));
            java.awt.Rectangle screen = window.getGraphicsConfiguration().getBounds();
            window.setLocation(Math.max(screen.x, Math.min(window.getX(), screen.x + screen.width - window.getWidth())),
                    Math.max(screen.y, Math.min(window.getY(), screen.y + screen.height - window.getHeight())));
        }
        mainwindow.shownPanel = panel;
        mainwindow.wireToolbar();
    }

    /**
     * Opens the form ui.&lt;formName&gt; with its records read afresh, lists it in the Window menu
     * (where it replaces the same form opened before) and shows it. A name with no form shows a
     * message and nothing else.
     */
    public void showPanel(String title, String formName) {
        JPanel panel;
        try {
            panel = (JPanel) Class.forName("ui." + formName).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            JOptionPane.showMessageDialog(getFrame(), "The form \"" + title + "\" is not available.");
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The form " + formName + " could not be opened", e);
        }
        openPanels.put(formName, panel);
        ((JActiveMenuPallete) getActiveMenu()).addPanel(title, panel);
        showPanel(panel);
    }

    /**
     * Runs the robot script of every opened form, each shown in turn.
     */
    public void runRobot() {
        for (JPanel panel : openPanels.values()) {
            if (panel instanceof AbstractPanel) {
                showPanel(panel);
                AbstractPanel.runRobotForPanel();
            }
        }
    }

    /**
     * Opens the licence manager, where a licence key can be entered.
     */
    public void showLicenceManager() {
        LicenceManager manager = new LicenceManager(getFrame());
        manager.setLocationRelativeTo(getFrame());
        manager.setVisible(true);
    }

    /** The panel shown in the main panel. */
    public JPanel getShownPanel() {
        return shownPanel;
    }

    /**
     * Connects the toolbar buttons once; each click acts on the form shown at that moment.
     */
    private void wireToolbar() {
        if (toolbarWired) {
            return;
        }
        toolbarWired = true;
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolbarActionPerformed(e.getSource());
            }
        };
        for (JButton button : new JButton[]{getBtnNew(), getBtnSave(), getBtnDelete(), getBtnReload(),
                getBtnPrint(), getBtnReport(), getBtnPrev(), getBtnNext()}) {
            button.addActionListener(listener);
        }
    }

    private void toolbarActionPerformed(Object button) {
        if (!(shownPanel instanceof AbstractPanel)) {
            return;
        }
        AbstractPanel panel = (AbstractPanel) shownPanel;
        JTable table = panel.getMasterTable();
        if (button == getBtnNew()) {
            panel.newRecord();
        } else if (button == getBtnSave()) {
            if (panel.getBean() != null) {
                panel.saveRecord();
            }
        } else if (button == getBtnDelete()) {
            panel.deleteRecord();
        } else if (button == getBtnReload()) {
            panel.refreshRecord();
        } else if (button == getBtnReport()) {
            panel.report();
        } else if (button == getBtnPrint()) {
            try {
                table.print();
            } catch (java.awt.print.PrinterException e) {
                JOptionPane.showMessageDialog(getFrame(), "Printing failed: " + e.getMessage());
            }
        } else if (table.getRowCount() > 0) {
            int row = table.getSelectedRow() + (button == getBtnNext() ? 1 : -1);
            row = Math.max(0, Math.min(table.getRowCount() - 1, row));
            table.setRowSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }
}
