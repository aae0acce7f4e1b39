/*
 * Holds the main screen's three request pipelines and two aspect-routed methods. Each
 * MutableLiveData input feeds LiveDataSwitcher.switchMap. plateNumberInput and updateCheckInput go
 * through MainVmLiveDataCallback with the arguments 0 and 1. commonInput sends its RequestBody to
 * UserApi.bindPlate and lets CommonObserver post successes into commonResult. a(String) and b()
 * each build a join point from a static part made in the static block and pair it with a task
 * object. Each caches its annotation in a static field and hands the result to
 * AnnotationMarkerAspect.around.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.MainVmLiveDataCallback;
import app.task.MainVmPlateTask;
import app.task.MainVmStationTask;

import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.common.model.PlateNumberInfoBean;
import com.valralix.bsm.model.CheckUpdateBean;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.user.api.UserApi;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import java.lang.annotation.Annotation;

public class MainVM extends ViewModel {

    /**
     * Caches for the AnnotationMarker on b and on a, filled on first use so later calls skip
     * reflection.
     */
    public static Annotation checkPlateNumberAnnotation;
    public static Annotation bindPlateNumberAnnotation;
    public static final JoinPoint.StaticPart checkPlateNumberStaticPart;
    public static final JoinPoint.StaticPart bindPlateNumberStaticPart;

    public final MutableLiveData<RequestBody> plateNumberInput = new MutableLiveData<>();
    public final MutableLiveData<RequestBody> commonInput = new MutableLiveData<>();
    public final MutableLiveData<Object> updateCheckInput = new MutableLiveData<>();
    public final LiveData<ErrorInfo<PlateNumberInfoBean>> plateNumberInfoResult = LiveDataSwitcher.switchMap(plateNumberInput, new MainVmLiveDataCallback(this, 0));
    public final LiveData<ErrorInfo<CommonBean>> commonResult = LiveDataSwitcher.switchMap(commonInput, (input, result) ->
            ApiClient.create(UserApi.class).bindPlate(input).compose(new SchedulingTransformer(true))
                    .subscribe(new CommonObserver(this, result)));
    public final LiveData<ErrorInfo<CheckUpdateBean>> updateCheckResult = LiveDataSwitcher.switchMap(updateCheckInput, new MainVmLiveDataCallback(this, 1));

    static {
        Factory factory = new Factory("MainVM.java", MainVM.class);
        // checkPlateNumber() has no parameters, so its type and name strings are empty, and b
        // builds its join point from this part.
        checkPlateNumberStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkPlateNumber", "com.valralix.bsm.ui.viewmodel.MainVM", "", "", "", "void"), 134);
        // Describes bindPlateNumber(String plateNumber), which is what the aspect sees when a
        // runs.
        bindPlateNumberStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.bsm.ui.viewmodel.MainVM", "java.lang.String",
                        "plateNumber", "", "void"), 144);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void a(String plateNumber) throws NoSuchMethodException {
        // this is both the executing object and the target, and plateNumber is the only argument.
        JoinPoint joinPoint = Factory.makeJP(bindPlateNumberStaticPart, this, this, plateNumber);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, plateNumber, joinPoint};
        // MainVmPlateTask receives this, the plate number and the join point in that order, and
        // linkClosureAndJoinPoint yields the ProceedingJoinPoint passed to the aspect.
        ProceedingJoinPoint proceedingJoinPoint = new MainVmPlateTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = MainVM.bindPlateNumberAnnotation;
        if (annotation == null) {
            // Keyed on the name a with one String parameter, so changing that signature makes this
            // throw NoSuchMethodException.
            annotation = MainVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
            MainVM.bindPlateNumberAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void b() throws NoSuchMethodException {
        // Nothing follows this and target, matching the empty parameter list in
        // checkPlateNumberStaticPart.
        JoinPoint joinPoint = Factory.makeJP(checkPlateNumberStaticPart, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, joinPoint};
        // The args array holds only this and the join point because b takes no arguments.
        ProceedingJoinPoint proceedingJoinPoint = new MainVmStationTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = MainVM.checkPlateNumberAnnotation;
        if (annotation == null) {
            // Keyed on the name b with no parameters, so adding a parameter makes this lookup
            // throw.
            annotation = MainVM.class.getDeclaredMethod("b").getAnnotation(AnnotationMarker.class);
            MainVM.checkPlateNumberAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
