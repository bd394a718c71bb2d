/*
 * Starts the university view once for the whole class and checks the first start and several
 * features of the main window. These are the seeding of the database, the Help menu's about box
 * and licence dialog, and opening forms by name and from the Window menu. They also cover toolbar
 * navigation, Panel Robot, and fitting the frame back on the screen. All tests share one main
 * window and one database, so a test can meet forms, selections and rows left by another.
 */
package school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import component.MainWindow;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import support.Gui;
import ui.WelcomePanel;
import util.DBClient;

/**
 * Starts the university view in single-user mode on an empty database, as a first start does.
 */
public class SchoolAppTest {

    /**
     * The welcome text and the frame title are read right after start-up, before any test opens
     * another form.
     */
    private static String welcome;
    private static String title;

    @BeforeClass
    public static void start() throws Exception {
        SchoolApp.main(new String[0]);
        // main may return before the view is built, so the test polls until the welcome panel is
        // the shown panel.
        Gui.waitFor(() -> MainWindow.mainwindow != null
                && MainWindow.mainwindow.getShownPanel() instanceof WelcomePanel, "the welcome panel");
        welcome = Gui.onEdt(() -> ((WelcomePanel) MainWindow.mainwindow.getShownPanel()).getLblWelcome().getText());
        title = Gui.onEdt(() -> MainWindow.mainwindow.getFrame().getTitle());
    }

    @Test
    public void firstStartShowsTheWelcomeInTheMainWindow() throws Exception {
        MainWindow view = MainWindow.mainwindow;
        assertTrue(view instanceof UniversitySchoolView);
        assertEquals("Welcome to School Administration", welcome);
        // The frame title is expected to equal the welcome text.
        assertEquals(welcome, title);
        JMenuBar bar = view.getMenuBar();
        assertEquals("Main", bar.getMenu(0).getText());
        // Help is expected as the last menu, whatever the number of menus in between.
        assertEquals("Help", bar.getMenu(bar.getMenuCount() - 1).getText());
        // isShowing is true only once the frame is displayed, so the toolbar's New button must be
        // on screen.
        assertTrue(view.getBtnNew().isShowing());
    }

    @Test
    public void firstStartSeedsTheDatabase() {
        List colleges = DBClient.getList("SELECT c.code FROM College c ORDER BY c.code");
        // The seed holds exactly three colleges, listed here in code order.
        assertEquals(List.of("COA", "COE", "COM"), colleges);
        assertEquals(4, DBClient.getList("SELECT b FROM Building b").size());
    }

    @Test
    public void seedingAgainNeitherDuplicatesNorOverwrites() throws Exception {
        // The shared entity manager already has an open transaction, since commit needs one. The
        // head is changed on a managed entity and committed. A new transaction is then begun, so
        // the manager is left with an open transaction as before.
        javax.persistence.EntityManager em = service.util.WSPersistenceEntityManager.getInstance();
        em.find(bean.College.class, "COE").setHead("DEAN");
        em.getTransaction().commit();
        em.getTransaction().begin();
        // Seeding runs a second time on a database that already holds the seed. The counts stay at
        // 3 colleges and 2 loans, and COE keeps the head DEAN, so existing rows are neither added
        // again nor overwritten.
        test.DataMigration.putData();
        assertEquals(3, DBClient.getList("SELECT c FROM College c").size());
        assertEquals(2, DBClient.getList("SELECT b FROM BorrowedBooks b").size());
        assertEquals(List.of("DEAN"), DBClient.getList("SELECT c.head FROM College c WHERE c.code = 'COE'"));
        // After the first start, the configuration no longer reports a new install.
        assertTrue(!new springbean.AAAConfig().isNewInstall());
    }

    @Test
    public void aboutAndLicence() throws Exception {
        JMenu help = MainWindow.mainwindow.getMenuBar().getMenu(MainWindow.mainwindow.getMenuBar().getMenuCount() - 1);
        // Item 1 of Help opens the about box and item 0 opens the licence manager. Both are
        // clicked through invokeLater so that a modal dialog cannot block the test thread.
        java.awt.EventQueue.invokeLater(() -> help.getItem(1).doClick());
        Gui.waitFor(() -> showing(SchoolAboutBox.class) != null, "the about box");
        Gui.run(() -> showing(SchoolAboutBox.class).dispose());

        java.awt.EventQueue.invokeLater(() -> help.getItem(0).doClick());
        Gui.waitFor(() -> showing(component.LicenceManager.class) != null, "the licence manager");
        JDialog licence = Gui.onEdt(() -> showing(component.LicenceManager.class));
        // A made-up key is entered; it is expected to be refused with a message.
        Gui.run(() -> Gui.find(licence.getContentPane(), JTextField.class).setText("ABCD-1234"));
        // The button click shows a modal message, so it is queued and the message is closed by
        // closeMessage.
        java.awt.EventQueue.invokeLater(() -> Gui.find(licence.getContentPane(), JButton.class).doClick());
        assertEquals("The licence key was refused.", Gui.closeMessage());
        Gui.run(licence::dispose);
    }

