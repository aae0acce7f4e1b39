/*
 * Receives a plate-number lookup result. A PlateNumberInfoBean is posted to the LiveData as a
 * success ErrorInfo, while an error message is only toasted, so observers get no value on failure.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.PlateNumberInfoBean;

public class PlateNumberCallback extends ErrorObserver<PlateNumberInfoBean> {
    public final MutableLiveData liveData;

    public PlateNumberCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(PlateNumberInfoBean result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
