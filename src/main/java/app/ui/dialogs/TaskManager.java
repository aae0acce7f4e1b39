/*
 * Holds one shared loading dialog behind a counter. showLoading raises the count and, unless a
 * dialog is already showing, shows a transparent, non-cancelable ProgressBar dialog on AppHolder's
 * current activity. hideLoading lowers the count and dismisses the dialog only at zero. Both go
 * through runOnMain; show, start, dismiss and stop only forward to them.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import core.AppHolder;

/**
 * 加载中提示：一个不可取消的转圈对话框，显示在当前最上层的 Activity 上。
 * Calls nest: the indicator closes when every show has been matched by a hide. All work runs on
 * the main thread, whichever thread calls.
 */
public final class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Dialog dialog;

    /**
     * The number of shows minus hides; it never goes below zero.
     */
    private int count;

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        runOnMain(() -> {
            // The count rises even when no dialog can be shown because there is no activity or it
            // is finishing, so a later hide still balances it.
            count++;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            Activity activity = AppHolder.getInstance().currentActivity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Dialog created = new Dialog(activity);
            created.requestWindowFeature(Window.FEATURE_NO_TITLE);
            created.setContentView(new ProgressBar(activity));
            created.setCancelable(false);
            Window window = created.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            created.show();
            dialog = created;
        });
    }

    public void hideLoading() {
        runOnMain(() -> {
            // Extra hides are ignored instead of driving the count negative: show, hide, hide
            // leaves count at 0.
            if (count > 0) {
                count--;
            }
            if (count == 0 && dialog != null) {
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // The activity's window is already gone.
                    }
                }
                // Cleared even when the dialog was no longer showing, so the next show creates a
                // fresh dialog on whichever activity is current then.
                dialog = null;
            }
        });
    }

    public void show() {
        showLoading();
    }

    public void dismiss() {
        hideLoading();
    }

    public void start() {
        showLoading();
    }

    public void stop() {
        hideLoading();
    }

    private void runOnMain(Runnable action) {
        // On the main thread the action runs at once; from any other thread it is queued and runs
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
