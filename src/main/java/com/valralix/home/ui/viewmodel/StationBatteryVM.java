/*
 * Drives a battery swap screen through three String inputs, each mapped in the constructor to a
 * result LiveData: a swap request, a power-change step fetch by booking order number, and a check
 * of whether an order has been rated. Nested callbacks post success wrappers into the results and
 * show a toast on message errors. The three annotated public methods build AspectJ join points and
 * pass closures to AnnotationMarkerAspect's around advice. Each wraps its work in a catch that
 * rethrows any Throwable unchecked through sneakyThrow.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valralix.home.model.HasEvaluatedBean;
import com.valralix.home.model.HomeApi;
import com.valralix.home.model.PowerChangeStepBean;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.UnbindPlateStationBatteryTask;

import app.ui.net.ErrorObserver;
import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.WalletPostTask;
import app.tasks.BalanceQueryTask;
import app.tasks.StationBatteryRequest;

import app.util.ToastDispatcher;

import java.lang.annotation.Annotation;

/**
 * 交换电池数据模型
 */
public class StationBatteryVM extends ViewModel {
    /**
     * Each field caches one method's AnnotationMarker; it is null until that method first runs.
     */
    public static Annotation batterySwapAnnotation;
    public static Annotation powerChangeStepAnnotation;
    public static Annotation hasEvaluatedAnnotation;
    /**
     * startBatterySwap uses BATTERY_SWAP_JOIN_POINT, getPowerChangeStep uses
     * POWER_CHANGE_STEP_JOIN_POINT, and hasEvaluated uses HAS_EVALUATED_JOIN_POINT. The last two
     * signatures each list one String parameter.
     */
    public static final JoinPoint.StaticPart BATTERY_SWAP_JOIN_POINT;
    public static final JoinPoint.StaticPart POWER_CHANGE_STEP_JOIN_POINT;
    public static final JoinPoint.StaticPart HAS_EVALUATED_JOIN_POINT;

    /**
     * Setting a value here starts the mapped work; a value set on bookOrderNoInput becomes the
     * argument to HomeApi.getPowerChangeStep.
     */
    public final MutableLiveData<String> swapTrigger = new MutableLiveData<>();
    public final MutableLiveData<String> bookOrderNoInput = new MutableLiveData<>();
    public final MutableLiveData<String> orderSnInput = new MutableLiveData<>();

    public final LiveData<ErrorInfo<Object>> swapResult;
    public final LiveData<ErrorInfo<PowerChangeStepBean>> powerChangeStepResult;
    /**
     * This result carries an order number, not a flag, which matches the result type of
     * HasEvaluatedCallback.
     */
    public final LiveData<ErrorInfo<String>> hasEvaluatedResult;

