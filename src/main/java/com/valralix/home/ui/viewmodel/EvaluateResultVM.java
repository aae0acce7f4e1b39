/*
 * Each RequestBody set on the input becomes a postEvaluate call, with its outcome, success or
 * failure, posted by EvaluateResultCallback.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;

import com.valralix.home.model.HomeApi;

import okhttp3.RequestBody;

import app.user.api.ErrorInfo;

/**
 * Each request body set on evaluateInput drives evaluateOutput. This class declares no request
 * method.
 */
public class EvaluateResultVM extends ViewModel {

    public final MutableLiveData<RequestBody> evaluateInput = new MutableLiveData<>();

    /**
     * Scheduled through SchedulingTransformer with true rather than TransformerFactory.create();
     * the callback posts failures too, so evaluateOutput also carries ErrorInfo.failure values.
     */
    public final LiveData<ErrorInfo<Object>> evaluateOutput = LiveDataSwitcher.switchMap(evaluateInput, (param, result) ->
            ApiClient.create(HomeApi.class).postEvaluate(param)
                    .compose(new SchedulingTransformer(true))
                    .subscribe(new EvaluateResultCallback(this, result)));
}
