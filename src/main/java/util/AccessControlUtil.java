package util;

import javax.swing.JMenuBar;

/**
 * Applies the user's rights to the menu bar. The program keeps no user, group or duty records, so
 * every menu stays granted: each menu of the bar is enabled.
 */
public class AccessControlUtil {

    public static void setAccessControl(JMenuBar menuBar) {
        setMenusEnabled(menuBar, true);
    }

    /**
     * Opens or closes every menu of the bar to the user.
     */
    public static void setMenusEnabled(JMenuBar menuBar, boolean enabled) {
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (menuBar.getMenu(i) != null) {
                menuBar.getMenu(i).setEnabled(enabled);
            }
        }
    }
}
