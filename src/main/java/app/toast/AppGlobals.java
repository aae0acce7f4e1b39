package app.toast;

import android.app.Application;
import android.widget.Toast;

import com.hjq.toast.Toaster;

import app.monitor.AppContextHolder;

/**
 * The application the toasts are shown in, and the showing itself (through Toaster, which keeps
 * one toast on screen at a time). Call show on the main thread.
 */
public final class AppGlobals {
    public static Application application;

    private AppGlobals() {
    }

    /**
     * Takes the application from AppContextHolder the first time.
     */
    public static void init() {
        if (application == null) {
            application = AppContextHolder.getApp();
            if (!Toaster.isInit() && application != null) {
                Toaster.init(application);
            }
        }
    }

    public static void show(ToastMessage toast) {
        init();
        if (toast.duration == Toast.LENGTH_LONG) {
            Toaster.showLong(toast.text);
        } else {
            Toaster.showShort(toast.text);
        }
    }
}
