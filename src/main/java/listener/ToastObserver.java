package listener;

import com.valralix.bsm.common.http.ResultObserver;

import app.analytics.Analytics;
import app.util.ToastDispatcher;

/**
 * Result of cancelling the account. Once it is done the session is gone, so the app goes back to
 * login through the "SELECT_LOGIN" event; a failure shows its message.
 */
public final class ToastObserver implements ResultObserver<Object> {
    public static final ToastObserver INSTANCE = new ToastObserver();

    private ToastObserver() {
    }

    @Override
    public void onData(Object data) {
        ToastDispatcher.postToast("账号已注销");
        Analytics.getInstance().post("SELECT_LOGIN");
    }

    @Override
    public void onFailure(String message) {
        if (message != null && !message.isEmpty()) {
            ToastDispatcher.postToast(message);
        }
    }
}
