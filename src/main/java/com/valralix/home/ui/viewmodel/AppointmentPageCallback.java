/*
 * On success, copies the request's page number onto the appointment bean and posts it through
 * ErrorInfo.success to the LiveData passed in; a message error only shows a toast and posts
 * nothing.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valralix.bsm.common.model.AppointmentBean;

import app.ui.net.ErrorObserver;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import java.util.Map;

public class AppointmentPageCallback extends ErrorObserver<AppointmentBean> {

    public final Map queryParams;
    public final MutableLiveData result;

    public AppointmentPageCallback(AppointmentRecordVM viewModel, Map queryParams, MutableLiveData source) {
        this.queryParams = queryParams;
        this.result = source;
    }

    @Override
    public void onMessageError(String message) {
        ToastDispatcher.postToast(message);
    }

    @Override
    public void onSuccess(AppointmentBean data) {
        // Only an Integer pageNum is copied; a missing key or, for example, a Long leaves the bean
        // unchanged.
        Object num = queryParams.get("pageNum");
        if (num instanceof Integer) {
            data.setPageNum((Integer) num);
        }
        result.postValue(ErrorInfo.success(data));
    }
}
