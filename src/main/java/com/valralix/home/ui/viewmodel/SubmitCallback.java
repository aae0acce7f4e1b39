/*
 * Reports an evaluation submission by posting the submitted map back on both outcomes, so
 * observers can tell which submission finished.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;

import java.util.HashMap;

public class SubmitCallback extends ErrorObserver<Object> {
    public final HashMap map;
    public final MutableLiveData liveData;

    public SubmitCallback(OrderEvaluateVM _this, MutableLiveData liveData, HashMap map) {
        this.liveData = liveData;
        this.map = map;
    }

    @Override
    public void onMessageError(String errorMsg) {
        // The failure ErrorInfo carries false, the map and the message; unlike most callbacks
        // here, no toast is shown.
        liveData.postValue(new ErrorInfo(false, map, errorMsg));
    }

    @Override
    public void onSuccess(Object result) {
        // The server's result is not posted; the success value is the original map.
        liveData.postValue(ErrorInfo.success(map));
    }
}
