/*
 * Shows a short toast for a string resource when run; ToastDispatcher runs it on the main thread.
 */
package app.util;

import android.content.res.Resources;
import android.widget.Toast;

import app.toast.AppGlobals;
import app.toast.ToastMessage;

public final class ToastTextTask implements Runnable {
    public final int resId;

    public ToastTextTask(int resId) {
        this.resId = resId;
    }

    @Override public void run() {
        final int resId = this.resId;
        // init is called first, before application is read.
        AppGlobals.init();
        CharSequence text;
        try {
            text = AppGlobals.application.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resId);
        }
        ToastMessage toast = new ToastMessage();
        toast.text = text;
        toast.duration = Toast.LENGTH_SHORT;
        AppGlobals.show(toast);
    }
}
