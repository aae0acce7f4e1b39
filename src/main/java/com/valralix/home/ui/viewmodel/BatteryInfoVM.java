/*
 * Fetches battery information for a station: each GetBatteryRequest set on batteryRequest yields a
 * getBattery call whose success is posted to batteryInfo by BatteryInfoCallback. Method a builds
 * an AspectJ join point and closure for its station number and start time and passes them to
 * AnnotationMarkerAspect.around; it does not touch batteryRequest itself.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.valralix.home.model.BatteryInfoBean;
import com.valralix.home.model.GetBatteryRequest;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.BatteryInfoTask;

import java.lang.annotation.Annotation;

public class BatteryInfoVM extends ViewModel {

    /**
     * AnnotationMarker for method a, looked up on a's first call and reused afterwards.
     */
    public static Annotation getBatteryAnnotation;
    /**
     * Built once in the static initializer; its signature names getBattery with a String and a
     * long.
     */
    public static final JoinPoint.StaticPart getBatteryStaticPart;

    public final MutableLiveData<GetBatteryRequest> batteryRequest = new MutableLiveData<>();

    /**
     * param is dereferenced without a null check, so a null request reaching this lambda throws
     * NullPointerException.
     */
    public final LiveData<ErrorInfo<BatteryInfoBean>> batteryInfo = LiveDataSwitcher.switchMap(batteryRequest, (param, result) ->
            ApiClient.create(HomeApi.class).getBattery(param.getStationNo(), param.getStartTime())
                    .compose(TransformerFactory.create())
                    .subscribe(new BatteryInfoCallback(this, result)));

    static {
        Factory factory = new Factory("BatteryInfoVM.java", BatteryInfoVM.class);
        getBatteryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBattery", "com.valralix.home.ui.viewmodel.BatteryInfoVM", "java.lang.String:long",
                "stationNo:startTime", "", "void"), 57);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void a(String stationNo, long startTime) throws NoSuchMethodException {
        // startTime is boxed to a Long because join point arguments are Objects.
        JoinPoint joinPoint = Factory.makeJP(getBatteryStaticPart, this, this, stationNo, new Long(startTime));
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureState = {this, stationNo, new Long(startTime), joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new BatteryInfoTask(closureState, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = BatteryInfoVM.getBatteryAnnotation;
        // NoSuchMethodException can only come from this lookup; if getAnnotation returns null the
        // cache stays null and the lookup repeats on the next call.
        if (annotation == null) {
            annotation = BatteryInfoVM.class.getDeclaredMethod("a", String.class, long.class).getAnnotation(AnnotationMarker.class);
            BatteryInfoVM.getBatteryAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }
}
