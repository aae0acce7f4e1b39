/*
 * Publishes an appointment page for BookBatteryVM: on success the page number from the request map
 * is set on the bean before the ErrorInfo.success post; error messages are toasted and nothing is
 * posted, so observers keep their last value.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.AppointmentBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import java.util.Map;

public class BookAppointmentCallback extends ErrorObserver<AppointmentBean> {

    public final Map queryParams;
    public final MutableLiveData result;

    public BookAppointmentCallback(BookBatteryVM viewModel, Map queryParams, MutableLiveData source) {
        this.queryParams = queryParams;
        this.result = source;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(AppointmentBean data) {
        // For example, a map holding Integer 3 under pageNum yields a bean with page number 3.
        Object num = queryParams.get("pageNum");
        if (num instanceof Integer) {
            data.setPageNum((Integer) num);
        }
        result.postValue(ErrorInfo.success(data));
    }
}
