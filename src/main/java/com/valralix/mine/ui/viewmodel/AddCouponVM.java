/*
 * Binds a discount card. Setting a RequestBody on bindTrigger makes LiveDataSwitcher call
 * MineApi.addDiscountCard, schedule the call through SchedulingTransformer(true), and subscribe a
 * BindCardCallback. That callback posts into the LiveData behind bindResult. Method a(cardNo,
 * cardPassword) passes a join point shaped as bindDiscountCard(String, String) to
 * AnnotationMarkerAspect's around advice.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import okhttp3.RequestBody;

import mineapi.MineApi;

import app.ui.net.ApiClient;
import app.ui.net.SchedulingTransformer;

import app.ui.net.LiveDataSwitcher;

import app.tasks.AddCouponTask;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class AddCouponVM extends ViewModel {
    /**
     * Cached marker annotation of a(String, String); it is filled on the first call.
     */
    public static Annotation bindAnnotation;
    /**
     * The signature lists two String parameters named cardNo and cardPassword, matching the
     * arguments that a() places in the join point.
     */
    public static final JoinPoint.StaticPart bindStaticPart;
    public final MutableLiveData<RequestBody> bindTrigger = new MutableLiveData<>();
    /**
     * Each new body triggers a new request; success values are wrapped by BindCardCallback, and
     * message errors only become a toast.
     */
    public final LiveData<ErrorInfo<Object>> bindResult = LiveDataSwitcher.switchMap(bindTrigger, (body, result) ->
            ApiClient.create(MineApi.class).addDiscountCard(body).compose(new SchedulingTransformer(true))
                    .subscribe(new BindCardCallback(this, result)));

    static {
        Factory factory = new Factory("AddCouponVM.java", AddCouponVM.class);
        bindStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bindDiscountCard", "com.valralix.mine.ui.viewmodel.AddCouponVM",
                        "java.lang.String:java.lang.String", "cardNo:cardPassword", "", "void"), 57);
    }

    @AnnotationMarker
    public void a(String cardNo, String cardPassword) throws NoSuchMethodException {
        // 切面织入：构造连接点并交由切面处理
        JoinPoint joinPoint = Factory.makeJP(bindStaticPart, this, this, cardNo, cardPassword);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        // The closure order is the view model, then the number, the password and the join point;
        // AddCouponTask receives this array as it is.
        Object[] closureArgs = {this, cardNo, cardPassword, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new AddCouponTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        // 缓存方法上的注解
        Annotation annotation = AddCouponVM.bindAnnotation;
        if (annotation == null) {
            // The parameter types must match a's declaration exactly, or getDeclaredMethod throws
            // NoSuchMethodException.
            annotation = AddCouponVM.class.getDeclaredMethod("a", String.class, String.class)
                    .getAnnotation(AnnotationMarker.class);
            AddCouponVM.bindAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