    // 切面连接点，方法执行交由切面处理
    static {
        Factory factory = new Factory("StationBatteryVM.java", StationBatteryVM.class);
        BATTERY_SWAP_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startBatterySwap", "com.valralix.home.ui.viewmodel.StationBatteryVM", "", "", "", "void"),
                100);
        POWER_CHANGE_STEP_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPowerChangeStep", "com.valralix.home.ui.viewmodel.StationBatteryVM",
                "java.lang.String", "bookOrderNo", "", "void"), 109);
        HAS_EVALUATED_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasEvaluated", "com.valralix.home.ui.viewmodel.StationBatteryVM", "java.lang.String",
                "orderSn", "", "void"), 118);
    }

    public StationBatteryVM() {
        // Swap and evaluation both use StationBatteryRequest, told apart by 0 and 1. The outputs
        // are fixed here so they can be final.
        swapResult = LiveDataSwitcher.switchMap(swapTrigger, new StationBatteryRequest(this, 0));
        // For each new booking order number, the lambda gets that value and a result holder,
        // builds a HomeApi client, applies the shared transformer, and subscribes a
        // PowerChangeStepCallback that posts into that holder.
        powerChangeStepResult = LiveDataSwitcher.switchMap(bookOrderNoInput, (bookOrderNo, result) ->
                ApiClient.create(HomeApi.class).getPowerChangeStep(bookOrderNo)
                        .compose(TransformerFactory.create())
                        .subscribe(new PowerChangeStepCallback(this, result)));
        hasEvaluatedResult = LiveDataSwitcher.switchMap(orderSnInput, new StationBatteryRequest(this, 1));
    }

    /**
     * 获取换电实时状态
     *
     * @param bookOrderNo
     */
    @AnnotationMarker
    public void getPowerChangeStep(String bookOrderNo) {
        try {
            // bookOrderNo goes into makeJP as the join point's only argument, and into the args
            // array between the receiver and the join point.
            JoinPoint joinPoint = Factory.makeJP(POWER_CHANGE_STEP_JOIN_POINT, this, this, bookOrderNo);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] args = {this, bookOrderNo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BalanceQueryTask(args, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = StationBatteryVM.powerChangeStepAnnotation;
            if (annotation == null) {
                annotation = StationBatteryVM.class.getDeclaredMethod("getPowerChangeStep", String.class).getAnnotation(AnnotationMarker.class);
                StationBatteryVM.powerChangeStepAnnotation = annotation;
            }
            AnnotationMarker intercept = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked NoSuchMethodException from getDeclaredMethod,
            // leaves here unchanged and unwrapped, so this method needs no throws clause, unlike
            // the methods of SearchStationVM.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 查询用户针对某换电订单评价状态
     *
     * @param orderSn
     */
    @AnnotationMarker
    public void hasEvaluated(String orderSn) {
        try {
            JoinPoint joinPoint = Factory.makeJP(HAS_EVALUATED_JOIN_POINT, this, this, orderSn);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] args = {this, orderSn, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new WalletPostTask(args, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = StationBatteryVM.hasEvaluatedAnnotation;
            if (annotation == null) {
                annotation = StationBatteryVM.class.getDeclaredMethod("hasEvaluated", String.class).getAnnotation(AnnotationMarker.class);
                StationBatteryVM.hasEvaluatedAnnotation = annotation;
            }
            AnnotationMarker intercept = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 提交更换电池
     */
    @AnnotationMarker
    public void startBatterySwap() {
        try {
            JoinPoint joinPoint = Factory.makeJP(BATTERY_SWAP_JOIN_POINT, this, this);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UnbindPlateStationBatteryTask(args, 1).linkClosureAndJoinPoint(69648);
            Annotation annotation = StationBatteryVM.batterySwapAnnotation;
            if (annotation == null) {
                annotation = StationBatteryVM.class.getDeclaredMethod("startBatterySwap").getAnnotation(AnnotationMarker.class);
                StationBatteryVM.batterySwapAnnotation = annotation;
            }
            AnnotationMarker intercept = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast compiles to nothing and the original Throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(...), so
        // the compiler treats the call as ending that path.
        throw (T) thrown;
    }


    /**
     * Like the other callbacks here, this one does not keep the StationBatteryVM it receives.
     */
    public static class SwapCallback extends ErrorObserver<Object> {
        public final MutableLiveData<ErrorInfo<Object>> result;

        public SwapCallback(StationBatteryVM stationBatteryVM, MutableLiveData<ErrorInfo<Object>> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(Object data) {
            // A success posts the response wrapped as it is; a message error only shows a toast
            // and leaves result unchanged.
            result.postValue(ErrorInfo.success(data));
        }

        @Override
        public void onMessageError(String msg) {
            ToastDispatcher.postToast(msg);
        }
    }

    public static class PowerChangeStepCallback extends ErrorObserver<PowerChangeStepBean> {
        public final MutableLiveData<ErrorInfo<PowerChangeStepBean>> result;

        public PowerChangeStepCallback(StationBatteryVM stationBatteryVM, MutableLiveData<ErrorInfo<PowerChangeStepBean>> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(PowerChangeStepBean data) {
            result.postValue(ErrorInfo.success(data));
        }

        @Override
        public void onMessageError(String msg) {
            ToastDispatcher.postToast(msg);
        }
    }

    public static class HasEvaluatedCallback extends ErrorObserver<HasEvaluatedBean> {
        public final MutableLiveData<ErrorInfo<String>> result;
        /**
         * The order number is captured at construction because the value posted on success comes
         * from here, not from the response.
         */
        public final String orderSn;

        public HasEvaluatedCallback(StationBatteryVM stationBatteryVM, MutableLiveData<ErrorInfo<String>> result, String s) {
            this.result = result;
            this.orderSn = s;
        }

        @Override
        public void onSuccess(HasEvaluatedBean data) {
            // The order number is posted only when the response exists and says the order is not
            // yet rated. For order "A1" with isHasEvaluated() false, result receives
            // success("A1"); a null body or an order already rated posts nothing.
            if (data != null && !data.isHasEvaluated())
                result.postValue(ErrorInfo.success(orderSn));
        }

        @Override
        public void onMessageError(String msg) {
            ToastDispatcher.postToast(msg);
        }
    }

}
