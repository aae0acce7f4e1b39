/*
 * Rx callback that shows or hides the shared loading indicator depending on its mode and does
 * nothing when the flag is false. The value it receives is ignored.
 */
package app.ui.net;

import app.ui.dialogs.TaskManager;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * mode 0: on subscribe, mode 1: on next, any other mode: on error.
 */
public final class ActionConsumer implements Consumer {

    public final int mode;
    public final boolean flag;

    public ActionConsumer(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                if (flag) TaskManager.getInstance().showLoading();
                return;
            case 1:
                if (flag) TaskManager.getInstance().hideLoading();
                return;
            // Any mode other than 0 and 1, such as the 2 used for errors, also hides the
            // indicator.
            default:
                if (flag) TaskManager.getInstance().hideLoading();
        }
    }
}
