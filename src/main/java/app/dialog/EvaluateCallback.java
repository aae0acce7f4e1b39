/*
 * Handles the result of an evaluation submit. Success and error both open EvaluateResultActivity
 * with the same request params, flagged true or false, and then dismiss the evaluation dialog.
 */
package app.dialog;

import app.ui.net.ErrorObserver;

import com.valralix.home.ui.activity.EvaluateResultActivity;

import java.util.HashMap;

public class EvaluateCallback extends ErrorObserver<Object> {
    public final EvaluateDialog dialog;
    /**
     * The raw map of submitted fields, passed to the result page unchanged.
     */
    public final HashMap params;

    public EvaluateCallback(EvaluateDialog dialog, HashMap params) {
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public void onMessageError(String message) {
        // 出错时同样打开结果页，结果为失败
        EvaluateResultActivity.start(dialog.getActivity(), false, params);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Object response) {
        EvaluateResultActivity.start(dialog.getActivity(), true, params);
        dialog.dismiss();
    }
}
