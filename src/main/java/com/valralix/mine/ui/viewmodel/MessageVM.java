/*
 * Loads pages of messages. Setting a parameter map on requestParams makes LiveDataSwitcher call
 * MineApi.findMessage with it, apply TransformerFactory.create(), and subscribe a MessageCallback.
 * That callback posts the page into messageResult. Method a(pageNum) wraps a join point for
 * getMessage(int pageNum) and passes it to AnnotationMarkerAspect's around advice; checked
 * exceptions leave through sneakyThrow.
 */
package com.valralix.mine.ui.viewmodel;

import app.ui.net.ApiClient;
import app.ui.net.TransformerFactory;
import mineapi.MineApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import com.valralix.mine.model.MessageBean;

import app.ui.net.LiveDataSwitcher;

import app.task.ForgetPwdStationMessageTask;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Map;

public class MessageVM extends ViewModel {
    /**
     * Cached marker annotation of a(int), filled on the first call.
     */
    public static Annotation messageAnnotation;
    public static final JoinPoint.StaticPart messageStaticPart;
    /**
     * Each map posted here triggers one request, and the same map is handed to MessageCallback so
     * the page number can be copied onto the result.
     */
    public final MutableLiveData<Map<String, Object>> requestParams = new MutableLiveData<>();
    public final LiveData<ErrorInfo<MessageBean>> messageResult =
            LiveDataSwitcher.switchMap(requestParams, (params, liveData) -> ApiClient.create(MineApi.class).findMessage(params)
                    .compose(TransformerFactory.create()).subscribe(new MessageCallback(this, params, liveData)));

    static {
        Factory factory = new Factory("MessageVM.java", MessageVM.class);
        // Static part for a public void getMessage(int pageNum).
        messageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMessage", "com.valralix.mine.ui.viewmodel.MessageVM", "int",
                        "pageNum", "", "void"), 61);
    }

    @AnnotationMarker
    public void a(int pageNum) {
        try {
            // 切面织入：构造连接点并交由切面处理
            JoinPoint joinPoint = Factory.makeJP(messageStaticPart, this, this,
                    new Integer(pageNum));
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {this, new Integer(pageNum), joinPoint};
            // The closure order is the view model, the boxed page number and then the join point.
            ProceedingJoinPoint proceedingJoinPoint = new ForgetPwdStationMessageTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
            // 缓存方法上的注解
            Annotation annotation = MessageVM.messageAnnotation;
            if (annotation == null) {
                // The lookup needs the primitive int parameter; a(Integer) would not match.
                annotation = MessageVM.class.getDeclaredMethod("a", int.class).getAnnotation(AnnotationMarker.class);
                MessageVM.messageAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Generic rethrow that lets a checked Throwable leave a() without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
