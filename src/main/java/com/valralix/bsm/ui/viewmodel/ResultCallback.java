/*
 * Handles the reply to an unbind-plate request. A message error becomes a toast, while a success
 * wraps the CommonBean in ErrorInfo.success and posts it to the LiveData passed in.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.CommonBean;

import app.ui.net.ErrorObserver;

import app.user.api.ErrorInfo;

import app.util.ToastDispatcher;

public class ResultCallback extends ErrorObserver {
    public final MutableLiveData data;

    public ResultCallback(UnbindPlateVM unbindPlateVM, MutableLiveData data) {
        this.data = data;
    }

    @Override
    public void onMessageError(String message) {
        // ProgressResultCallback overrides onBusinessError instead. In both classes an error posts
        // nothing to the LiveData.
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object o) {
        data.postValue(ErrorInfo.success(((CommonBean) o)));
    }
}
