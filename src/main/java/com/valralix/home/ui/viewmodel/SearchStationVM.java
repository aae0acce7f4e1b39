/*
 * Holds the station search screen's state as three input LiveData fields, each mapped in the
 * constructor to a result LiveData that a request fills. A caller sets a value on an input, the
 * mapped function runs, and a nested callback posts a success wrapper into the matching result; a
 * message error only shows a toast. Four annotated public methods each build an AspectJ join point
 * and pass a closure to AnnotationMarkerAspect's around advice instead of running a body of their
 * own.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valralix.bsm.common.model.StationBean;
import com.valralix.home.model.HomeApi;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.UnbindPlateUserInfoTask;
import app.task.NumberPlateTeamTask;
import app.task.SetPwdSearchTeamTask;
import app.task.RegisterSearchTeamTask;

import app.ui.net.ErrorObserver;
import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.SearchStationRequest;

import app.util.ToastDispatcher;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

/**
 * 站点搜索数据模型
 */
public class SearchStationVM extends ViewModel {
    /**
     * Each of these four caches the AnnotationMarker that reflection finds on one method; it is
     * null until that method first runs, and later calls reuse it and skip getDeclaredMethod.
     */
    public static Annotation getStationAnnotation;
    public static Annotation stationHistoryAnnotation;
    public static Annotation setStationHistoryAnnotation;
    public static Annotation deleteHistoryAnnotation;
    /**
     * Each descriptor serves exactly one public method: a uses DELETE_HISTORY_JOIN_POINT, b uses
     * GET_STATION_JOIN_POINT, c uses STATION_HISTORY_JOIN_POINT and d uses
     * SET_STATION_HISTORY_JOIN_POINT.
     */
    public static final JoinPoint.StaticPart GET_STATION_JOIN_POINT;
    public static final JoinPoint.StaticPart STATION_HISTORY_JOIN_POINT;
    public static final JoinPoint.StaticPart SET_STATION_HISTORY_JOIN_POINT;
    public static final JoinPoint.StaticPart DELETE_HISTORY_JOIN_POINT;

    /**
     * Setting a value on one of these inputs is what starts the matching mapping wired in the
     * constructor.
     */
    public final MutableLiveData<Map<String, Object>> queryParams = new MutableLiveData<>();
    public final MutableLiveData<String> stationNameInput = new MutableLiveData<>();
    public final MutableLiveData<Object> deleteTrigger = new MutableLiveData<>();

    public final LiveData<ErrorInfo<StationBean>> stationResult;
    public final LiveData<ErrorInfo<List<String>>> historyResult;
    public final LiveData<ErrorInfo<Object>> deleteResult;

