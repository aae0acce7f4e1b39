/*
 * Receives the IM info response for IMVM's info request. Success casts the data to IMInfoBean and
 * posts it wrapped as a success; message errors are only shown as toasts.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.valralix.mine.model.IMInfoBean;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class IMInfoCallback extends ErrorObserver {

    /**
     * The per-request LiveData behind IMVM.infoResult, handed over by LiveDataSwitcher.
     */
    public final MutableLiveData liveData;

    public IMInfoCallback(IMVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the API returns an IMInfoBean; any other payload throws a
        // ClassCastException before anything is posted.
        IMInfoBean imInfoBean = (IMInfoBean) data;
        // 封装为ErrorInfo，以最终存储到结果LiveData为原则
        liveData.postValue(ErrorInfo.success(imInfoBean));
    }
}
