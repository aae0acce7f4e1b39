// Stand-in for hjq Toaster (com.github.getActivity:Toaster, not served by Maven Central): only what this app uses, on android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/** Static toast helper: init once with the Application, then show(...) from any thread. */
public final class Toaster {

    private static Application application;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        init(app);
        setStyle(toastStyle);
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        if (toastStyle != null) {
            style = toastStyle;
        }
    }

    public static IToastStyle<?> getStyle() {
        return style;
    }

    public static void show(int id) {
        checkInit();
        show(application.getText(id));
    }

    public static void show(Object object) {
        show(object != null ? String.valueOf(object) : "null");
    }

    /** Texts up to 20 characters stay for Toast.LENGTH_SHORT, longer ones for LENGTH_LONG. */
    public static void show(CharSequence text) {
        show(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text, duration));
            return;
        }
        cancel();
        // The message's view is set on a platform Toast, and apps targeting Android 11 or higher
        // do not get custom-view toasts shown while they are in the background; the library can
        // instead draw the toast in the foreground activity's own window.
        Toast toast = Toast.makeText(application, text, duration);
        View view = style.createView(application);
        TextView message = findTextView(view);
        if (message != null) {
            message.setText(text);
            toast.setView(view);
        }
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.show();
        current = toast;
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
    }
}
