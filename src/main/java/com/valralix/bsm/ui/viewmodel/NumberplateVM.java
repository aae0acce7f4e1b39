/*
 * Sends plate-binding requests. A BindPlateRequest posted to bindRequest makes the switchMap
 * lambda build a JSON body from its plate number and token and send it to UserApi.bindPlate.
 * NumberplateObserver then posts successes into bindResult. a(String, String) builds a join point
 * for the same two values and passes it to AnnotationMarkerAspect.around. The method annotation is
 * cached in a static field after the first lookup.
 */
package com.valralix.bsm.ui.viewmodel;

import app.network.json.JsonBodyBuilder;
import app.user.api.UserApi;
import app.ui.net.SchedulingTransformer;
import app.ui.net.ApiClient;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.NumberPlateTeamTask;

import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.model.BindPlateRequest;

import app.ui.net.LiveDataSwitcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import java.lang.annotation.Annotation;

public class NumberplateVM extends ViewModel {
    public static Annotation bindPlateNumberAnnotation;
    public static final JoinPoint.StaticPart bindPlateNumberStaticPart;
    public final MutableLiveData<BindPlateRequest> bindRequest = new MutableLiveData<>();
    public final LiveData<ErrorInfo<CommonBean>> bindResult = LiveDataSwitcher.switchMap(bindRequest,
            (input, result) -> {
                JsonBodyBuilder params = JsonBodyBuilder.create();
                // These literal keys become the JSON field names, so renaming them changes what
                // the server receives.
                params.params.put("plateNumber", input.getPlateNumber());
                params.params.put("token", input.getToken());
                ApiClient.create(UserApi.class).bindPlate(params.build()).compose(new SchedulingTransformer(true))
                        .subscribe(new NumberplateObserver(this, result));
            });

    static {
        Factory factory = new Factory("NumberplateVM.java", NumberplateVM.class);
        // Parameter types and names are colon-joined, describing bindPlateNumber(String
        // plateNumber, String token) as the aspect sees it.
        bindPlateNumberStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.bsm.ui.viewmodel.NumberplateVM",
                        "java.lang.String:java.lang.String", "plateNumber:token", "", "void"), 55);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void a(String plateNumber, String token) throws NoSuchMethodException {
        // this is both the executing object and the target, followed by both arguments in
        // declaration order.
        JoinPoint joinPoint = Factory.makeJP(bindPlateNumberStaticPart, this, this, plateNumber, token);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, plateNumber, token, joinPoint};
        // NumberPlateTeamTask receives this, plateNumber, token and the join point in that order,
        // and linkClosureAndJoinPoint yields the ProceedingJoinPoint.
        ProceedingJoinPoint proceedingJoinPoint = new NumberPlateTeamTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = NumberplateVM.bindPlateNumberAnnotation;
        if (annotation == null) {
            // Keyed on two String parameters, so changing their count or types makes this throw
            // NoSuchMethodException.
            annotation = NumberplateVM.class.getDeclaredMethod("a", String.class, String.class).getAnnotation(AnnotationMarker.class);
            NumberplateVM.bindPlateNumberAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
