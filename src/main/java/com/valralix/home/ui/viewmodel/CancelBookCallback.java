/*
 * Completes a cancel-booking request: the response object, whatever its type, is posted as
 * ErrorInfo.success to the given LiveData, and a message error becomes a toast only.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

public class CancelBookCallback extends ErrorObserver<Object> {

    public final MutableLiveData result;

    public CancelBookCallback(AppointmentRecordVM viewModel, MutableLiveData source) {
        this.result = source;
    }

    public CancelBookCallback(PowerStationDetailVM viewModel, MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onMessageError(String message) {
        // result gets no value on error, so the UI learns of the failure from the toast alone.
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(Object data) {
        result.postValue(ErrorInfo.success(data));
    }
}
