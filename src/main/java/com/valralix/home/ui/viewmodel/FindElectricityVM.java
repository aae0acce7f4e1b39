/*
 * Searches power stations around a point: each query map set on queryParams starts
 * getAroundStation, and StationSearchCallback posts either the stamped result or a failure to
 * stationResult. Method a packs page number, start time, two LatLonPoints and a loading flag into
 * an AspectJ join point and closure, then calls AnnotationMarkerAspect.around. Its annotation is
 * resolved reflectively once and cached in a static field.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.amap.api.services.core.LatLonPoint;
import com.valralix.bsm.common.model.PowerStationBean;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.FindElectricityTask;

import java.lang.annotation.Annotation;
import java.util.Map;

public class FindElectricityVM extends ViewModel {

    /**
     * Null until the first call of a finds the annotation.
     */
    public static Annotation getAroundStationAnnotation;
    /**
     * Signature names getAroundStation with int, String, two LatLonPoint values and boolean; made
     * once at class load.
     */
    public static final JoinPoint.StaticPart getAroundStationStaticPart;

    /**
     * The callback reads pageNum and startTime from this same map when the response arrives.
     */
    public final MutableLiveData<Map<String, Object>> queryParams = new MutableLiveData<>();

    /**
     * Failures reach stationResult too, since StationSearchCallback posts ErrorInfo.failure on a
     * message error.
     */
    public final LiveData<ErrorInfo<PowerStationBean>> stationResult = LiveDataSwitcher.switchMap(queryParams, (params, result) ->
            ApiClient.create(HomeApi.class).getAroundStation(params)
                    .compose(TransformerFactory.create())
                    .subscribe(new StationSearchCallback(this, params, result)));

    static {
        Factory factory = new Factory("FindElectricityVM.java", FindElectricityVM.class);
        getAroundStationStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAroundStation", "com.valralix.home.ui.viewmodel.FindElectricityVM",
                "int:java.lang.String:com.amap.api.services.core.LatLonPoint:com.amap.api.services.core.LatLonPoint:boolean",
                "pageNum:startTime:startLatLonPoint:endLatLonPoint:showLoading", "", "void"), 71);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void a(int pageNum, String startTime, LatLonPoint startPoint, LatLonPoint endPoint, boolean showLoading) throws NoSuchMethodException {
        JoinPoint.StaticPart staticPart = FindElectricityVM.getAroundStationStaticPart;
        // Boxes pageNum and showLoading so all five arguments, in signature order, fit the Object
        // array.
        Object[] args = {new Integer(pageNum), startTime, startPoint, endPoint, new Boolean(showLoading)};
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        // Seven elements: this, the five arguments, then the join point.
        Object[] closureState = {this, new Integer(pageNum), startTime, startPoint, endPoint, new Boolean(showLoading), joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new FindElectricityTask(closureState).linkClosureAndJoinPoint(69648);
        Annotation annotation = FindElectricityVM.getAroundStationAnnotation;
        if (annotation == null) {
            // The parameter classes must match a's declaration exactly or getDeclaredMethod throws
            // NoSuchMethodException, which a declares.
            annotation = FindElectricityVM.class
                    .getDeclaredMethod("a", int.class, String.class, LatLonPoint.class, LatLonPoint.class,
                    boolean.class).getAnnotation(AnnotationMarker.class);
            FindElectricityVM.getAroundStationAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }
}
