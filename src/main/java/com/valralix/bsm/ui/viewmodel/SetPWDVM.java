/*
 * Sends a password body to AppApi.setPassword. SetPwdObserver posts a success as
 * ErrorInfo<Object>, so the payload reaches observers untyped. a(RequestBody) builds a join point,
 * pairs it with SetPwdSearchTeamTask and hands it to AnnotationMarkerAspect.around.
 */
package com.valralix.bsm.ui.viewmodel;

import app.api.AppApi;
import app.ui.net.SchedulingTransformer;
import app.ui.net.ApiClient;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.SetPwdSearchTeamTask;

import app.ui.net.LiveDataSwitcher;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import java.lang.annotation.Annotation;

public class SetPWDVM extends ViewModel {
    /**
     * Caches the AnnotationMarker of a after the first reflective lookup.
     */
    public static Annotation registerAnnotation;
    public static final JoinPoint.StaticPart registerStaticPart;
    public final MutableLiveData<RequestBody> bodyInput = new MutableLiveData<>();
    public final LiveData<ErrorInfo<Object>> result = LiveDataSwitcher.switchMap(bodyInput, (input, result) ->
            ApiClient.create(AppApi.class).setPassword(input).compose(new SchedulingTransformer(true))
                    .subscribe(new SetPwdObserver(this, result)));

    static {
        Factory factory = new Factory("SetPWDVM.java", SetPWDVM.class);
        // The signature names the method register on SetPWDVM, and that name, not a, is what the
        // aspect sees.
        registerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.valralix.bsm.ui.viewmodel.SetPWDVM", "okhttp3.RequestBody", "body", "",
                        "void"), 52);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void a(RequestBody body) throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(registerStaticPart, this, this, body);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, body, joinPoint};
        // The task holds this, body and the join point, and linkClosureAndJoinPoint turns it into
        // the ProceedingJoinPoint the aspect receives.
        ProceedingJoinPoint proceedingJoinPoint = new SetPwdSearchTeamTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = SetPWDVM.registerAnnotation;
        if (annotation == null) {
            // Keyed on a(RequestBody), so changing that signature makes this throw
            // NoSuchMethodException.
            annotation = SetPWDVM.class.getDeclaredMethod("a", RequestBody.class).getAnnotation(AnnotationMarker.class);
            SetPWDVM.registerAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
