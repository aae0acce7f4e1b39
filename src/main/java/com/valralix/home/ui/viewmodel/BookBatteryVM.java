/*
 * Requests appointment records for booking: each map set on queryParams triggers
 * getAppointmentRecords, and BookAppointmentCallback posts the successful page, stamped with its
 * page number, to appointmentResult. getAppointment builds an AspectJ join point and closure from
 * pageNum, caches its AnnotationMarker in a static field after one reflective lookup, and hands
 * the join point to AnnotationMarkerAspect.around.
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
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.BookBatteryTask;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * queryParams feeds appointmentResult. Method getAppointment passes a page number to the AnnotationMarker
 * aspect.
 */
public class BookBatteryVM extends ViewModel {

    /**
     * Null until getAppointment's first call stores the reflectively found annotation.
     */
    public static Annotation getAppointmentAnnotation;
    /**
     * Made once in the static initializer; it describes getAppointment taking one int.
     */
    public static final JoinPoint.StaticPart getAppointmentStaticPart;

    /**
     * Each map must carry pageNum as an Integer for the callback to copy it.
     */
    public final MutableLiveData<Map<String, Object>> queryParams = new MutableLiveData<>();

    /**
     * Errors surface only as toasts; appointmentResult changes on success only.
     */
    public final LiveData<ErrorInfo<AppointmentBean>> appointmentResult = LiveDataSwitcher.switchMap(queryParams, (params, result) ->
            ApiClient.create(HomeApi.class).getAppointmentRecords(params)
                    .compose(TransformerFactory.create())
                    .subscribe(new BookAppointmentCallback(this, params, result)));

    static {
        Factory factory = new Factory("BookBatteryVM.java", BookBatteryVM.class);
        getAppointmentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAppointment", "com.valralix.home.ui.viewmodel.BookBatteryVM", "int", "pageNum", "",
                "void"), 61);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void getAppointment(int pageNum) {
        // Method getAppointment declares no checked exceptions. Everything thrown here, including
        // NoSuchMethodException from the lookup, is rethrown through sneakyThrow as the same
        // object, not wrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(getAppointmentStaticPart, this, this, new Integer(pageNum));
            AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureState = {this, new Integer(pageNum), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BookBatteryTask(closureState, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = BookBatteryVM.getAppointmentAnnotation;
            // A null annotation result leaves the cache null, so the lookup repeats on each later
            // call.
            if (annotation == null) {
                annotation = BookBatteryVM.class.getDeclaredMethod("getAppointment", int.class).getAnnotation(AnnotationMarker.class);
                BookBatteryVM.getAppointmentAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            markerAspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // The leading throw only tells the compiler this path ends; sneakyThrow itself throws
            // first.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased the cast is unchecked, so the exact Throwable received is thrown and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
