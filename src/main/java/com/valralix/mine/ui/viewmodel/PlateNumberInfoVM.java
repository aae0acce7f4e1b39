/*
 * Queries the plate bound to the account on demand. Setting a request body on plateNumberQuery
 * makes LiveDataSwitcher run the lambda, which calls UserApi.queryPlateNumber with that body and
 * gives the result LiveData to PlateNumberInfoCallback; the callback either posts the bean or
 * shows a toast. The no-argument a() runs its body through AnnotationMarkerAspect's around advice,
 * with MainVmPlateTask holding the closure; the join point description it needs is built once in
 * the static initializer.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.MainVmPlateTask;

import com.valralix.bsm.common.model.PlateNumberInfoBean;

import app.ui.net.ApiClient;
import app.ui.net.ErrorObserver;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.user.api.ErrorInfo;
import app.user.api.UserApi;
import app.util.ToastDispatcher;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * The plate bound to the signed-in account. Each body set on plateNumberQuery is mapped into
 * plateNumberInfo; the bean comes whole, its code tells a bound plate (200) from none (1011).
 */
public class PlateNumberInfoVM extends ViewModel {
    /**
     * Null until the first a() call reads the AnnotationMarker through reflection; later calls
     * reuse the cached value.
     */
    public static Annotation queryPlateNumberAnnotation;
    public static final JoinPoint.StaticPart queryPlateNumberStaticPart;
    /**
     * Holds the request body for queryPlateNumber; each body set here starts one query.
     */
    public final MutableLiveData<RequestBody> plateNumberQuery = new MutableLiveData<>();
    public final LiveData<ErrorInfo<PlateNumberInfoBean>> plateNumberInfo = LiveDataSwitcher.switchMap(plateNumberQuery, (body, result) ->
            ApiClient.create(UserApi.class).queryPlateNumber(body).compose(new SchedulingTransformer(true))
                    .subscribe(new PlateNumberInfoCallback(result)));

    static {
        Factory factory = new Factory("PlateNumberInfoVM.java", PlateNumberInfoVM.class);
        // Describes the execution of a no-argument void method for the join points a() creates.
        // Class initialization runs this before any a() call can read it.
        queryPlateNumberStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "queryPlateNumber", "com.valralix.mine.ui.viewmodel.PlateNumberInfoVM", "", "",
                        "", "void"), 53);
    }

    @AnnotationMarker
    public void a() {
        // Reflection and aspect failures are rethrown unchecked, so a() declares no exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(queryPlateNumberStaticPart, this, this);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            // The closure carries this and the join point, so the advice can proceed into the body
            // that MainVmPlateTask holds.
            ProceedingJoinPoint proceedingJoinPoint = new MainVmPlateTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
            Annotation annotation = PlateNumberInfoVM.queryPlateNumberAnnotation;
            if (annotation == null) {
                annotation = PlateNumberInfoVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
                PlateNumberInfoVM.queryPlateNumberAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            // Around advice decides whether the body runs at all; if the advice does not proceed,
            // the body is skipped.
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Never returns. The return type only allows "throw sneakyThrow(t)" at call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast checks nothing and the throwable is thrown unchanged,
        // whether checked or not.
        throw (T) thrown;
    }

    /**
     * Errors become a toast; the bean, whatever its code, is posted to the result.
     */
    public static class PlateNumberInfoCallback extends ErrorObserver<PlateNumberInfoBean> {
        public final MutableLiveData liveData;

        public PlateNumberInfoCallback(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onMessageError(String message) {
            ToastDispatcher.postToast(message);
        }

        @Override
        public void onSuccess(PlateNumberInfoBean data) {
            // Wraps whatever bean arrived as a success; observers must read its code themselves.
            liveData.postValue(ErrorInfo.success(data));
        }
    }
}
