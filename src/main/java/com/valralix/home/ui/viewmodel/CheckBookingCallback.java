/*
 * Delivers a booking-check response. Success wraps the CommonBean in ErrorInfo.success and posts
 * it, and failure only raises a toast, which leaves the LiveData unchanged.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.model.CommonBean;

public class CheckBookingCallback extends ErrorObserver<CommonBean> {
    public final MutableLiveData liveData;

    public CheckBookingCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(CommonBean result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
