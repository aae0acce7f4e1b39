package app.util;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.toast.AppGlobals;
import app.toast.ToastMessage;

public class ToastDispatcher {

    /**
     * Posts a toast showing the given string resource.
     * @param resId string resource identify.
     * @see android.content.res.Resources#getText(int)
     */
    public static void postToastResource(@StringRes final int resId) {
        // The resource is looked up inside the task on the mainThread executor, not at the moment
        // of posting.
        TaskExecutors.get().mainThread.execute(new ToastTextTask(resId));
    }

    /**
     * Posts a toast showing the given text.
     *
     * @param text Text string.
     */
    public static void postToast(@NonNull final CharSequence text) {
        // The text reference is captured now and shown later, so a mutable CharSequence changed
        // before the task runs shows the changed text.
        TaskExecutors.get().mainThread.execute(() -> {
            ToastMessage toast = new ToastMessage();
            toast.text = text;
            toast.duration = Toast.LENGTH_SHORT;
            AppGlobals.show(toast);
        });

    }
}
