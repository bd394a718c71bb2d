/*
 * Starts the elementary and high school view with a login required. It checks that the first menu
 * stays disabled before login and that an empty user name brings a message while the login panel
 * stays shown. A typed name must then show the welcome panel with that name and enable the menu.
 */
package school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import component.MainWindow;

import constants.Constants;

import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

import support.Gui;
import ui.LoginPanel;
import ui.WelcomePanel;

/**
 * Starts the elementary and high school view with the login shown (singleUser=false).
 */
public class LoginTest {

    @Test
    public void anEmptyUserNameIsRefusedAndANameLogsIn() throws Exception {
        // Both settings are made before main, so the start-up sees them.
        Constants.IS_SINGLE_USER = false;
        Constants.module = "elemHigh";
        SchoolApp.main(new String[0]);
        // The test polls until the window, its main panel and the login panel inside it all exist,
        // because the start-up builds them after main has been called.
        Gui.waitFor(() -> MainWindow.mainwindow != null && MainWindow.mainwindow.getMainPanel() != null
                && Gui.find(MainWindow.mainwindow.getMainPanel(), LoginPanel.class) != null, "the login panel");
        assertTrue(MainWindow.mainwindow instanceof ElemHighSchoolView);
        LoginPanel login = Gui.find(MainWindow.mainwindow.getMainPanel(), LoginPanel.class);
        JButton btnLogin = Gui.find(login, JButton.class);
        assertTrue(!Gui.onEdt(() -> MainWindow.mainwindow.getMenuBar().getMenu(0).isEnabled()));

        // invokeLater is used because the click opens a modal message. Waiting for the click would
        // block until that message closed, and closeMessage closes it from the test thread.
        EventQueue.invokeLater(btnLogin::doClick);
        assertEquals("Enter a user name.", Gui.closeMessage());
        assertTrue(Gui.onEdt(login::isShowing));

        Gui.run(() -> Gui.find(login, JTextField.class).setText("maria"));
        // Gui.run waits for the click to finish, so the welcome panel is already shown when it is
        // read below.
        Gui.run(btnLogin::doClick);
        WelcomePanel welcome = (WelcomePanel) MainWindow.mainwindow.getShownPanel();
        assertEquals("Welcome to School Administration maria", welcome.getLblWelcome().getText());
        assertTrue(Gui.onEdt(() -> MainWindow.mainwindow.getMenuBar().getMenu(0).isEnabled()));
    }
}
