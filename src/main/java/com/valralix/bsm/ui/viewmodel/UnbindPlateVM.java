/*
 * ViewModel that turns bind and unbind plate calls into network requests and exposes each outcome
 * as LiveData. A public method wraps its arguments in a request object and sets it on a
 * MutableLiveData. LiveDataSwitcher.switchMap maps each new request to a JSON body and sends it
 * through UserApi, built by ApiClient. A callback then posts the CommonBean, wrapped in
 * ErrorInfo.success, into unbindResult or bindResult. The static block also prepares an AspectJ
 * join point describing the execution of bindPlateNumber.
 */
package com.valralix.bsm.ui.viewmodel;

import app.network.json.JsonBodyBuilder;
import app.user.api.UserApi;
import app.ui.net.SchedulingTransformer;
import app.ui.net.ApiClient;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.model.BindPlateRequest;
import com.valralix.bsm.model.UnBindPlateRequest;

import app.login.CodeSender;

import app.ui.net.LiveDataSwitcher;

import app.user.api.ErrorInfo;

import aop.AnnotationMarker;

import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UnbindPlateVM extends ViewModel {
    /** bindPlateNumber's AnnotationMarker, looked up once by UnbindPlateObserver. */
    public static Annotation unbindAnnotation;
    /**
     * Static join point for the execution of bindPlateNumber(String plateNumber, String token),
     * built once when the class loads.
     */
    public static final JoinPoint.StaticPart unbindJoinPoint;
    public final CodeSender requestHelper;
    public final MutableLiveData<UnBindPlateRequest> unbindRequest;
    public final MutableLiveData<BindPlateRequest> bindRequest;
    public final LiveData<ErrorInfo<CommonBean>> unbindResult;
    public final LiveData<ErrorInfo<CommonBean>> bindResult;

    static {
        Factory factory = new Factory("UnbindPlateVM.java", UnbindPlateVM.class);
        unbindJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.bsm.ui.viewmodel.UnbindPlateVM",
                        "java.lang.String:java.lang.String", "plateNumber:token", "", "void"), 70);
    }

    public UnbindPlateVM() {
        // The helper receives viewModelScope, which is cancelled when this ViewModel is cleared.
        requestHelper = new CodeSender(ViewModelKt.getViewModelScope(this));
        unbindRequest = new MutableLiveData<>();
        bindRequest = new MutableLiveData<>();
        // Each new UnBindPlateRequest leads to one unbindPlate call. The lambda gets the request
        // and the LiveData to fill, and the type field is always the literal unbind.
        unbindResult = LiveDataSwitcher.switchMap(unbindRequest, (input, result) -> {
            JsonBodyBuilder params = JsonBodyBuilder.create();
            params.params.put("plateNumber", input.getPlateNumber());
            params.params.put("mobile", input.getMobile());
            params.params.put("type", "unbind");
            params.params.put("identityCode", input.getIdentityCode());
            params.params.put("token", input.getToken());
            // SchedulingTransformer(true) is composed in before subscribing. ResultCallback posts
            // only successes into result.
            ApiClient.create(UserApi.class).unbindPlate(params.build()).compose(new SchedulingTransformer(true))
                    .subscribe(new ResultCallback(this, result));
        });
        // The bind body carries only the plate number and token, and ProgressResultCallback
        // handles the reply.
        bindResult = LiveDataSwitcher.switchMap(bindRequest, (input, result) -> {
            JsonBodyBuilder params = JsonBodyBuilder.create();
            params.params.put("plateNumber", input.getPlateNumber());
            params.params.put("token", input.getToken());
            ApiClient.create(UserApi.class).bindPlate(params.build()).compose(new SchedulingTransformer(true))
                    .subscribe(new ProgressResultCallback(this, result));
        });
    }

    @AnnotationMarker
    public void unbindPlateNumber(String plateNumber, String mobile, String identityCode, String token) {
        UnBindPlateRequest request = new UnBindPlateRequest(plateNumber, mobile, identityCode, token);
        // LiveData.setValue must run on the main thread. A fresh request object is built on every
        // call.
        unbindRequest.setValue(request);
    }

    @AnnotationMarker
    public void bindPlateNumber(String plateNumber, String token) {
        BindPlateRequest request = new BindPlateRequest(plateNumber, token);
        bindRequest.setValue(request);
    }
}
