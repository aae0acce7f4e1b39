package listener;

import android.app.Activity;

import com.valralix.bsm.common.http.ResultObserver;

import app.util.ToastDispatcher;

/**
 * Result of binding a discount card: once bound, the add-card screen closes and the card list
 * shows it on return; a failure shows its message.
 */
public final class BindResultObserver implements ResultObserver<Object> {
    public final Activity activity;

    public BindResultObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        ToastDispatcher.postToast("绑定成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        if (message != null && !message.isEmpty()) {
            ToastDispatcher.postToast(message);
        }
    }
}
