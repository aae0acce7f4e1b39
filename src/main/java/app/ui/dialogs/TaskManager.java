package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import core.AppHolder;

/**
 * The loading indicator shown over the top activity while a request runs. showLoading/show/start
 * and hideLoading/dismiss/stop are the same two calls; they may come from any thread.
 */
public final class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        mainHandler.post(() -> {
            Activity activity = AppHolder.getInstance().currentActivity;
            if (activity == null || activity.isFinishing()) return;
            if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) return;
            dismissDialog();
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    public void hideLoading() {
        mainHandler.post(this::dismissDialog);
    }

    public void show() {
        showLoading();
    }

    public void start() {
        showLoading();
    }

    public void dismiss() {
        hideLoading();
    }

    public void stop() {
        hideLoading();
    }

    private void dismissDialog() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) dialog.dismiss();
            dialog = null;
        }
    }
}
