/*
 * Backs the profile screen. repository is given the view model's coroutine scope. Each fleet id
 * posted to fleetIdTrigger makes LiveDataSwitcher call MineApi.switchFleet with it and subscribe
 * ResetFleetCallback, which posts the answer to resetResult or shows a toast. a(int) runs its body
 * through AnnotationMarkerAspect's around advice, with UnbindPlateUserInfoTask holding a closure
 * over this and the boxed fleet id.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.mine.fetch.UserInfoFetch;
import app.task.UnbindPlateUserInfoTask;

import app.ui.net.ApiClient;
import app.ui.net.ErrorObserver;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;

import mineapi.MineApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * The profile screen: repository loads the user info; each fleet id set on fleetIdTrigger makes
 * that fleet the default one, answered in resetResult.
 */
public class UserInfoVM extends ViewModel {
    /**
     * Filled by reflection on the first a() call and reused afterwards.
     */
    public static Annotation resetFleetAnnotation;
    public static final JoinPoint.StaticPart resetFleetStaticPart;
    public final UserInfoFetch repository = new UserInfoFetch(ViewModelKt.getViewModelScope(this));
    public final MutableLiveData<String> fleetIdTrigger = new MutableLiveData<>();
    /**
     * Each id posted starts one switchFleet call; the callback posts into the result LiveData that
     * the switcher passes in.
     */
    public final LiveData<ErrorInfo<Object>> resetResult = LiveDataSwitcher.switchMap(fleetIdTrigger, (fleetId, result) ->
            ApiClient.create(MineApi.class).switchFleet(fleetId).compose(new SchedulingTransformer(true))
                    .subscribe(new ResetFleetCallback(result)));

    static {
        Factory factory = new Factory("UserInfoVM.java", UserInfoVM.class);
        // Describes a void method with one int parameter named fleetId; it is built during class
        // initialization, before any a() call.
        resetFleetStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "resetFleet", "com.valralix.mine.ui.viewmodel.UserInfoVM", "int", "fleetId",
                        "", "void"), 53);
    }

    @AnnotationMarker
    public void a(int fleetId) {
        // Reflection and aspect failures are rethrown unchecked, so a() declares no exceptions.
        try {
            // Conversions.intObject boxes fleetId, because join point arguments and the closure
            // array hold Objects.
            JoinPoint joinPoint = Factory.makeJP(resetFleetStaticPart, this, this, Conversions.intObject(fleetId));
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] closureArgs = {this, Conversions.intObject(fleetId), joinPoint};
            // The closure keeps this, the boxed id and the join point, in that order, for the body
            // that UnbindPlateUserInfoTask holds.
            ProceedingJoinPoint proceedingJoinPoint = new UnbindPlateUserInfoTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
            Annotation annotation = UserInfoVM.resetFleetAnnotation;
            if (annotation == null) {
                // The lookup must name the int parameter type; without int.class it would not find
                // a(int) and would throw NoSuchMethodException, which the catch rethrows.
                annotation = UserInfoVM.class.getDeclaredMethod("a", int.class).getAnnotation(AnnotationMarker.class);
                UserInfoVM.resetFleetAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            // If the advice does not proceed, the body never runs.
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Never returns. The return type only allows "throw sneakyThrow(t)" at call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Errors become a toast; success posts the answer, upon which the screen reloads the profile.
     */
    public static class ResetFleetCallback extends ErrorObserver<Object> {
        public final MutableLiveData liveData;

        public ResetFleetCallback(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onMessageError(String message) {
            ToastDispatcher.postToast(message);
        }

        @Override
        public void onSuccess(Object data) {
            liveData.postValue(ErrorInfo.success(data));
        }
    }
}
