/*
 * Static helpers that route an ErrorInfo result to a ResultObserver's callbacks.
 */
package app.ui.net;

import com.valralix.bsm.common.http.ResultObserver;

import app.user.api.ErrorInfo;

/*
 * @see ResultObserver
 */
public final class ResultObserverHelper {
    public static void onStart(ResultObserver observer, String msg) {
    }

    public static void onData(ResultObserver observer, String msg, Object data) {
    }

    public static void onFailure(ResultObserver observer, String msg, int code) {
    }

    public static void dispatchResult(ResultObserver observer, Object result) {
        // The result must be an ErrorInfo, or the cast throws.
        observer.dispatchResult((ErrorInfo) result);
    }

    public static void dispatchResponse(ResultObserver observer, ErrorInfo result) {
        // A successful result passes only its data to onData. Otherwise the message, data and code
        // reach the three callbacks below in that order.
        if (result.success) {
            observer.onData(result.data);
        } else {
            observer.onFailure(result.message);
            observer.onSuccess(result.message, result.data);
            observer.onError(result.message, result.code);
        }
    }
}
