/*
 * Sends a plate number to UserApi.bindPlate. Method a checks for an active network; if there is
 * none, it toasts a hint and returns. Otherwise it builds a JSON body holding plateNumber and
 * posts it to bindPlateNumberRequest. bindPlateNumberResult is derived from that LiveData through
 * LiveDataSwitcher.switchMap. Its function sends the body and subscribes a
 * BindPlateNumberCallback, which posts ErrorInfo.success with the returned CommonBean.
 */
package com.valralix.bsm.common.ui.viewmodel;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;
import app.user.api.ErrorInfo;
import core.AppHolder;
import app.ui.net.LiveDataSwitcher;
import okhttp3.RequestBody;
import app.ui.net.ApiClient;
import app.ui.net.SchedulingTransformer;
import app.user.api.UserApi;
import app.util.ToastDispatcher;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.model.CommonBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindPlateNumberVM extends ViewModel {

    /**
     * Static cache of a's AnnotationMarker, filled on the first call of a and shared by all
     * instances.
     */
    public static Annotation bindPlateNumberAnnotation;

    public static final JoinPoint.StaticPart bindPlateNumberStaticPart;

    /**
     * Holds the JSON body built by a, the only writer in this class, which posts only after the
     * network check.
     */
    public final MutableLiveData<RequestBody> bindPlateNumberRequest = new MutableLiveData<>();

    /**
     * Its switchMap function passes the posted RequestBody straight to bindPlate as input.
     */
    public final LiveData<ErrorInfo<CommonBean>> bindPlateNumberResult = LiveDataSwitcher.switchMap(
        bindPlateNumberRequest, (input, result) -> ApiClient.create(UserApi.class).bindPlate(input)
            .compose(new SchedulingTransformer(true)).subscribe(new BindPlateNumberCallback(this, result))
    );

    // Join point metadata for the woven request method
    static {
        Factory factory = new Factory("BindPlateNumberVM.java", BindPlateNumberVM.class);
        bindPlateNumberStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.bsm.common.ui.viewmodel.BindPlateNumberVM",
                "java.lang.String", "plateNumber", "", "void"), 54);
    }

    @AnnotationMarker
    public void a(String plateNumber) throws NoSuchMethodException {
        Factory.makeJP(bindPlateNumberStaticPart, this, this, plateNumber);
        AnnotationMarkerAspect.aspectOf();
        // Reflection runs only on the first call; later calls reuse the cached annotation.
        if (null == bindPlateNumberAnnotation) {
            // The lookup needs the name "a" and a single String parameter; changing either makes
            // it throw NoSuchMethodException, which a declares.
            Method setMethod = BindPlateNumberVM.class.getDeclaredMethod(
                "a", String.class
            );
            bindPlateNumberAnnotation = setMethod.getAnnotation(AnnotationMarker.class);
        }
        AnnotationMarker annotation = (AnnotationMarker) bindPlateNumberAnnotation;
        Application application = AppHolder.getInstance().application;
        // A null application or ConnectivityManager skips the check, and the request still goes
        // out.
        if (null != application) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (null != manager) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // Without an active connection, show the hint and skip the request
                if (null == networkInfo || !networkInfo.isConnected()) {
                    ToastDispatcher.postToastResource(R.string.common_network_hint);
                    return;
                }
            }
        }
        // For example, a("AB123") puts plateNumber → "AB123" into builder.params, and build()
        // turns that map into the RequestBody posted below.
        JsonBodyBuilder builder = JsonBodyBuilder.create();
        builder.params.put("plateNumber", plateNumber);
        // postValue may run off the main thread; two posts before the main thread runs dispatch
        // only the later body.
        bindPlateNumberRequest.postValue(builder.build());
    }
}
