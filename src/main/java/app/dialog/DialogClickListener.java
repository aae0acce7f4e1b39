/*
 * Click listener for the info dialog's two buttons. It always dismisses the dialog first, then
 * calls onCancel when mode is 0 and onConfirm for any other mode. With a null callback it only
 * dismisses.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AppointmentInfoDialogs.AppointmentInfoDialog dialog;
    public final AppointmentInfoDialogs.AppointmentInfoCallback callback;

    public DialogClickListener(AppointmentInfoDialogs.AppointmentInfoDialog dialog,
                               AppointmentInfoDialogs.AppointmentInfoCallback callback,
                               int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            // Any mode other than 0, not only 1, ends up here.
            default:
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
    }
}
