/*
 * Button handler for the image confirm dialog: mode 0 (cancel) only dismisses, and any other mode
 * dismisses and then calls the confirm callback if there is one.
 */
package app.ui.dialogs;

import android.view.View;

/**
 * 自定义图片确认框按钮事件监听处理器
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;
    public final ImageConfirmDialogs.ImageConfirmDialog dialog;
    public final ImageConfirmDialogs.ConfirmCallback callback;

    public DialogButtonListener(ImageConfirmDialogs.ImageConfirmDialog dialog, ImageConfirmDialogs.ConfirmCallback callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            // The dialog is closed before the callback runs, so the callback may open another
            // dialog without this one staying on screen.
            default: {
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onConfirm();
                }
                break;
            }
        }
    }
}
