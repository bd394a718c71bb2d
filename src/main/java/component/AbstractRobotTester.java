package component;

import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Drives a form's widgets for its scripted test run (runRobot).
 */
public abstract class AbstractRobotTester {

    public abstract void clickButton(AbstractButton button);

    public abstract void typeText(JTextField field, String text);

    public abstract void setDate(JCalendarPallete calendar, Date date);

    public abstract void setCode(JComboBoxPallete combo, String code);

    public abstract void setActiveTab(JTabbedPane tab, int index);

    /**
     * Selects the tab, then runs the script of the sub panel it shows.
     */
    public void setActiveTab(JTabbedPane tab, int index, AbstractSubPanel subPanel) {
        setActiveTab(tab, index);
        subPanel.runRobot(this);
    }
}
