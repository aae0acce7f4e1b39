/*
 * Posts a fetched evaluation detail as ErrorInfo.success to the LiveData it was built with; a
 * message error is toasted and not posted.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.EvaluateDetail;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

public class EvaluateInfoCallback extends ErrorObserver<EvaluateDetail> {

    public final MutableLiveData result;

    public EvaluateInfoCallback(OrderEvaluateInfoVM viewModel, MutableLiveData source) {
        this.result = source;
    }

    @Override
    public void onMessageError(String message) {
        // Observers of result therefore see only successful details.
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(EvaluateDetail data) {
        result.postValue(ErrorInfo.success(data));
    }
}
