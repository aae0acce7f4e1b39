/*
 * Loads order records and order totals through two switch-mapped pipelines: a parameter map set on
 * recordsInput or sumInput goes to a HomeApi call, and the callback fills recordsResult or
 * sumResult. Methods a and b take the filter fields and build a join point from a static part
 * created in the static block. They pack this, their arguments and that join point into an Object
 * array, wrap it in a task object and pass the resulting ProceedingJoinPoint to
 * AnnotationMarkerAspect.around. The annotation caches and static parts are static, so every
 * instance shares them.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.tasks.AddCouponTask;
import app.tasks.OrderRecordTask;
import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;
import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import com.valralix.bsm.common.model.OrderBean;
import com.valralix.home.model.HomeApi;
import com.valralix.home.model.OrderSumBean;

import java.lang.annotation.Annotation;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

public class OrderRecordVM extends ViewModel {
    public final MutableLiveData<Map<String, Object>> recordsInput = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Object>> sumInput = new MutableLiveData<>();
    /**
     * RecordsCallback also receives the params map so that it can copy pageNum onto the returned
     * OrderBean.
     */
    public final LiveData<ErrorInfo<OrderBean>> recordsResult =
            LiveDataSwitcher.switchMap(recordsInput, (params, result) ->
                    ApiClient.create(HomeApi.class).getOrder(params)
                            .compose(TransformerFactory.create())
                            .subscribe(new RecordsCallback(this, params, result)));
    /**
     * Unlike the records pipeline, this one does not pass params to its callback, so SumCallback
     * posts the OrderSumBean as it arrives.
     */
    public final LiveData<ErrorInfo<OrderSumBean>> sumResult =
            LiveDataSwitcher.switchMap(sumInput, (params, result) ->
                    ApiClient.create(HomeApi.class).getOrderSum(params)
                            .compose(TransformerFactory.create())
                            .subscribe(new SumCallback(this, result)));

    /**
     * Static cache of the AnnotationMarker on a. Every instance shares it, and a fills it by
     * reflection while it is still null.
     */
    public static Annotation getOrderRecordsAnnotation;

    // getOrderRecords: the body runs through the woven around advice
    @AnnotationMarker
    public void a(int pageNum, String start, String end, String stationName, int paymentStatusPosition, String plateNumber) throws NoSuchMethodException {
        // The six arguments go in as one Object array, with pageNum and paymentStatusPosition
        // boxed because the join point holds them as Objects.
        JoinPoint kTaskAspect = Factory.makeJP(getOrderRecordsPoint, this, this, new Object[]{Integer.valueOf(pageNum), start, end, stationName, Integer.valueOf(paymentStatusPosition), plateNumber});
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // The closure holds this at index 0, the six arguments in declaration order at 1 to 6 and
        // the join point at 7, for a length of 8. A change to a's parameters must change the size
        // and the indices together.
        Object[] closureArgs = new Object[8];
        closureArgs[0] = this;
        closureArgs[1] = Integer.valueOf(pageNum);
        closureArgs[2] = start;
        closureArgs[3] = end;
        closureArgs[4] = stationName;
        closureArgs[5] = Integer.valueOf(paymentStatusPosition);
        closureArgs[6] = plateNumber;
        closureArgs[7] = kTaskAspect;
        // The closure and join point are combined into the ProceedingJoinPoint that around
        // receives. The constant passed to linkClosureAndJoinPoint is the same in every such
        // method here.
        ProceedingJoinPoint execute = new OrderRecordTask(closureArgs,0).linkClosureAndJoinPoint(69648);
        Annotation annotation = getOrderRecordsAnnotation;
        // The lookup must name a with exactly these six parameter types. If a's signature changes
        // and this call does not, getDeclaredMethod throws NoSuchMethodException, which a
        // declares.
        if (annotation == null) {
            annotation = OrderRecordVM.class.getDeclaredMethod("a", Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, String.class).getAnnotation(AnnotationMarker.class);
            getOrderRecordsAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        // a is void, so whatever around returns is dropped.
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart getOrderRecordsPoint;

    // Join point static parts of the woven methods
    static {
        // Java allows these blank static final StaticPart fields to be assigned here even though
        // they are declared further down. Each must be assigned exactly once, and class
        // initialization runs this block before a or b can use them.
        Factory factory = new Factory("OrderRecordVM.java", OrderRecordVM.class);
        // The signature strings list parameter types and names separated by colons, in the same
        // order as the join-point arguments, under the name getOrderRecords.
        getOrderRecordsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOrderRecords", "com.valralix.home.ui.viewmodel.OrderRecordVM", "int:java.lang.String:java.lang.String:java.lang.String:int:java.lang.String", "pageNum:start:end:stationName:paymentStatusPosition:plateNumber", "", "void"), 86);
        // getOrderSum's signature has five parameters and no pageNum, which matches b.
        getOrderSumPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOrderSum", "com.valralix.home.ui.viewmodel.OrderRecordVM", "java.lang.String:java.lang.String:java.lang.String:int:java.lang.String", "start:end:stationName:paymentStatusPosition:plateNumber", "", "void"), 121);
    }

    /**
     * Cached AnnotationMarker of b, filled the same way as getOrderRecordsAnnotation.
     */
    public static Annotation getOrderSumAnnotation;

    // getOrderSum: the body runs through the woven around advice
    @AnnotationMarker
    public void b(String start, String end, String stationName, int paymentStatusPosition, String plateNumber) throws NoSuchMethodException {
        // Same pattern as a with five arguments; only paymentStatusPosition needs boxing.
        JoinPoint kTaskAspect = Factory.makeJP(getOrderSumPoint, this, this, new Object[]{start, end, stationName, Integer.valueOf(paymentStatusPosition), plateNumber});
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Seven slots: this, the five arguments in declaration order, then the join point at index
        // 6.
        Object[] closureArgs = new Object[7];
        closureArgs[0] = this;
        closureArgs[1] = start;
        closureArgs[2] = end;
        closureArgs[3] = stationName;
        closureArgs[4] = Integer.valueOf(paymentStatusPosition);
        closureArgs[5] = plateNumber;
        closureArgs[6] = kTaskAspect;
        // The totals path wraps its closure in an AddCouponTask instead of an OrderRecordTask.
        ProceedingJoinPoint execute = new AddCouponTask(closureArgs,0).linkClosureAndJoinPoint(69648);
        Annotation annotation = getOrderSumAnnotation;
        if (annotation == null) {
            // The lookup must keep b's exact parameter list, three Strings, an int and a String,
            // or it throws NoSuchMethodException.
            annotation = OrderRecordVM.class.getDeclaredMethod("b", String.class, String.class, String.class, Integer.TYPE, String.class).getAnnotation(AnnotationMarker.class);
            getOrderSumAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart getOrderSumPoint;
}
