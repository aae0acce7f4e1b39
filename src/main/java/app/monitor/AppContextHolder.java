package app.monitor;

import android.app.Application;
import android.content.Context;

/**
 * The application context for code that has no activity at hand. The Application sets it first
 * thing in onCreate.
 */
public final class AppContextHolder {

    public static Application context;

    private AppContextHolder() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static Application getApp() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context appContext() {
        return context;
    }
}
