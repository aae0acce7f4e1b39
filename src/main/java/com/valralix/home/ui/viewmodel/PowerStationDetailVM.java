/*
 * Runs seven station-related requests, from appointment times to cancelling a booking. Each
 * MutableLiveData input is switch-mapped into a result LiveData of ErrorInfo. Four mappers are
 * PowerStationDetailCallback instances built with this and 0 to 3, and three are
 * PowerStationDetailLoadCallback instances built with 0 to 2. Seven annotated methods each build a
 * join point from a static part made in the static block. Each packs this, its arguments and that
 * join point into an Object array, wraps it in a task object and hands the ProceedingJoinPoint to
 * AnnotationMarkerAspect.around. Per-method annotation caches are static and shared by all
 * instances.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.task.ForgetPwdStationMessageTask;
import app.task.MainVmPlateTask;
import app.task.MainVmStationTask;
import app.tasks.PowerStationDetailCallback;
import app.tasks.PowerStationDetailLoadCallback;
import app.tasks.StationDetailPostTask;
import app.ui.callbacks.ActionTask;
import app.ui.callbacks.ViewActionTask;
import app.ui.net.LiveDataSwitcher;
import app.user.api.ErrorInfo;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.common.model.PlateNumberInfoBean;
import com.valralix.home.model.AppointmentTimeBean;
import com.valralix.home.model.BatteryInfoBean;
import com.valralix.home.model.GetBatteryRequest;

import okhttp3.RequestBody;

import java.lang.annotation.Annotation;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import ui.dialog.DialogTask;
import org.aspectj.lang.ProceedingJoinPoint;

public class PowerStationDetailVM extends ViewModel {
    /**
     * Each map set here is fed to the PowerStationDetailCallback(this, 0) mapper behind
     * appointmentTimeResult.
     */
    public final MutableLiveData<Map<String, Object>> appointmentTimeInput = new MutableLiveData<>();

    /**
     * plateNumberInput and bindPlateInput take prebuilt OkHttp RequestBody values rather than
     * maps, so callers encode the payload before setting them.
     */
    public final MutableLiveData<RequestBody> plateNumberInput = new MutableLiveData<>();
    public final MutableLiveData<RequestBody> bindPlateInput = new MutableLiveData<>();

    /**
     * checkBookingInput takes a map, like appointmentTimeInput, and feeds the
     * PowerStationDetailLoadCallback built with 1.
     */
    public final MutableLiveData<Map<String, Object>> checkBookingInput = new MutableLiveData<>();

    /**
     * checkPlateInput also takes a RequestBody and feeds the PowerStationDetailCallback built with
     * 2.
     */
    public final MutableLiveData<RequestBody> checkPlateInput = new MutableLiveData<>();

    /**
     * The battery pipeline takes a whole GetBatteryRequest object as its input.
     */
    public final MutableLiveData<GetBatteryRequest> batteryInput = new MutableLiveData<>();

    /**
     * Cancelling takes a single String as its input.
     */
    public final MutableLiveData<String> cancelBookInput = new MutableLiveData<>();

    /**
     * Each result is tied to exactly one input above, and each class-and-int pair of mapper
     * appears only once, so adding a pipeline means choosing an unused pair.
     */
    public final LiveData<ErrorInfo<AppointmentTimeBean>> appointmentTimeResult =
            LiveDataSwitcher.switchMap(appointmentTimeInput, new PowerStationDetailCallback(this,0));

    public final LiveData<ErrorInfo<PlateNumberInfoBean>> plateNumberResult =
            LiveDataSwitcher.switchMap(plateNumberInput, new PowerStationDetailLoadCallback(this,0));

    public final LiveData<ErrorInfo<CommonBean>> bindPlateResult =
            LiveDataSwitcher.switchMap(bindPlateInput, new PowerStationDetailCallback(this,1));

    public final LiveData<ErrorInfo<CommonBean>> checkBookingResult =
            LiveDataSwitcher.switchMap(checkBookingInput, new PowerStationDetailLoadCallback(this,1));

    /**
     * checkPlateResult and cancelBookResult carry ErrorInfo of Object rather than a model bean.
     */
    public final LiveData<ErrorInfo<Object>> checkPlateResult =
            LiveDataSwitcher.switchMap(checkPlateInput, new PowerStationDetailCallback(this,2));

    public final LiveData<ErrorInfo<BatteryInfoBean>> batteryResult =
            LiveDataSwitcher.switchMap(batteryInput, new PowerStationDetailLoadCallback(this,2));

    public final LiveData<ErrorInfo<Object>> cancelBookResult =
            LiveDataSwitcher.switchMap(cancelBookInput, new PowerStationDetailCallback(this,3));

    /**
     * Static cache of c's AnnotationMarker, shared by all instances and filled by reflection while
     * it is null.
     */
    public static Annotation cancelBookAnnotation;

    // cancelBook: the body runs through the woven around advice
    @AnnotationMarker
    public void c(String bookOrderNo) throws NoSuchMethodException {
        // The join point is built from the argument count. Up to two arguments use Factory.makeJP,
        // and three or more use it with an array.
        JoinPoint kTaskAspect = Factory.makeJP(cancelBookPoint, this, this, bookOrderNo);
        // aspectOf returns the aspect instance whose around method receives the call.
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Three slots: this, bookOrderNo, then the join point last.
        Object[] closureArgs = new Object[3];
        closureArgs[0] = this;
        closureArgs[1] = bookOrderNo;
        closureArgs[2] = kTaskAspect;
        // The closure is wrapped in an ActionTask, and the result of linking it is what around
        // receives.
        ProceedingJoinPoint execute = new ActionTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = cancelBookAnnotation;
        // The lookup must name c with a single String parameter or it throws
        // NoSuchMethodException.
        if (annotation == null) {
            annotation = PowerStationDetailVM.class.getDeclaredMethod("c", String.class).getAnnotation(AnnotationMarker.class);
            cancelBookAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        // c is void, so whatever around returns is dropped.
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart cancelBookPoint;

    // Join point static parts of the woven methods
    static {
        // Creates one StaticPart per annotated method from the method name and the colon-separated
        // parameter types and names. The fields are declared further down, but Java allows a blank
        // static final to be assigned here, exactly once, and this runs during class
        // initialization before any method can read them.
        Factory factory = new Factory("PowerStationDetailVM.java", PowerStationDetailVM.class);
        // getAppointmentTime's String and long match f.
        getAppointmentTimePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAppointmentTime", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "java.lang.String:long", "stationNo:queryDateTime", "", "void"), 189);
        // Empty type and name strings describe the no-argument checkPlateNumber, matching e.
        checkPlateNumberPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkPlateNumber", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "", "", "", "void"), 201);
        // bindPlateNumber's single String matches a.
        bindPlateNumberPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindPlateNumber", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "java.lang.String", "plateNumber", "", "void"), 211);
        // checkBooking lists three parameters, matching d, which is the only method here with
        // three.
        checkBookingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkBooking", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "java.lang.String:java.lang.String:int", "plateNumber:stationName:bookScheduleId", "", "void"), 220);
        // bookBattery's int:int matches b.
        bookBatteryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bookBattery", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "int:int", "id:batteryQuantity", "", "void"), 235);
        // getBattery's String and long match g, the same shape as getAppointmentTime.
        getBatteryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBattery", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "java.lang.String:long", "stationNo:startTime", "", "void"), 244);
        // cancelBook's single String matches c.
        cancelBookPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelBook", "com.valralix.home.ui.viewmodel.PowerStationDetailVM", "java.lang.String", "bookOrderNo", "", "void"), 254);
    }

    /**
     * Cached AnnotationMarker for g, filled on the same null-check pattern.
     */
    public static Annotation getBatteryAnnotation;

    // getBattery: the body runs through the woven around advice
    @AnnotationMarker
    public void g(String stationNo, long startTime) throws NoSuchMethodException {
        // startTime is boxed as a Long for the join point and boxed again, separately, for the
        // closure below.
        JoinPoint kTaskAspect = Factory.makeJP(getBatteryPoint, this, this, stationNo, new Long(startTime));
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Four slots: this, stationNo, the boxed startTime, then the join point.
        Object[] closureArgs = new Object[4];
        closureArgs[0] = this;
        closureArgs[1] = stationNo;
        closureArgs[2] = new Long(startTime);
        closureArgs[3] = kTaskAspect;
        ProceedingJoinPoint execute = new ViewActionTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = getBatteryAnnotation;
        if (annotation == null) {
            // Long.TYPE stands for primitive long, so this lookup matches g(String, long) and not
            // a Long parameter.
            annotation = PowerStationDetailVM.class.getDeclaredMethod("g", String.class, Long.TYPE).getAnnotation(AnnotationMarker.class);
            getBatteryAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart getBatteryPoint;

    /**
     * Cached AnnotationMarker for b.
     */
    public static Annotation bookBatteryAnnotation;

    // bookBattery: the body runs through the woven around advice
    @AnnotationMarker
    public void b(int id, int batteryQuantity) throws NoSuchMethodException {
        // Both ints are boxed with Integer.valueOf because the join point holds its arguments as
        // Objects.
        JoinPoint kTaskAspect = Factory.makeJP(bookBatteryPoint, this, this, Integer.valueOf(id), Integer.valueOf(batteryQuantity));
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Four slots: this, id, batteryQuantity, then the join point.
        Object[] closureArgs = new Object[4];
        closureArgs[0] = this;
        closureArgs[1] = Integer.valueOf(id);
        closureArgs[2] = Integer.valueOf(batteryQuantity);
        closureArgs[3] = kTaskAspect;
        // b's closure is wrapped in a MainVmPlateTask before linking.
        ProceedingJoinPoint execute = new MainVmPlateTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = bookBatteryAnnotation;
        if (annotation == null) {
            // Integer.TYPE twice matches b(int, int); a method with Integer parameters would not
            // match.
            annotation = PowerStationDetailVM.class.getDeclaredMethod("b", Integer.TYPE, Integer.TYPE).getAnnotation(AnnotationMarker.class);
            bookBatteryAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart bookBatteryPoint;

    /**
     * Cached AnnotationMarker for d.
     */
    public static Annotation checkBookingAnnotation;

    // checkBooking: the body runs through the woven around advice
    @AnnotationMarker
    public void d(String plateNumber, String stationName, int bookScheduleId) throws NoSuchMethodException {
        // The three arguments go in as one Object array, with bookScheduleId boxed.
        JoinPoint kTaskAspect = Factory.makeJP(checkBookingPoint, this, this, new Object[]{plateNumber, stationName, Integer.valueOf(bookScheduleId)});
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Five slots: this, plateNumber, stationName, the boxed bookScheduleId, then the join
        // point.
        Object[] closureArgs = new Object[5];
        closureArgs[0] = this;
        closureArgs[1] = plateNumber;
        closureArgs[2] = stationName;
        closureArgs[3] = Integer.valueOf(bookScheduleId);
        closureArgs[4] = kTaskAspect;
        // d's closure is wrapped in a MainVmStationTask.
        ProceedingJoinPoint execute = new MainVmStationTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = checkBookingAnnotation;
        if (annotation == null) {
            // The lookup must list String, String, int in d's order.
            annotation = PowerStationDetailVM.class.getDeclaredMethod("d", String.class, String.class, Integer.TYPE).getAnnotation(AnnotationMarker.class);
            checkBookingAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart checkBookingPoint;

    /**
     * Cached AnnotationMarker for a.
     */
    public static Annotation bindPlateNumberAnnotation;

    // bindPlateNumber: the body runs through the woven around advice
    @AnnotationMarker
    public void a(String plateNumber) throws NoSuchMethodException {
        // plateNumber needs no boxing and is passed as the single join-point argument.
        JoinPoint kTaskAspect = Factory.makeJP(bindPlateNumberPoint, this, this, plateNumber);
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Three slots: this, plateNumber, then the join point.
        Object[] closureArgs = new Object[3];
        closureArgs[0] = this;
        closureArgs[1] = plateNumber;
        closureArgs[2] = kTaskAspect;
        // a's closure is wrapped in a ForgetPwdStationMessageTask.
        ProceedingJoinPoint execute = new ForgetPwdStationMessageTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = bindPlateNumberAnnotation;
        if (annotation == null) {
            // Both a and c take one String, so the method name in this lookup is what tells them
            // apart.
            annotation = PowerStationDetailVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
            bindPlateNumberAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart bindPlateNumberPoint;

    /**
     * Cached AnnotationMarker for e.
     */
    public static Annotation checkPlateNumberAnnotation;

    // checkPlateNumber: the body runs through the woven around advice
    @AnnotationMarker
    public void e() throws NoSuchMethodException {
        // With no arguments, the join point is built from just the static part and this as both
        // this and target.
        JoinPoint kTaskAspect = Factory.makeJP(checkPlateNumberPoint, this, this);
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Two slots: this and the join point.
        Object[] closureArgs = new Object[2];
        closureArgs[0] = this;
        closureArgs[1] = kTaskAspect;
        // e's wrapper is the only one here from the ui.dialog package.
        ProceedingJoinPoint execute = new DialogTask(closureArgs,1).linkClosureAndJoinPoint(69648);
        Annotation annotation = checkPlateNumberAnnotation;
        if (annotation == null) {
            // getDeclaredMethod with no parameter types matches e().
            annotation = PowerStationDetailVM.class.getDeclaredMethod("e").getAnnotation(AnnotationMarker.class);
            checkPlateNumberAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart checkPlateNumberPoint;

    /**
     * Cached AnnotationMarker for f.
     */
    public static Annotation getAppointmentTimeAnnotation;

    // getAppointmentTime: the body runs through the woven around advice
    @AnnotationMarker
    public void f(String stationNo, long queryDateTime) throws NoSuchMethodException {
        // Same shape as g: a String and a boxed long.
        JoinPoint kTaskAspect = Factory.makeJP(getAppointmentTimePoint, this, this, stationNo, new Long(queryDateTime));
        AnnotationMarkerAspect kTaskAspect2 = AnnotationMarkerAspect.aspectOf();
        // Four slots: this, stationNo, the boxed queryDateTime, then the join point.
        Object[] closureArgs = new Object[4];
        closureArgs[0] = this;
        closureArgs[1] = stationNo;
        closureArgs[2] = new Long(queryDateTime);
        closureArgs[3] = kTaskAspect;
        // StationDetailPostTask is the one wrapper in this class built with 0; every other task
        // here gets 1.
        ProceedingJoinPoint execute = new StationDetailPostTask(closureArgs, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = getAppointmentTimeAnnotation;
        if (annotation == null) {
            // f and g share the parameter list String and long, so the name in this lookup is what
            // picks f.
            annotation = PowerStationDetailVM.class.getDeclaredMethod("f", String.class, Long.TYPE).getAnnotation(AnnotationMarker.class);
            getAppointmentTimeAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        kTaskAspect2.around(execute);
    }

    public static final JoinPoint.StaticPart getAppointmentTimePoint;
}
