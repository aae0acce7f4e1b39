/*
 * Handles the two plate-unbinding responses for the unbinding screen, chosen by kind. Both ignore
 * a null bean and toast the server message when the code is not 200. On success, kind 0 runs the
 * view model's unbind step with the plateNumber and token extras through an aspect's around
 * advice, while any other kind opens the registration-success screen with the currentMobile and
 * password extras, then returns RESULT_OK and closes.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.ui.activity.RegisterSuccessActivity;
import com.valralix.bsm.ui.activity.UnbindingPlateActivity;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import app.task.UnbindPlateStationBatteryTask;
import app.util.ToastDispatcher;

import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class UnbindPlateObserver implements ResultObserver {

    public final int kind;
    public final UnbindingPlateActivity activity;

    public UnbindPlateObserver(UnbindingPlateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        switch (kind) {
            case 0:
                UnbindingPlateActivity activity = this.activity;
                CommonBean commonBean = (CommonBean) data;
                int code = UnbindingPlateActivity.INITIAL_STATE;
                if (commonBean != null) {
                    if (commonBean.getCode() == 200) {
                        UnbindPlateVM viewModel = activity.viewModel;
                        String plateNumber = activity.getStringExtra("plateNumber");
                        String token = activity.getStringExtra("token");
                        // calls UnbindPlateVM.bindPlateNumber through the aspect advice
                        JoinPoint joinPoint = Factory.makeJP(UnbindPlateVM.unbindJoinPoint, viewModel, viewModel, plateNumber, token);
                        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                        // The closure gets this array as its state: view model, plate number,
                        // token, then the join point built above with the view model as both this
                        // and target.
                        Object[] state = {viewModel, plateNumber, token, joinPoint};
                        ProceedingJoinPoint proceedingJoinPoint = new UnbindPlateStationBatteryTask(state, 0).linkClosureAndJoinPoint(69648);
                        Annotation annotation = UnbindPlateVM.unbindAnnotation;
                        // The annotation is found by reflection once and cached on
                        // UnbindPlateVM.unbindAnnotation. The name "bindPlateNumber" and both String parameters
                        // must match the real method.
                        if (annotation == null) {
                            try {
                                annotation = UnbindPlateVM.class.getDeclaredMethod("bindPlateNumber", String.class, String.class)
                                        .getAnnotation(AnnotationMarker.class);
                            } catch (NoSuchMethodException e) {
                                // NoSuchMethodException is checked, so it is rethrown unchecked; a
                                // renamed or re-typed method fails here on the first success
                                // response rather than at compile time.
                                throw sneakyThrow(e);
                            }
                            UnbindPlateVM.unbindAnnotation = annotation;
                        }
                        AnnotationMarker marker = (AnnotationMarker) annotation;
                        // The advice receives the proceeding join point, so the closure's body
                        // runs only if the advice proceeds.
                        aspect.around(proceedingJoinPoint);
                    } else {
                        ToastDispatcher.postToast(commonBean.getMessage());
                    }
                }
                break;
            default:
                activity = this.activity;
                commonBean = (CommonBean) data;
                code = UnbindingPlateActivity.INITIAL_STATE;
                if (commonBean != null) {
                    if (commonBean.getCode() == 200) {
                        RegisterSuccessActivity.start(activity, activity.getStringExtra("currentMobile"), activity.getStringExtra("password"));
                        // The success screen is started first, and the result is set before finish
                        // so the calling screen receives RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastDispatcher.postToast(commonBean.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the unchecked cast to T is
     * erased, and at the call site T is inferred as RuntimeException. The RuntimeException return
     * type only lets callers write throw sneakyThrow(e); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
