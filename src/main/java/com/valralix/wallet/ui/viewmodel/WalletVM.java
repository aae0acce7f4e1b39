/*
 * Loads the wallet balance. Each value set on trigger starts a WalletApi getBalance request,
 * composed with TransformerFactory's transformer, and WalletCallback posts the result into
 * balance. The trigger's value is never read; only setting it matters. The method a() routes its
 * call through AnnotationMarkerAspect.around, and the method's AnnotationMarker is cached after
 * the first lookup.
 */
package com.valralix.wallet.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valralix.wallet.model.BalanceBean;

import java.lang.annotation.Annotation;

import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import walletapi.WalletApi;

import org.aspectj.runtime.reflect.Factory;

import app.tasks.WalletPostTask;

public class WalletVM extends ViewModel {
    // 首次调用时缓存的方法注解
    public static Annotation cachedAnnotation;
    public static final JoinPoint.StaticPart methodDescriptor;

    public final MutableLiveData<String> trigger = new MutableLiveData<>();
    /**
     * input is ignored and result is the LiveData handed to WalletCallback. ApiClient.create runs
     * again on every trigger.
     */
    public final LiveData<ErrorInfo<BalanceBean>> balance = LiveDataSwitcher.switchMap(trigger, (input, result) ->
            ApiClient.create(WalletApi.class).getBalance().compose(TransformerFactory.create())
                    .subscribe(new WalletCallback(this, result)));

    static {
        Factory factory = new Factory("WalletVM.java", WalletVM.class);
        // The signature lists no parameters because a() takes none.
        methodDescriptor = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBalance", "com.valralix.wallet.ui.viewmodel.WalletVM", "", "", "", "void"), 53);
    }

    // 查询经由切面执行
    @AnnotationMarker
    public void a() throws NoSuchMethodException {
        // The receiver is passed as both this and target; no arguments are attached.
        JoinPoint methodCall = Factory.makeJP(methodDescriptor, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureState = {this, methodCall};
        ProceedingJoinPoint pendingCall = new WalletPostTask(closureState, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = WalletVM.cachedAnnotation;
        if (annotation == null) {
            // The lookup is by the name "a" with no parameters, so renaming or adding parameters
            // throws NoSuchMethodException here.
            annotation = WalletVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
            WalletVM.cachedAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        // The balance request runs only through this aspect call.
        aspect.around(pendingCall);
    }
}
