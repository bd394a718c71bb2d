package util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Helpers for the main frame and for the lists bound to tables.
 */
public class PanelUtil {

    private static JFrame frame;

    public static void setFrame(JFrame mainFrame) {
        frame = mainFrame;
    }

    /**
     * Sets the title of the registered main frame; without one it does nothing.
     */
    public static void setTitle(String title) {
        if (frame != null) {
            frame.setTitle(title);
        }
    }

    /**
     * Replaces the target's rows with the source's in place. The source is copied first, so the two
     * may share rows, or be the same list.
     */
    public static void setListData(List target, List source) {
        List rows = new ArrayList(source);
        target.clear();
        target.addAll(rows);
    }
}
