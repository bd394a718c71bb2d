package school;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import component.MainWindow;
import component.SpringCall;

import constants.Constants;

import javax.swing.JFrame;

import springbean.AAAConfig;
import springbean.SuccessfulLogin;

import ui.LoginPanel;

import util.AccessControlUtil;
import util.PanelUtil;

/**
 * The main class of the application.
 */
public class SchoolApp extends SingleFrameApplication {

    private static final int PRE_SCHOOL = 1;
    private static final int ELEMHIGH = 2;
    private static final int UNIVERSITY = 3;
    /**
     * Defaults to UNIVERSITY; main overwrites it before launch, and startup reads it.
     */
    private static int schoolType = UNIVERSITY;
    MainWindow view;
    LoginPanel login;

    /**
     * At startup, create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        if (schoolType == PRE_SCHOOL) {
            view = new PreSchoolView(this);
        } else if (schoolType == ELEMHIGH) {
            view = new ElemHighSchoolView(this);
        } else {
            // Any schoolType other than the two above falls back to the university view.
            view = new UniversitySchoolView(this);
        }
        login = new LoginPanel();
        view.getMainPanel().add(login, login.getClass().getName());
        show(view);
        // In single-user mode the login is skipped: once the view is shown, access control is
        // applied to the menu bar and SuccessfulLogin runs with a null argument.
        if (Constants.IS_SINGLE_USER) {
            AccessControlUtil.setAccessControl(MainWindow.mainwindow.getMenuBar());
            SpringCall.getSpringCallBean(SuccessfulLogin.class).call(null);
        }
    }

    /**
     * Registers the root window with PanelUtil when it is a JFrame.
     */
    @Override
    protected void configureWindow(java.awt.Window root) {

        if (root instanceof javax.swing.JFrame) {
            PanelUtil.setFrame((JFrame) root);
        }
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of SchoolApp
     */
    public static SchoolApp getApplication() {
        return Application.getInstance(SchoolApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {

        AAAConfig config = (AAAConfig) SpringCall.getBean("CONFIG");

        // A null module throws NullPointerException here.
        if (Constants.module.equalsIgnoreCase("preSchool")) {
            schoolType = PRE_SCHOOL;
        } else if (Constants.module.equalsIgnoreCase("elemHigh")) {
            schoolType = ELEMHIGH;
        } else {
            schoolType = UNIVERSITY;
        }
        // Data migration runs before launch, so it completes before the UI starts.
        if (config.isNewInstall()) {
            test.DataMigration.putData();
        }

        launch(SchoolApp.class, args);
    }

}
