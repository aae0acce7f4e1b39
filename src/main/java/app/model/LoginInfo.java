package app.model;

/** The saved login, stored as JSON under LOCAL_LOGIN_INFO. */
public class LoginInfo {

    public String mobile;
    public String accessToken;
}
