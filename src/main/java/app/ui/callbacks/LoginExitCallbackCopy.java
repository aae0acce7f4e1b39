/*
 * Answers an agreement dialog's onConfirmClick by calling LoginActivity.showLoginPanelIfEnabled on
 * the held activity. Its switch has only a default branch, so the kind passed in never changes the
 * result.
 */
package app.ui.callbacks;

import com.valralix.bsm.ui.activity.LoginActivity;

import ui.dialog.AgreementDialog;

public final class LoginExitCallbackCopy implements AgreementDialog.OnConfirmClickListener {

    public final int kind;
    public final LoginActivity activity;

    public LoginExitCallbackCopy(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConfirmClick() {
        switch (kind) {
            default:
                LoginActivity.showLoginPanelIfEnabled(activity);
                break;
        }
    }
}
