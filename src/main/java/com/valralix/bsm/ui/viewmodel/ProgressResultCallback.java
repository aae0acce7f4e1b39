/*
 * Handles the reply to a plate-binding request. A business error is shown as a toast, and a
 * success is posted to the given LiveData wrapped in ErrorInfo.success.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.CommonBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

import app.util.ToastDispatcher;

public class ProgressResultCallback extends ErrorObserver {
    public final MutableLiveData data;

    public ProgressResultCallback(UnbindPlateVM unbindPlateVM, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onBusinessError(String message, int code) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object o) {
        // postValue can be called off the main thread. The cast assumes the response body is a
        // CommonBean.
        data.postValue(ErrorInfo.success(((CommonBean) o)));
    }
}
