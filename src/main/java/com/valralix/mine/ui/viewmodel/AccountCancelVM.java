/*
 * Runs the account log-off request. Setting a RequestBody on logOffTrigger makes LiveDataSwitcher
 * call MineApi.logOff with it, apply SchedulingTransformer(true), and subscribe a LogOffCallback.
 * That callback posts into the LiveData behind logOffResult. Method a() builds a join point for
 * the logOff signature declared in the static block and passes it to AnnotationMarkerAspect's
 * around advice.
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

import app.tasks.OrderRecordTask;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class AccountCancelVM extends ViewModel {
    /**
     * Null until the first call to a(), which stores the marker annotation here for every later
     * call.
     */
    public static Annotation logOffAnnotation;
    /**
     * Describes the execution of a public void logOff() with no parameters; it is built once, when
     * the class is loaded.
     */
    public static final JoinPoint.StaticPart logOffStaticPart;
    public final MutableLiveData<RequestBody> logOffTrigger = new MutableLiveData<>();
    /**
     * Each new body starts a fresh API call; on a message error LogOffCallback only shows a toast,
     * so observers get values only on success.
     */
    public final LiveData<ErrorInfo<Object>> logOffResult = LiveDataSwitcher.switchMap(logOffTrigger, (body, result) ->
            ApiClient.create(MineApi.class).logOff(body).compose(new SchedulingTransformer(true))
                    .subscribe(new LogOffCallback(this, result)));

    static {
        Factory factory = new Factory("AccountCancelVM.java", AccountCancelVM.class);
        logOffStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "logOff", "com.valralix.mine.ui.viewmodel.AccountCancelVM", "", "", "",
                        "void"), 53);
    }

    @AnnotationMarker
    public void a() throws NoSuchMethodException {
        // 切面织入：构造连接点并交由切面处理
        JoinPoint joinPoint = Factory.makeJP(logOffStaticPart, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureArgs = {this, joinPoint};
        // The closure carries the view model and the join point, and the resulting
        // ProceedingJoinPoint is what around receives.
        ProceedingJoinPoint proceedingJoinPoint = new OrderRecordTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        // 缓存方法上的注解
        Annotation annotation = AccountCancelVM.logOffAnnotation;
        if (annotation == null) {
            // The lookup is by the name "a" with no parameters; renaming or overloading the method
            // changes what is found, and a missing method throws NoSuchMethodException, which the
            // throws clause passes on.
            annotation = AccountCancelVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
            AccountCancelVM.logOffAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
