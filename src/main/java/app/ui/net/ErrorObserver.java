/*
 * Base Rx observer that passes each item to onSuccess and turns a failure into a message and code
 * for onBusinessError. The default onBusinessError hands only the message to onMessageError.
 * Subclasses must implement onSuccess and may override either error hook, while subscription and
 * completion are ignored.
 */
package app.ui.net;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.valralix.bsm.common.http.model.ErrorBean;

import app.analytics.Analytics;
import app.util.AppSettings;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 一些常用的异常错误统一处理
 */
public abstract class ErrorObserver<T> implements Observer<T> {
    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof NullPointerException) {
            onSuccess(null);
        } else if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            // When the code is 401 and a local login is stored, only an analytics event is posted
            // and no error callback runs.
            if (he.code() == 401 && AppSettings.getLocalLoginInfo() != null) {
                Analytics.getInstance().post("SELECT_LOGIN");
                return;
            }
            ErrorBean error;
            // If the response or its error body is missing, the generic server message is reported with code -1.
            if (he.response() == null || he.response().errorBody() == null) {
                onBusinessError("服务器异常", -1);
                return;
            }
            try {
                // An error body can be read only once. Its JSON is parsed into an ErrorBean, and
                // the bean's message and status become the callback's arguments.
                String errorStr = he.response().errorBody().string();
                error = JSON.parseObject(errorStr, ErrorBean.class);

                if (error != null) {
                    onBusinessError(error.getMessage(), error.getStatus());
                } else {
                    onBusinessError("服务器异常", -1);
                }
            } catch (Exception e1) {
                // Any failure to read or parse the body is reported as the generic server error
                // with code -1 and does not escape.
                e1.printStackTrace();
                onBusinessError("服务器异常", -1);
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A failure to reach the host, including a failed name lookup, is reported as a
            // connection error with code -1.
            onBusinessError("连接错误", -1);
        } else if (e instanceof InterruptedIOException) {
            // Socket timeouts are a kind of InterruptedIOException, so this branch reports a
            // timeout.
            onBusinessError("连接超时", -1);
        } else if (e instanceof JSONException || e instanceof ParseException) {
            onBusinessError("解析错误", -1);
        } else {
            onBusinessError("服务器异常", -1);
        }
    }

    public abstract void onSuccess(T t);

    /**
     * The default drops the code, so override this method to use it.
     */
    public void onBusinessError(String errMsg, int errCode) {
        onMessageError(errMsg);
    }

    public void onMessageError(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }
}
