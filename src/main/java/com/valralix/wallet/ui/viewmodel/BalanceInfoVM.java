/*
 * Exposes balance-detail queries. Each ParametersBean set on parameters is mapped through
 * ViewModelActionHandler, and the request's outcome appears in balanceInfo. The query method
 * a(...) does not run the query itself. It bundles its arguments with a static join-point
 * description into a BalanceQueryTask and passes that to AnnotationMarkerAspect.around.
 */
package com.valralix.wallet.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valralix.wallet.model.BalanceInfoBean;
import com.valralix.wallet.model.ParametersBean;

import java.lang.annotation.Annotation;

import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import u2.ViewModelActionHandler;

import app.ui.net.LiveDataSwitcher;

import org.aspectj.runtime.reflect.Factory;

import app.tasks.BalanceQueryTask;

/**
 * 余额信息ViewModel
 */
public class BalanceInfoVM extends ViewModel {
    // 首次调用时缓存的方法注解
    public static Annotation cachedAnnotation;
    /**
     * Built once in the static initializer and shared by every call to a(...).
     */
    public static final JoinPoint.StaticPart methodDescriptor;

    public final MutableLiveData<ParametersBean> parameters = new MutableLiveData<>();
    /**
     * switchMap starts a new request for each value posted to parameters, so pushing the same
     * parameters again queries again.
     */
    public final LiveData<ErrorInfo<BalanceInfoBean>> balanceInfo = LiveDataSwitcher.switchMap(parameters, new ViewModelActionHandler(this));

    static {
        Factory factory = new Factory("BalanceInfoVM.java", BalanceInfoVM.class);
        // The signature's parameter names and types list the same six parameters as a(...), in the
        // same order; change them together.
        methodDescriptor = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBalanceInfo", "com.valralix.wallet.ui.viewmodel.BalanceInfoVM",
                        "int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:int",
                        "accountType:accountAmountType:payType:startDate:endDate:pageNum", "", "void"), 66);
    }

    // 查询经由切面执行，参数与调用信息一并交给切面
    @AnnotationMarker
    public void a(int accountType, String accountAmountType, String payType, String startDate, String endDate, int pageNum) throws NoSuchMethodException {
        JoinPoint.StaticPart descriptor = BalanceInfoVM.methodDescriptor;
        // The order must match the signature above: accountType, accountAmountType, payType,
        // startDate, endDate, pageNum.
        Object[] arguments = {accountType, accountAmountType, payType, startDate, endDate, pageNum};
        JoinPoint invocation = Factory.makeJP(descriptor, this, this, arguments);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        // The same arguments in the same order, with the receiver first and the join point last.
        Object[] closureState = {this, accountType, accountAmountType, payType, startDate, endDate, pageNum, invocation};
        ProceedingJoinPoint pendingCall = new BalanceQueryTask(closureState, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = BalanceInfoVM.cachedAnnotation;
        // The annotation is looked up by reflection only on the first call. If a(...)'s name or
        // parameter types change without updating parameterTypes, getDeclaredMethod throws
        // NoSuchMethodException.
        if (annotation == null) {
            Class<?>[] parameterTypes = {int.class, String.class, String.class, String.class, String.class, int.class};
            annotation = BalanceInfoVM.class.getDeclaredMethod("a", parameterTypes).getAnnotation(AnnotationMarker.class);
            BalanceInfoVM.cachedAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        // The query runs only through this aspect call.
        aspect.around(pendingCall);
    }
}
