package com.valralix.bsm.common.http;

import androidx.lifecycle.Observer;

import app.ui.net.ResultObserverHelper;
import app.user.api.ErrorInfo;

/**
 * Observes a LiveData of {@link ErrorInfo}: a success goes to onData, a failure to onFailure,
 * onSuccess (message with the data that came with it) and onError (message and code), in this
 * order. Only onData must be written; the defaults live in ResultObserverHelper.
 */
public interface ResultObserver<T> extends Observer<Object> {

    void onData(T data);

    @Override
    default void onChanged(Object result) {
        ResultObserverHelper.dispatchResult(this, result);
    }

    default void dispatchResult(ErrorInfo<T> result) {
        ResultObserverHelper.dispatchResponse(this, result);
    }

    default void onFailure(String message) {
        ResultObserverHelper.onStart(this, message);
    }

    default void onSuccess(String message, T data) {
        ResultObserverHelper.onData(this, message, data);
    }

    default void onError(String message, int code) {
        ResultObserverHelper.onFailure(this, message, code);
    }
}
