/*
 * Loads the evaluation detail of an order: each order number set on orderSn starts
 * getEvaluateDetail, and EvaluateInfoCallback posts the successful result to evaluateDetailResult.
 * Method a builds an AspectJ join point and closure for its order number and passes them to
 * AnnotationMarkerAspect.around, caching its annotation after a reflective lookup.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.valralix.home.model.EvaluateDetail;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.OrderEvaluateTask;

import java.lang.annotation.Annotation;

public class OrderEvaluateInfoVM extends ViewModel {

    /**
     * AnnotationMarker of method a, stored after the first lookup.
     */
    public static Annotation getEvaluateDetailAnnotation;
    /**
     * Signature names getEvaluateDetail taking a String; set once at class initialization.
     */
    public static final JoinPoint.StaticPart getEvaluateDetailStaticPart;

    /**
     * Holds the order number to query; nothing in this class sets it.
     */
    public final MutableLiveData<String> orderSn = new MutableLiveData<>();

    public final LiveData<ErrorInfo<EvaluateDetail>> evaluateDetailResult = LiveDataSwitcher.switchMap(orderSn, (param, result) ->
            ApiClient.create(HomeApi.class).getEvaluateDetail(param)
                    .compose(TransformerFactory.create())
                    .subscribe(new EvaluateInfoCallback(this, result)));

    static {
        Factory factory = new Factory("OrderEvaluateInfoVM.java", OrderEvaluateInfoVM.class);
        getEvaluateDetailStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEvaluateDetail", "com.valralix.home.ui.viewmodel.OrderEvaluateInfoVM",
                "java.lang.String", "orderSn", "", "void"), 52);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void a(String orderSn) throws NoSuchMethodException {
        // orderSn is the join point's only argument, with this as both this and target.
        JoinPoint joinPoint = Factory.makeJP(getEvaluateDetailStaticPart, this, this, orderSn);
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureState = {this, orderSn, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new OrderEvaluateTask(closureState, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = OrderEvaluateInfoVM.getEvaluateDetailAnnotation;
        if (annotation == null) {
            // getDeclaredMethod throws NoSuchMethodException, declared by a, if a(String) is
            // missing; a null annotation keeps the cache empty.
            annotation = OrderEvaluateInfoVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
            OrderEvaluateInfoVM.getEvaluateDetailAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }
}