    @Test
    public void aMenuItemWithoutAFormShowsAMessage() throws Exception {
        // The name ReportForm has no form behind it, so a modal message appears instead of a
        // panel.
        java.awt.EventQueue.invokeLater(() -> MainWindow.mainwindow.showPanel("Report", "ReportForm"));
        assertEquals("The form \"Report\" is not available.", Gui.closeMessage());
        Gui.run(() -> MainWindow.mainwindow.showPanel("College", "CollegeForm"));
        assertEquals("CollegeForm", MainWindow.mainwindow.getShownPanel().getClass().getSimpleName());
        JMenu window = MainWindow.mainwindow.getActiveMenu();
        // The form just opened is expected as the last item of the Window menu.
        assertEquals("College", window.getItem(window.getItemCount() - 1).getText());
    }

    @Test
    public void theToolbarAndPanelRobotActOnTheShownForm() throws Exception {
        MainWindow view = MainWindow.mainwindow;
        Gui.run(() -> view.showPanel("Subject", "SubjectForm"));
        // Subject is opened first so that the Window menu holds an earlier form to return to at
        // the end.
        Gui.run(() -> view.showPanel("Building", "BuildingForm"));
        component.AbstractPanel form = (component.AbstractPanel) view.getShownPanel();
        javax.swing.JTable table = form.getMasterTable();
        // Starting with no selection, the first Next selects row 0 and the second selects row 1.
        // This needs at least two buildings, which the four seeded ones provide.
        Gui.run(view.getBtnNext()::doClick);
        Gui.run(view.getBtnNext()::doClick);
        assertEquals(1, (int) Gui.onEdt(table::getSelectedRow));
        Gui.run(view.getBtnPrev()::doClick);
        assertEquals(0, (int) Gui.onEdt(table::getSelectedRow));

        // Panel Robot runs BuildingForm's script through the toolbar: New, typing, Save, Reload.
        Gui.run(component.AbstractPanel::runRobotForPanel);
        // After the script, BLDG1 holds the name typed by the robot.
        assertEquals(List.of("DIMASALANG BUILDING"),
                DBClient.getList("SELECT b.building FROM Building b WHERE b.code = 'BLDG1'"));
        // The table still holds four rows, so the script's save leaves no extra building.
        assertEquals(4, (int) Gui.onEdt(table::getRowCount));

        // The Window menu shows a form opened before again.
        JMenu window = view.getActiveMenu();
        Gui.run(() -> {
            // Every Window menu item titled Subject is clicked, and the last such click decides
            // the shown form.
            for (int i = 0; i < window.getItemCount(); i++) {
                if (window.getItem(i).getText().equals("Subject")) {
                    window.getItem(i).doClick();
                }
            }
        });
        assertEquals("SubjectForm", view.getShownPanel().getClass().getSimpleName());
    }

    @Test
    public void aGrownWindowIsMovedBackOntoTheScreen() throws Exception {
        java.awt.Window frame = MainWindow.mainwindow.getFrame();
        java.awt.Rectangle screen = Gui.onEdt(() -> frame.getGraphicsConfiguration().getBounds());
        // The frame is sized 300 by 200 and placed flush against the bottom-right corner of its
        // screen. Any growth therefore pushes it past the screen edge unless it is moved.
        Gui.run(() -> frame.setBounds(screen.x + screen.width - 300, screen.y + screen.height - 200, 300, 200));
        Gui.run(() -> MainWindow.mainwindow.showPanel("Enrollment", "EnrollmentForm"));
        java.awt.Rectangle bounds = Gui.onEdt(frame::getBounds);
        // Showing the Enrollment form must make the frame taller than 200 while the whole frame
        // stays inside the screen bounds.
        assertTrue(bounds.height > 200 && screen.contains(bounds));
    }

    /**
     * Returns the first showing window of the given dialog type, or null if none is showing. It is
     * called only through waitFor and Gui.run, so it runs on the event thread.
     */
    private static <T extends JDialog> T showing(Class<T> type) {
        for (java.awt.Window window : java.awt.Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }
}
