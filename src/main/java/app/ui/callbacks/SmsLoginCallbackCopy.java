/*
 * Sends an agreement dialog's onConfirmClick to SmsLoginActivity.showSmsView, the same call as the
 * onConfirm listener. Its switch has a single default branch, so kind does not change what runs.
 */
package app.ui.callbacks;

import com.valralix.bsm.ui.activity.SmsLoginActivity;

import ui.dialog.AgreementDialog;

public final class SmsLoginCallbackCopy implements AgreementDialog.OnConfirmClickListener {

    public final int kind;
    public final SmsLoginActivity activity;

    public SmsLoginCallbackCopy(SmsLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        switch (kind) {
            default:
                SmsLoginActivity.showSmsView(activity);
                break;
        }
    }
}
