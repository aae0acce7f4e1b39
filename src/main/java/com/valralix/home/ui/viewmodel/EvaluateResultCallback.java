/*
 * Reports the result of submitting an evaluation on one LiveData: success wraps the response with
 * ErrorInfo.success and a message error wraps the text with ErrorInfo.failure, with no toast.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;

public class EvaluateResultCallback extends ErrorObserver<Object> {

    public final MutableLiveData result;

    public EvaluateResultCallback(EvaluateResultVM viewModel, MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onMessageError(String message) {
        result.postValue(ErrorInfo.failure(message));
    }

    @Override
    public void onSuccess(Object data) {
        result.postValue(ErrorInfo.success(data));
    }
}
