/*
 * Drives two plate requests, unbinding and binding, and holds a CodeSender tied to this
 * ViewModel's coroutine scope. unbindPlateNumber and a each check for an active network; if there
 * is none, they toast a hint and return. Otherwise they build a JSON body and post it to
 * unbindRequest or bindRequest. unbindResult and bindResult are derived from those through
 * LiveDataSwitcher.switchMap, calling UserApi.unbindPlate or bindPlate. They subscribe
 * UnbindPlateNumberCallback, which toasts message errors, or UnbindPlateNumberErrorCallback, which
 * toasts business errors; both post ErrorInfo.success with the CommonBean.
 */
package com.valralix.bsm.common.ui.viewmodel;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;
import app.user.api.ErrorInfo;
import core.AppHolder;
import app.login.CodeSender;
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

public class UnbindPlateNumberVM extends ViewModel {

    /**
     * Built in the static initializer from the bindPlateNumber method signature and passed by a to
     * Factory.makeJP.
     */
    public static final JoinPoint.StaticPart bindPlateNumberStaticPart;

    /**
     * Given viewModelScope, which is cancelled when this ViewModel is cleared.
     */
    public final CodeSender codeLauncher = new CodeSender(ViewModelKt.getViewModelScope(this));

    /**
     * Written only by unbindPlateNumber, after the network check; unbindResult reads it.
     */
    public final MutableLiveData<RequestBody> unbindRequest = new MutableLiveData<>();

    /**
     * Written only by a; bindResult reads it.
     */
    public final MutableLiveData<RequestBody> bindRequest = new MutableLiveData<>();

    public final LiveData<ErrorInfo<CommonBean>> unbindResult = LiveDataSwitcher.switchMap(
        unbindRequest, (input, result) -> ApiClient.create(UserApi.class).unbindPlate(input)
            .compose(new SchedulingTransformer(true)).subscribe(new UnbindPlateNumberCallback(this, result))
    );

    /**
     * Binding here reports errors through UnbindPlateNumberErrorCallback, which reacts to business
     * errors, not message errors.
     */
    public final LiveData<ErrorInfo<CommonBean>> bindResult = LiveDataSwitcher.switchMap(
        bindRequest, (input, result) -> ApiClient.create(UserApi.class).bindPlate(input)
            .compose(new SchedulingTransformer(true)).subscribe(new UnbindPlateNumberErrorCallback(this, result))
    );

    // Join point metadata for the woven request methods
    static {
        Factory factory = new Factory("UnbindPlateNumberVM.java", UnbindPlateNumberVM.class);
        // Parameter order plateNumber, mobile, identityCode, type matches unbindPlateNumber's signature.
        factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "unbindPlateNumber", "com.valralix.bsm.common.ui.viewmodel.UnbindPlateNumberVM",
                "java.lang.String:java.lang.String:java.lang.String:int", "plateNumber:mobile:identityCode:type", "",
                "void"), 82);
        bindPlateNumberStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.bsm.common.ui.viewmodel.UnbindPlateNumberVM",
                "java.lang.String", "plateNumber", "", "void"), 93);
    }

    /**
     * Static cache of unbindPlateNumber's AnnotationMarker, filled on its first call.
     */
    public static Annotation unbindPlateNumberAnnotation;

    @AnnotationMarker
    public void unbindPlateNumber(String plateNumber, String mobile, String identityCode, int type) {
        // Any Throwable raised below, checked or not, is rethrown unchanged through rethrow, so
        // this method needs no throws clause even though getDeclaredMethod can throw
        // NoSuchMethodException.
        try {
            new Integer(type);
            AnnotationMarkerAspect.aspectOf();
            if (null == unbindPlateNumberAnnotation) {
                // The lookup needs the name "unbindPlateNumber" and the exact parameter list (String, String,
                // String, int). Reordering or changing the parameters makes it throw
                // NoSuchMethodException.
                Method setMethod = UnbindPlateNumberVM.class.getDeclaredMethod(
                    "unbindPlateNumber", String.class, String.class, String.class, int.class
                );
                unbindPlateNumberAnnotation = setMethod.getAnnotation(AnnotationMarker.class);
            }
            AnnotationMarker annotation = (AnnotationMarker) unbindPlateNumberAnnotation;
            Application application = AppHolder.getInstance().application;
            // A null application or ConnectivityManager skips the check, and the body is still
            // posted.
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
            // For example, ("AB123", m, c, 1) puts plateNumber "AB123", mobile m, type as the
            // autoboxed Integer 1 rather than a String, and identityCode c into builder.params.
            JsonBodyBuilder builder = JsonBodyBuilder.create();
            builder.params.put("plateNumber", plateNumber);
            builder.params.put("mobile", mobile);
            builder.params.put("type", type);
            builder.params.put("identityCode", identityCode);
            // Posting from any thread is allowed; only the last of several posts made before the
            // main thread runs reaches unbindResult.
            unbindRequest.postValue(builder.build());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static cache of a's AnnotationMarker, separate from unbindPlateNumberAnnotation.
     */
    public static Annotation bindPlateNumberAnnotation;

    @AnnotationMarker
    public void a(String plateNumber) throws NoSuchMethodException {
        Factory.makeJP(bindPlateNumberStaticPart, this, this, plateNumber);
        AnnotationMarkerAspect.aspectOf();
        if (null == bindPlateNumberAnnotation) {
            // The lookup needs the name "a" and a single String parameter; otherwise it throws
            // NoSuchMethodException, which a declares.
            Method setMethod = UnbindPlateNumberVM.class.getDeclaredMethod(
                "a", String.class
            );
            bindPlateNumberAnnotation = setMethod.getAnnotation(AnnotationMarker.class);
        }
        AnnotationMarker annotation = (AnnotationMarker) bindPlateNumberAnnotation;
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
        // The body holds only plateNumber, e.g. a("AB123") yields params {plateNumber → "AB123"},
        // posted to bindRequest.
        JsonBodyBuilder builder = JsonBodyBuilder.create();
        builder.params.put("plateNumber", plateNumber);
        bindRequest.postValue(builder.build());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need not declare checked
        // exceptions. The cast is erased at run time, so the original throwable of any type
        // propagates as is. The RuntimeException return type lets callers write throw rethrow(t)
        // so the compiler sees that path end; the method itself never returns.
        throw (T) thrown;
    }
}
