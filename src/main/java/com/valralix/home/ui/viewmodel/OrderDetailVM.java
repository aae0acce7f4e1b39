/*
 * Fetches one order's detail: each order number set on orderSn triggers getOrderDetail, and
 * OrderDetailCallback posts successful results to orderDetailResult. Method a wraps its order
 * number in an AspectJ join point and closure, caches its AnnotationMarker in a static field, and
 * passes control to AnnotationMarkerAspect.around. Its try block rethrows any Throwable unchanged
 * through sneakyThrow, so a declares no checked exceptions.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.valralix.home.model.OrderDetailBean;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.OrderDetailTask;

import java.lang.annotation.Annotation;

public class OrderDetailVM extends ViewModel {

    /**
     * Cached AnnotationMarker of method a; null until a's first call.
     */
    public static Annotation getOrderDetailAnnotation;
    /**
     * Created in the static initializer; its signature names getOrderDetail with one String.
     */
    public static final JoinPoint.StaticPart getOrderDetailStaticPart;

    public final MutableLiveData<String> orderSn = new MutableLiveData<>();

    /**
     * A failed request posts nothing, so orderDetailResult keeps its previous value.
     */
    public final LiveData<ErrorInfo<OrderDetailBean>> orderDetailResult = LiveDataSwitcher.switchMap(orderSn, (param, result) ->
            ApiClient.create(HomeApi.class).getOrderDetail(param)
                    .compose(TransformerFactory.create())
                    .subscribe(new OrderDetailCallback(this, result)));

    static {
        Factory factory = new Factory("OrderDetailVM.java", OrderDetailVM.class);
        getOrderDetailStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOrderDetail", "com.valralix.home.ui.viewmodel.OrderDetailVM", "java.lang.String",
                "orderSn", "", "void"), 52);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void a(String orderSn) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getOrderDetailStaticPart, this, this, orderSn);
            AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureState = {this, orderSn, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OrderDetailTask(closureState, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = OrderDetailVM.getOrderDetailAnnotation;
            if (annotation == null) {
                // Reached only while the cache is null; a NoSuchMethodException here is caught
                // below and rethrown as is.
                annotation = OrderDetailVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
                OrderDetailVM.getOrderDetailAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            markerAspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // throw before sneakyThrow only satisfies the compiler; the call throws the original
            // Throwable itself.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the exact Throwable passed in is thrown.
        throw (T) thrown;
    }
}
