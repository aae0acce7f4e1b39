/*
 * Turns the outcome of an appointment-time request into UI updates: success goes into the LiveData
 * as a success ErrorInfo, and failure becomes a toast.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.home.model.AppointmentTimeBean;

public class AppointmentTimeCallback extends ErrorObserver<AppointmentTimeBean> {
    public final MutableLiveData liveData;

    public AppointmentTimeCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        // Only a toast is shown here; liveData receives nothing, so its observers keep whatever
        // value they last saw.
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(AppointmentTimeBean result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
