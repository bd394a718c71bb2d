package constants;

/**
 * The user who logged in through the login panel, handed to the SuccessfulLogin bean.
 */
public class UserInfo {

    private String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
