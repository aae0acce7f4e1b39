/*
 * Click listener that asks an UnBindPlateNumberActivity's view model to unbind its plate number.
 * It passes the plateNumber extra, the mobile field's text and the captured Editable's text. Mode
 * 0 sends a final argument of 1, and any other mode sends 0.
 */
package app.result;

import android.text.Editable;

import app.ui.dialogs.ClickListener;
import com.valralix.bsm.common.databinding.ActivityUnbindPlateBinding;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;

public final class UnbindAction implements ClickListener {
    public final int mode;
    public final UnBindPlateNumberActivity activity;
    public final Editable text;

    public UnbindAction(UnBindPlateNumberActivity activity, Editable text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick() {
        switch (this.mode) {
            case 0:
                UnBindPlateNumberActivity activity = this.activity;
                Editable text = this.text;
                int flags = UnBindPlateNumberActivity.REQUEST_CODE;
                // A null Editable is sent as a null string, so toString is never called on null.
                activity.viewModel.unbindPlateNumber(activity.getStringExtra("plateNumber"), ((ActivityUnbindPlateBinding) activity.binding).etMobile.getTextEx(), text != null ? text.toString() : null, 1);
                return;
            default:
                UnBindPlateNumberActivity activity2 = this.activity;
                Editable text2 = this.text;
                int flags2 = UnBindPlateNumberActivity.REQUEST_CODE;
                activity2.viewModel.unbindPlateNumber(activity2.getStringExtra("plateNumber"), ((ActivityUnbindPlateBinding) activity2.binding).etMobile.getTextEx(), text2 != null ? text2.toString() : null, 0);
                return;
        }
    }
}
