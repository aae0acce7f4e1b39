/*
 * Drives two requests for appointment records: a query map set on queryParams starts a paged
 * record query whose successes reach appointmentResult, and an order number set on cancelOrderNo
 * starts a cancel call whose successes reach cancelResult. Each lambda creates the HomeApi
 * service, composes a scheduling transformer and subscribes a callback that posts into the result
 * LiveData it receives. Methods a and b only wrap their arguments in an AspectJ join point and
 * closure and hand them to AnnotationMarkerAspect.around.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.valralix.bsm.common.model.AppointmentBean;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.AppointmentRecordTask;
import app.tasks.AppointmentTask;

import java.lang.annotation.Annotation;
import java.util.Map;

public class AppointmentRecordVM extends ViewModel {

    /**
     * Cached AnnotationMarker for method b; null until b's first call looks it up.
     */
    public static Annotation getAppointmentAnnotation;
    /**
     * Cached AnnotationMarker for method a, filled the same way on a's first call.
     */
    public static Annotation cancelBookAnnotation;
    /**
     * Set once in the static initializer; its signature names getAppointment with six parameters,
     * and b builds every join point from it.
     */
    public static final JoinPoint.StaticPart getAppointmentStaticPart;
    /**
     * Set once in the static initializer; its signature names cancelBook with one String, and a
     * builds its join points from it.
     */
    public static final JoinPoint.StaticPart cancelBookStaticPart;

    /**
     * The callback reads pageNum from this same map when the response arrives, so changes made to
     * the map meanwhile show up in the result.
     */
    public final MutableLiveData<Map<String, Object>> queryParams = new MutableLiveData<>();
    public final MutableLiveData<String> cancelOrderNo = new MutableLiveData<>();

    public final LiveData<ErrorInfo<AppointmentBean>> appointmentResult = LiveDataSwitcher.switchMap(queryParams, (params, result) ->
            ApiClient.create(HomeApi.class).getAppointmentRecords(params)
                    .compose(TransformerFactory.create())
                    .subscribe(new AppointmentPageCallback(this, params, result)));

    /**
     * Scheduled via SchedulingTransformer with true, and like appointmentResult it changes only on
     * success.
     */
    public final LiveData<ErrorInfo<Object>> cancelResult = LiveDataSwitcher.switchMap(cancelOrderNo, (orderNo, result) ->
            ApiClient.create(HomeApi.class).cancelBookBattery(orderNo)
                    .compose(new SchedulingTransformer(true))
                    .subscribe(new CancelBookCallback(this, result)));

    static {
        // Runs at class initialization, before any instance exists, so a and b always see both
        // static parts set.
        Factory factory = new Factory("AppointmentRecordVM.java", AppointmentRecordVM.class);
        getAppointmentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAppointment", "com.valralix.home.ui.viewmodel.AppointmentRecordVM",
                "int:java.lang.String:java.lang.String:java.lang.String:int:java.lang.String",
                "pageNum:startTime:endTime:stationSn:bookStatusType:plateNumber", "", "void"), 84);
        cancelBookStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "cancelBook", "com.valralix.home.ui.viewmodel.AppointmentRecordVM", "java.lang.String",
                "bookOrderNo", "", "void"), 129);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void a(String bookOrderNo) throws NoSuchMethodException {
        // The order number is the only join point argument; this serves as both this and target.
        JoinPoint joinPoint = Factory.makeJP(cancelBookStaticPart, this, this, bookOrderNo);
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureState = {this, bookOrderNo, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new AppointmentTask(closureState, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = AppointmentRecordVM.cancelBookAnnotation;
        if (annotation == null) {
            // Runs only while the cache is null; NoSuchMethodException, declared by a, comes from
            // here, and a null annotation keeps the cache empty for the next call.
            annotation = AppointmentRecordVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
            AppointmentRecordVM.cancelBookAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void b(int pageNum, String startTime, String endTime, String stationSn, int bookStatusType, String plateNumber) throws NoSuchMethodException {
        JoinPoint.StaticPart staticPart = AppointmentRecordVM.getAppointmentStaticPart;
        // Boxed in the order of the static part's signature: int, String, String, String, int,
        // String.
        Object[] args = {new Integer(pageNum), startTime, endTime, stationSn, new Integer(bookStatusType), plateNumber};
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        // Eight elements: this, the same six values, then the join point.
        Object[] closureState = {this, new Integer(pageNum), startTime, endTime, stationSn, new Integer(bookStatusType), plateNumber, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new AppointmentRecordTask(closureState).linkClosureAndJoinPoint(69648);
        Annotation annotation = AppointmentRecordVM.getAppointmentAnnotation;
        if (annotation == null) {
            // Must match b's parameters exactly, or getDeclaredMethod throws
            // NoSuchMethodException.
            Class<?>[] parameterTypes = {int.class, String.class, String.class, String.class, int.class, String.class};
            annotation = AppointmentRecordVM.class.getDeclaredMethod("b", parameterTypes).getAnnotation(AnnotationMarker.class);
            AppointmentRecordVM.getAppointmentAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }
}
