/*
 * Fetches the user's discount card. Setting a String on cardTrigger makes LiveDataSwitcher run a
 * ViewModelActionHandler bound to this view model, and its output feeds discountCardResult. Method
 * a() builds a join point for a no-argument getDiscountCard and passes it to
 * AnnotationMarkerAspect's around advice. Checked exceptions from that path leave a() unchanged
 * through sneakyThrow.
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

import app.ui.callbacks.ActionTask;

import com.valralix.mine.model.DiscountCardBean;

import u2.ViewModelActionHandler;

import app.ui.net.LiveDataSwitcher;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class CouponVM extends ViewModel {
    /**
     * Filled on the first call to a() and reused by every later call.
     */
    public static Annotation discountCardAnnotation;
    public static final JoinPoint.StaticPart discountCardStaticPart;
    public final MutableLiveData<String> cardTrigger = new MutableLiveData<>();
    public final LiveData<ErrorInfo<DiscountCardBean>> discountCardResult =
            LiveDataSwitcher.switchMap(cardTrigger, new ViewModelActionHandler(this));

    static {
        Factory factory = new Factory("CouponVM.java", CouponVM.class);
        // Static part for a public void getDiscountCard() that takes no parameters.
        discountCardStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDiscountCard", "com.valralix.mine.ui.viewmodel.CouponVM", "", "",
                        "", "void"), 53);
    }

    @AnnotationMarker
    public void a() {
        try {
            // 切面织入：构造连接点并交由切面处理
            JoinPoint joinPoint = Factory.makeJP(discountCardStaticPart, this, this);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            // The closure holds only the view model and the join point, because the method has no
            // arguments.
            ProceedingJoinPoint proceedingJoinPoint = new ActionTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
            // 缓存方法上的注解
            Annotation annotation = CouponVM.discountCardAnnotation;
            if (annotation == null) {
                // Looked up by the name "a" with no parameter types; the try block lets this
                // checked exception be rethrown as it is.
                annotation = CouponVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
                CouponVM.discountCardAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Rethrows whatever was caught, checked exceptions included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, which lets a checked Throwable be
     * thrown from a() without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
