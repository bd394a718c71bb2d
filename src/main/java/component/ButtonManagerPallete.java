package component;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Manages a form's own record buttons. Inside the main window the buttons flagged hidden are hidden,
 * because the toolbar does their work; a form started on its own keeps them all. Delete and the
 * disable-on-refresh components are enabled only while a row of the master table is selected
 * (Refresh clears the selection); the always-enable components stay enabled. A form's Save, like the
 * toolbar's, also needs a selected row; a sub panel's Save, which also stores removed rows, does not.
 */
public class ButtonManagerPallete {

    private JButton btnNew;
    private JButton btnSave;
    private JButton btnDelete;
    private JButton btnRefresh;
    private boolean hideNewButton;
    private boolean hideSaveButton;
    private boolean hideDeleteButton;
    private boolean hideRefreshButton;
    private final JComponent[] disableOnRefresh = new JComponent[10];
    private final JComponent[] alwaysEnable = new JComponent[10];
    private JTable masterTable;

    public void setBtnNew(JButton btnNew) {
        this.btnNew = btnNew;
    }

    public void setBtnSave(JButton btnSave) {
        this.btnSave = btnSave;
    }

    public void setBtnDelete(JButton btnDelete) {
        this.btnDelete = btnDelete;
    }

    public void setBtnRefresh(JButton btnRefresh) {
        this.btnRefresh = btnRefresh;
    }

    public void setHideNewButton(boolean hideNewButton) {
        this.hideNewButton = hideNewButton;
    }

    public void setHideSaveButton(boolean hideSaveButton) {
        this.hideSaveButton = hideSaveButton;
    }

    public void setHideDeleteButton(boolean hideDeleteButton) {
        this.hideDeleteButton = hideDeleteButton;
    }

    public void setHideRefreshButton(boolean hideRefreshButton) {
        this.hideRefreshButton = hideRefreshButton;
    }

    public void setDisableOnRefresh1(JComponent component) {
        disableOnRefresh[0] = component;
    }

    public void setDisableOnRefresh2(JComponent component) {
        disableOnRefresh[1] = component;
    }

    public void setDisableOnRefresh3(JComponent component) {
        disableOnRefresh[2] = component;
    }

    public void setDisableOnRefresh4(JComponent component) {
        disableOnRefresh[3] = component;
    }

    public void setDisableOnRefresh10(JComponent component) {
        disableOnRefresh[9] = component;
    }

    public void setAlwaysEnable1(JComponent component) {
        alwaysEnable[0] = component;
    }

    public void setAlwaysEnable10(JComponent component) {
        alwaysEnable[9] = component;
    }

    /**
     * Set last by every form: hides the flagged buttons inside the main window and follows the
     * table's selection from now on.
     */
    public void setMasterTable(JTable masterTable) {
        this.masterTable = masterTable;
        if (MainWindow.mainwindow != null) {
            hide(btnNew, hideNewButton);
            hide(btnSave, hideSaveButton);
            hide(btnDelete, hideDeleteButton);
            hide(btnRefresh, hideRefreshButton);
        }
        masterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateEnabled();
            }
        });
        // Whether the table lies in a sub panel is known once the layout has placed it.
        masterTable.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                updateEnabled();
            }
        });
        updateEnabled();
    }

    private static void hide(JButton button, boolean hidden) {
        if (button != null && hidden) {
            button.setVisible(false);
        }
    }

    private void updateEnabled() {
        boolean selected = masterTable.getSelectedRow() >= 0;
        if (btnSave != null) {
            btnSave.setEnabled(selected || SwingUtilities.getAncestorOfClass(AbstractSubPanel.class, masterTable) != null);
        }
        if (btnDelete != null) {
            btnDelete.setEnabled(selected);
        }
        for (JComponent component : disableOnRefresh) {
            if (component != null) {
                component.setEnabled(selected);
            }
        }
        for (JComponent component : alwaysEnable) {
            if (component != null) {
                component.setEnabled(true);
            }
        }
    }
}
