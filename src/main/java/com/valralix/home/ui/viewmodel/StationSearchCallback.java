/*
 * Finishes a nearby-station search: on success it copies the request's page number and start time
 * onto the station bean before posting it, and on a message error it both toasts the text and
 * posts ErrorInfo.failure, so observers hear of failures too.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.PowerStationBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import java.util.Map;

public class StationSearchCallback extends ErrorObserver<PowerStationBean> {

    public final Map queryParams;
    public final MutableLiveData result;

    public StationSearchCallback(FindElectricityVM viewModel, Map queryParams, MutableLiveData source) {
        this.queryParams = queryParams;
        this.result = source;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
        result.postValue(ErrorInfo.failure(message));
    }

    @Override
    public void onSuccess(PowerStationBean data) {
        Object num = queryParams.get("pageNum");
        if (num instanceof Integer) {
            data.setPageNum((Integer) num);
        }
        // Only a Long startTime is copied; a value stored as a String or Integer is ignored and
        // the bean keeps its own.
        Object time = queryParams.get("startTime");
        if (time instanceof Long) {
            data.setStartTime((Long) time);
        }
        result.postValue(ErrorInfo.success(data));
    }
}
