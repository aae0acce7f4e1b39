/*
 * Sends a forgot-password verification body to AppApi.verifyForgetCode and exposes the wrapped
 * result, and routes a(RequestBody) through AnnotationMarkerAspect. A RequestBody posted to
 * bodyInput feeds LiveDataSwitcher.switchMap, whose lambda makes the call and gives
 * ForgetPwdObserver the live data behind registerResult. a builds its join point from
 * forgetPwdStaticPart, which the static block creates.
 */
package com.valralix.bsm.ui.viewmodel;

import app.api.AppApi;
import app.ui.net.SchedulingTransformer;
import app.ui.net.ApiClient;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import app.task.ForgetPwdStationMessageTask;

import com.valralix.bsm.model.RegisterBean;

import app.login.CodeSender;

import app.ui.net.LiveDataSwitcher;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import java.lang.annotation.Annotation;

public class ForgetPwdVM extends ViewModel {

    /**
     * Filled by reflection on the first call to a and reused afterwards, so later calls skip the
     * lookup.
     */
    public static Annotation forgetPwdAnnotation;
    public static final JoinPoint.StaticPart forgetPwdStaticPart;
    /**
     * Bound to viewModelScope, so work launched in that scope is cancelled when the ViewModel is
     * cleared.
     */
    public final CodeSender api = new CodeSender(ViewModelKt.getViewModelScope(this));
    public final MutableLiveData<RequestBody> bodyInput = new MutableLiveData<>();
    public final LiveData<ErrorInfo<RegisterBean>> registerResult = LiveDataSwitcher.switchMap(bodyInput, (input, result) ->
            ApiClient.create(AppApi.class).verifyForgetCode(input).compose(new SchedulingTransformer(true))
                    .subscribe(new ForgetPwdObserver(this, result)));

    static {
        Factory factory = new Factory("ForgetPwdVM.java", ForgetPwdVM.class);
        // Describes a public void forgetPwd(RequestBody body) in ForgetPwdVM. The aspect sees
        // these strings, not the Java name a.
        forgetPwdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "forgetPwd", "com.valralix.bsm.ui.viewmodel.ForgetPwdVM",
                        "okhttp3.RequestBody", "body", "", "void"), 59);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void a(RequestBody body) throws NoSuchMethodException {
        // this is both the executing object and the target, and body is the only argument.
        JoinPoint joinPoint = Factory.makeJP(forgetPwdStaticPart, this, this, body);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, body, joinPoint};
        // The task wraps this, body and the join point, and linkClosureAndJoinPoint turns it into
        // the ProceedingJoinPoint the aspect receives.
        ProceedingJoinPoint proceedingJoinPoint = new ForgetPwdStationMessageTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = ForgetPwdVM.forgetPwdAnnotation;
        if (annotation == null) {
            // Keyed on the name a and one RequestBody parameter, so changing that signature makes
            // this throw NoSuchMethodException.
            annotation = ForgetPwdVM.class.getDeclaredMethod("a", RequestBody.class).getAnnotation(AnnotationMarker.class);
            ForgetPwdVM.forgetPwdAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
