package com.valralix.home.ui.viewmodel;

import androidx.compose.ui.graphics.colorspace.g_2;
import androidx.compose.ui.graphics.colorspace.h_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.net.LiveDataSwitcher;
import app.user.api.ErrorInfo;

import com.valralix.home.model.EvaluateTagBean;

import java.util.HashMap;

/**
 * Two request pipelines: a String set on tagInput yields tagResult, and a parameter map set on
 * submitInput yields submitResult, each wrapped in ErrorInfo.
 */
public class OrderEvaluateVM extends ViewModel {
    public final MutableLiveData<String> tagInput = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, Object>> submitInput = new MutableLiveData<>();
    public final LiveData<ErrorInfo<EvaluateTagBean>> tagResult =
            LiveDataSwitcher.switchMap(tagInput, new h_2(this));
    public final LiveData<ErrorInfo<HashMap<String, Object>>> submitResult =
            LiveDataSwitcher.switchMap(submitInput, new g_2(this));
}
