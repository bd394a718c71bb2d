package ui;

import component.MainWindow;
import component.SpringCall;

import constants.UserInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import springbean.SuccessfulLogin;

import util.AccessControlUtil;

/**
 * The login shown when the program does not run in single-user mode. The program keeps no user
 * records: any user name logs in, an empty one is refused.
 */
public class LoginPanel extends JPanel {

    private final JTextField txtUserName = new JTextField(16);
    private final JPasswordField txtPassword = new JPasswordField(16);
    private final JButton btnLogin = new JButton("Login");

    public LoginPanel() {
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("User name:"), c);
        c.gridx = 1;
        add(txtUserName, c);
        c.gridx = 0;
        c.gridy = 1;
        add(new JLabel("Password:"), c);
        c.gridx = 1;
        add(txtPassword, c);
        c.gridy = 2;
        add(btnLogin, c);
        ActionListener login = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                login();
            }
        };
        btnLogin.addActionListener(login);
        txtPassword.addActionListener(login);
    }

    /**
     * While the login is shown, its menus are closed to the user; the access control applied at
     * login opens them.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        AccessControlUtil.setMenusEnabled(MainWindow.mainwindow.getMenuBar(), false);
    }

    /**
     * Logs the typed user in: access control is applied to the menu bar and SuccessfulLogin runs
     * with the user's UserInfo.
     */
    private void login() {
        String userName = txtUserName.getText().trim();
        if (userName.length() == 0) {
            JOptionPane.showMessageDialog(this, "Enter a user name.");
            return;
        }
        AccessControlUtil.setAccessControl(MainWindow.mainwindow.getMenuBar());
        SpringCall.getSpringCallBean(SuccessfulLogin.class).call(new UserInfo(userName));
    }
}
