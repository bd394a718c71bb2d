/*
 * When a login succeeds, builds a welcome message, shows it on a new WelcomePanel in the main
 * window, and sets the window title to the same text.
 */
package springbean;

import component.MainWindow;
import component.SpringCall;

import constants.Constants;
import constants.UserInfo;

import ui.WelcomePanel;

import util.PanelUtil;

public class SchoolSuccessLogin extends SuccessfulLogin {
	
	public static void main(String[] args) {
		
	}

	@Override
	public Object call(Object bean) {

		//for debugging only.
		System.out.println("TEST SCHOOL LOGIN SUCCESS");
		
		String welcomeTxt = "Welcome to " + Constants.appTitle;
		// In multi-user mode the bean must be a UserInfo so the user name can be appended; a bean
		// of any other type makes the cast throw ClassCastException.
		if (!Constants.IS_SINGLE_USER){
			UserInfo userInfo = (UserInfo) bean;
			welcomeTxt = "Welcome to " + Constants.appTitle + " " + userInfo.getUserName();
		}
		
		WelcomePanel welcome = new WelcomePanel();
		welcome.getLblWelcome().setText(welcomeTxt);
		MainWindow.showPanel(welcome);
		
		PanelUtil.setTitle(welcomeTxt);
		
		return null;
	}

}
