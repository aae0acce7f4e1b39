/*
 * Routes an agreement dialog's onConfirmClick to RegisterActivity.onAgreementConfirmed for the
 * held activity. The switch holds only a default branch, so kind has no effect on which call runs.
 */
package app.ui.callbacks;

import com.valralix.bsm.ui.activity.RegisterActivity;

import ui.dialog.AgreementDialog;

public final class RegisterCallbackCopy implements AgreementDialog.OnConfirmClickListener {

    public final int kind;
    public final RegisterActivity activity;

    public RegisterCallbackCopy(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        switch (kind) {
            default:
                RegisterActivity.onAgreementConfirmed(activity);
                break;
        }
    }
}
