/*
 * One object serves as both click and finish listener for the select-login screen. A click starts
 * the login request through the screen's view model with arguments 0 and true; finish closes the
 * screen. The cast in onClick requires the activity's viewModel to be a SelectLoginVM.
 */
package app.ui.callbacks;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.ui.activity.SelectLoginActivity;
import com.valralix.bsm.ui.viewmodel.SelectLoginVM;

import app.ui.dialogs.ClickListener;
import app.ui.dialogs.FinishListener;

public class SelectLoginCallbacks implements ClickListener, FinishListener {

    public final SelectLoginActivity activity;

    public SelectLoginCallbacks(SelectLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BindBaseActivity temp = activity;
        int code = SelectLoginActivity.NO_RESULT_CODE;
        ((SelectLoginVM) temp.viewModel).loginApi.fetchData(0, true);
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
