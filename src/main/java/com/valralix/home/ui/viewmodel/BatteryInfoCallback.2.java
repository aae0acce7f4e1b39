package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.home.model.BatteryInfoBean;

/**
 * Failures are toasted only. batteryResult is posted solely on success, so observers receive no
 * value for a failed query.
 */
public class BatteryInfoCallback extends ErrorObserver<BatteryInfoBean> {
    public final MutableLiveData liveData;

    public BatteryInfoCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(BatteryInfoBean result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
