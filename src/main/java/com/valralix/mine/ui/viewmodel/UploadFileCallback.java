/*
 * Receives the IM file upload response. Success casts the data to UploadImFileBean, wraps it in
 * ErrorInfo.success and posts it to the given LiveData; a message error is only shown as a toast.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.user.api.ErrorInfo;

import com.valralix.mine.model.UploadImFileBean;

import app.ui.net.ErrorObserver;

import app.util.ToastDispatcher;

public class UploadFileCallback extends ErrorObserver {

    /**
     * The per-request result LiveData that LiveDataSwitcher hands to this callback.
     */
    public final MutableLiveData liveData;

    public UploadFileCallback(IMVM viewModel, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        // Any payload that is not an UploadImFileBean throws a ClassCastException here, and
        // nothing is posted.
        UploadImFileBean uploadImFileBean = (UploadImFileBean) data;
        // 封装为ErrorInfo，以最終储存到结果LiveData为原则
        liveData.postValue(ErrorInfo.success(uploadImFileBean));
    }
}
