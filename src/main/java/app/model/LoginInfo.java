package app.model;

/**
 * The login kept on the device as JSON under "LOCAL_LOGIN_INFO": the mobile, the access token
 * sent with requests, and the push account (null until one is set).
 */
public class LoginInfo {

    public String mobile;
    public String accessToken;
    public String account;
}
