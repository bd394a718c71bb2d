/*
 * Robot steps drive form widgets through their own setters or doClick, just as a user action
 * would. Each public step wraps one widget call in a Runnable and hands it to onEventThread. The
 * call, and any listeners it fires synchronously, has therefore finished before the step returns,
 * whatever thread the script runs on.
 */
package component;

import java.awt.EventQueue;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The robot tester the program uses: each step acts on the widget on the event thread, as a click
 * or a typed value would.
 */
public class SwingRobotTester extends AbstractRobotTester {

    public void clickButton(final AbstractButton button) {
        onEventThread(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    public void typeText(final JTextField field, final String text) {
        onEventThread(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    public void setDate(final JCalendarPallete calendar, final Date date) {
        onEventThread(new Runnable() {
            public void run() {
                calendar.setDate(date);
            }
        });
    }

    /**
     * As in JComboBoxPallete.setCode, a code that no item has leaves the combo with nothing
     * selected.
     */
    public void setCode(final JComboBoxPallete combo, final String code) {
        onEventThread(new Runnable() {
            public void run() {
                combo.setCode(code);
            }
        });
    }

    public void setActiveTab(final JTabbedPane tab, final int index) {
        onEventThread(new Runnable() {
            public void run() {
                tab.setSelectedIndex(index);
            }
        });
    }

    private static void onEventThread(Runnable step) {
        // invokeAndWait throws an Error when called from the dispatch thread itself, so a step
        // already running there is executed directly.
        if (EventQueue.isDispatchThread()) {
            step.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(step);
        } catch (Exception e) {
            throw new IllegalStateException("Robot step failed", e);
        }
    }
}
