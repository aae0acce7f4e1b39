package app.network;

import java.lang.reflect.Method;

/**
 * The saved login as the network layer reads it: AppSettings.getLocalLoginInfo() and its
 * accessToken. Reached by name until AppSettings is in the build; then these two methods become
 * direct calls.
 */
public final class LoginSession {

    private LoginSession() {
    }

    /** The stored LoginInfo, or null when there is none. */
    public static Object getLocalLoginInfo() {
        try {
            Method method = Class.forName("app.util.AppSettings").getMethod("getLocalLoginInfo");
            return method.invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /** The saved login's accessToken, or null. */
    public static String accessToken() {
        Object info = getLocalLoginInfo();
        if (info == null) return null;
        try {
            Object token = info.getClass().getMethod("getAccessToken").invoke(info);
            return token == null ? null : token.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
