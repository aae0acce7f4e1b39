package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.net.LiveDataSwitcher;

import request.EvaluateRequest;

import app.user.api.ErrorInfo;

/**
 * Each EvaluateRequest set on evaluateInput drives evaluateOutput. This class declares no request
 * method.
 */
public class EvaluateResultVM extends ViewModel {

    public final MutableLiveData<EvaluateRequest> evaluateInput = new MutableLiveData<>();

    public final LiveData<ErrorInfo<Object>> evaluateOutput = LiveDataSwitcher.switchMap(evaluateInput, param -> {
        MutableLiveData<ErrorInfo<Object>> subResult = new MutableLiveData<>();
        return subResult;
    });
}