    // 切面连接点，方法执行交由切面处理
    static {
        // The Factory is keyed to this class, and all four makeSJP calls must run in this block
        // because final static fields can only be assigned in a static initializer.
        Factory factory = new Factory("SearchStationVM.java", SearchStationVM.class);
        GET_STATION_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStation", "com.valralix.home.ui.viewmodel.SearchStationVM", "", "", "", "void"), 100);
        STATION_HISTORY_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStationHistory", "com.valralix.home.ui.viewmodel.SearchStationVM", "", "", "", "void"),
                109);
        // Only this signature lists a parameter, a String named stationName, which matches
        // d(String), the one method that passes an argument to makeJP.
        SET_STATION_HISTORY_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setStationHistory", "com.valralix.home.ui.viewmodel.SearchStationVM", "java.lang.String",
                "stationName", "", "void"), 114);
        DELETE_HISTORY_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteHistory", "com.valralix.home.ui.viewmodel.SearchStationVM", "", "", "", "void"),
                119);
    }

    public SearchStationVM() {
        // The outputs are wired once here so they can be final. Delete and station both use
        // SearchStationRequest, told apart by the second argument, 0 or 1.
        stationResult = LiveDataSwitcher.switchMap(queryParams, new SearchStationRequest(this, 0));
        // For each new stationNameInput value, the lambda gets that value and a result holder. It
        // builds a HomeApi client, applies the shared transformer through compose, and subscribes
        // a HistoryCallback that writes into that same holder.
        historyResult = LiveDataSwitcher.switchMap(stationNameInput, (stationName, result) ->
                ApiClient.create(HomeApi.class).getStationHistory(stationName)
                        .compose(TransformerFactory.create())
                        .subscribe(new HistoryCallback(this, result)));
        deleteResult = LiveDataSwitcher.switchMap(deleteTrigger, new SearchStationRequest(this, 1));
    }

    /**
     * 删除搜索历史
     */
    @AnnotationMarker
    public void a() throws NoSuchMethodException {
        // Here this is both the target and the this-object, with no arguments. The args array then
        // holds the receiver first and the join point last, the same order b and c use.
        JoinPoint joinPoint = Factory.makeJP(DELETE_HISTORY_JOIN_POINT, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new UnbindPlateUserInfoTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = SearchStationVM.deleteHistoryAnnotation;
        if (annotation == null) {
            // getDeclaredMethod needs the exact method name as a string, which is why a declares
            // NoSuchMethodException. If a is renamed and this string is not, the lookup fails at
            // runtime.
            annotation = SearchStationVM.class.getDeclaredMethod("a").getAnnotation(AnnotationMarker.class);
            SearchStationVM.deleteHistoryAnnotation = annotation;
        }
        AnnotationMarker intercept = (AnnotationMarker) annotation;
        // The method's work happens only through the closure given to around, and only if the
        // advice proceeds with it; around's return value is dropped.
        aspect.around(proceedingJoinPoint);
    }

    /**
     * 搜索站点
     */
    @AnnotationMarker
    public void b() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(GET_STATION_JOIN_POINT, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new NumberPlateTeamTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = SearchStationVM.getStationAnnotation;
        if (annotation == null) {
            annotation = SearchStationVM.class.getDeclaredMethod("b").getAnnotation(AnnotationMarker.class);
            SearchStationVM.getStationAnnotation = annotation;
        }
        AnnotationMarker intercept = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }

    /**
     * 获取历史访问站点
     */
    @AnnotationMarker
    public void c() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(STATION_HISTORY_JOIN_POINT, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RegisterSearchTeamTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = SearchStationVM.stationHistoryAnnotation;
        if (annotation == null) {
            annotation = SearchStationVM.class.getDeclaredMethod("c").getAnnotation(AnnotationMarker.class);
            SearchStationVM.stationHistoryAnnotation = annotation;
        }
        AnnotationMarker intercept = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }

    /**
     * 记录历史访问的站
     *
     * @param stationName
     */
    @AnnotationMarker
    public void d(String stationName) throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(SET_STATION_HISTORY_JOIN_POINT, this, this, stationName);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        // With a parameter, the array becomes receiver, stationName, join point, the same argument
        // that makeJP received.
        Object[] args = {this, stationName, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new SetPwdSearchTeamTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = SearchStationVM.setStationHistoryAnnotation;
        if (annotation == null) {
            // The lookup must pass String.class because d takes one String; looking up by name
            // alone would not find it.
            annotation = SearchStationVM.class.getDeclaredMethod("d", String.class).getAnnotation(AnnotationMarker.class);
            SearchStationVM.setStationHistoryAnnotation = annotation;
        }
        AnnotationMarker intercept = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }


    /**
     * The SearchStationVM passed in is not kept; only the result holder is.
     */
    public static class StationCallback extends ErrorObserver<StationBean> {
        public final MutableLiveData<ErrorInfo<StationBean>> result;

        public StationCallback(SearchStationVM searchStationVM, MutableLiveData<ErrorInfo<StationBean>> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(StationBean data) {
            // postValue can be called from any thread and delivers on the main thread; if several
            // posts arrive before it runs, observers see only the last one.
            result.postValue(ErrorInfo.success(data));
        }

        @Override
        public void onMessageError(String msg) {
            // A message error posts nothing, so observers keep the previous value and learn of the
            // failure only from the toast. HistoryCallback and DeleteCallback behave the same way.
            ToastDispatcher.postToast(msg);
        }
    }

    /**
     * This is the callback the constructor subscribes for historyResult, and its list type matches
     * that output.
     */
    public static class HistoryCallback extends ErrorObserver<List<String>> {
        public final MutableLiveData<ErrorInfo<List<String>>> result;

        public HistoryCallback(SearchStationVM searchStationVM, MutableLiveData<ErrorInfo<List<String>>> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(List<String> data) {
            result.postValue(ErrorInfo.success(data));
        }

        @Override
        public void onMessageError(String msg) {
            ToastDispatcher.postToast(msg);
        }
    }

    public static class DeleteCallback extends ErrorObserver<Object> {
        public final MutableLiveData<ErrorInfo<Object>> result;

        public DeleteCallback(SearchStationVM searchStationVM, MutableLiveData<ErrorInfo<Object>> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(Object data) {
            result.postValue(ErrorInfo.success(data));
        }

        @Override
        public void onMessageError(String msg) {
            ToastDispatcher.postToast(msg);
        }
    }

}
