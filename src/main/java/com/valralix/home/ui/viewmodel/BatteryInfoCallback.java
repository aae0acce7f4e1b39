/*
 * Forwards a battery-info response unchanged as ErrorInfo.success to the LiveData supplied by
 * either constructor; a message error shows a toast instead.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.BatteryInfoBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

public class BatteryInfoCallback extends ErrorObserver<BatteryInfoBean> {

    public final MutableLiveData result;

    public BatteryInfoCallback(BatteryInfoVM viewModel, MutableLiveData result) {
        this.result = result;
    }

    public BatteryInfoCallback(PowerStationDetailVM viewModel, MutableLiveData result) {
        this.result = result;
    }

    @Override
    public void onMessageError(String message) {
        // No failure is posted, so an observer of result sees no change when the request fails.
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(BatteryInfoBean data) {
        result.postValue(ErrorInfo.success(data));
    }
}
