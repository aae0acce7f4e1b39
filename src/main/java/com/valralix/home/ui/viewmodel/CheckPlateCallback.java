/*
 * Handles a plate-check response of any type. Unlike the toast-only callbacks, it reports failure
 * to observers as well as to the user.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

public class CheckPlateCallback extends ErrorObserver<Object> {
    public final MutableLiveData liveData;

    public CheckPlateCallback(PowerStationDetailVM _this, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onMessageError(String errorMsg) {
        // The error ErrorInfo is posted before the toast, so a failed check reaches observers too
        // and not only the screen.
        liveData.postValue(ErrorInfo.error(errorMsg));
        ToastDispatcher.postToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        liveData.postValue(ErrorInfo.success(result));
    }
}
