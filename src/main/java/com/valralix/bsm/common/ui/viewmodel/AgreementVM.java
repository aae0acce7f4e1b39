/*
 * Loads two agreement texts on demand through UserApi: getPrivacy and getUserAgreement. Methods a
 * and b each check for an active network. If there is none, they show a hint toast and stop;
 * otherwise they post to appPrivacyRequest or userServeRequest. Each result LiveData is built by
 * LiveDataSwitcher.switchMap over its request LiveData. Its function calls UserApi and subscribes
 * a callback that posts ErrorInfo.success, holding the AgreementShowBean, into the result it is
 * handed.
 */
package com.valralix.bsm.common.ui.viewmodel;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.net.ApiClient;
import app.ui.net.SchedulingTransformer;
import app.user.api.UserApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;
import app.user.api.ErrorInfo;
import core.AppHolder;
import app.ui.net.LiveDataSwitcher;
import app.util.ToastDispatcher;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.model.AgreementShowBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AgreementVM extends ViewModel {

    /**
     * Annotation of method a, looked up by reflection on the first call of a and then reused by
     * every instance, since the field is static.
     */
    public static Annotation appPrivacyAnnotation;

    /**
     * Annotation of method b, cached the same way by the first call of b.
     */
    public static Annotation userServeAnnotation;

    /**
     * Built once in the static initializer below with the AspectJ Factory and passed by a to
     * Factory.makeJP.
     */
    public static final JoinPoint.StaticPart appPrivacyStaticPart;

    public static final JoinPoint.StaticPart userServeStaticPart;

    /**
     * Source of appPrivacyResult's switchMap; a posts to it only after the network check passes.
     */
    public final MutableLiveData<String> appPrivacyRequest = new MutableLiveData<>();

    public final MutableLiveData<String> userServeRequest = new MutableLiveData<>();

    /**
     * Receives only ErrorInfo.success values from AppPrivacyCallback; a message error becomes a
     * toast and posts nothing here.
     */
    public final LiveData<ErrorInfo<AgreementShowBean>> appPrivacyResult = LiveDataSwitcher.switchMap(
        appPrivacyRequest, (input, result) -> ApiClient.create(UserApi.class).getPrivacy()
            .compose(new SchedulingTransformer(true)).subscribe(new AppPrivacyCallback(this, result))
    );

    public final LiveData<ErrorInfo<AgreementShowBean>> userServeResult = LiveDataSwitcher.switchMap(
        userServeRequest, (input, result) -> ApiClient.create(UserApi.class).getUserAgreement()
            .compose(new SchedulingTransformer(true)).subscribe(new UserServeCallback(this, result))
    );

    // Join point metadata for the woven request methods
    static {
        Factory factory = new Factory("AgreementVM.java", AgreementVM.class);
        appPrivacyStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getAppPrivacy", "com.valralix.bsm.common.ui.viewmodel.AgreementVM",
                "", "", "", "void"), 73);
        userServeStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getUserServe", "com.valralix.bsm.common.ui.viewmodel.AgreementVM",
                "", "", "", "void"), 83);
    }

    @AnnotationMarker
    public void a() throws NoSuchMethodException {
        Factory.makeJP(appPrivacyStaticPart, this, this);
        AnnotationMarkerAspect.aspectOf();
        // The reflective lookup runs only while the static cache is still null, so later calls
        // skip it.
        if (null == appPrivacyAnnotation) {
            // The name "a" with no parameter types must match this method exactly; renaming it or
            // adding parameters makes getDeclaredMethod throw NoSuchMethodException, which a
            // declares.
            Method setMethod = AgreementVM.class.getDeclaredMethod("a");
            appPrivacyAnnotation = setMethod.getAnnotation(AnnotationMarker.class);
        }
        AnnotationMarker annotation = (AnnotationMarker) appPrivacyAnnotation;
        Application application = AppHolder.getInstance().application;
        // If the application or the ConnectivityManager is null, the check is skipped and the
        // request is posted anyway.
        if (null != application) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (null != manager) {
                // getActiveNetworkInfo returns null when there is no default network, which the
                // next test treats the same as a disconnected one.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // Without an active connection, show the hint and skip the request
                if (null == networkInfo || !networkInfo.isConnected()) {
                    ToastDispatcher.postToastResource(R.string.common_network_hint);
                    return;
                }
            }
        }
        // postValue may be called from any thread and delivers on the main thread; if two posts
        // happen before that, only the later value is dispatched.
        appPrivacyRequest.postValue("");
    }

    @AnnotationMarker
    public void b() throws NoSuchMethodException {
        Factory.makeJP(userServeStaticPart, this, this);
        AnnotationMarkerAspect.aspectOf();
        // Same one-time lookup as in a, but by the name "b", so b must keep that name and take no
        // parameters.
        if (null == userServeAnnotation) {
            Method setMethod = AgreementVM.class.getDeclaredMethod("b");
            userServeAnnotation = setMethod.getAnnotation(AnnotationMarker.class);
        }
        AnnotationMarker annotation = (AnnotationMarker) userServeAnnotation;
        Application application = AppHolder.getInstance().application;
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
        // Same posting rules as in a; userServeResult is derived from this LiveData.
        userServeRequest.postValue("");
    }
}
