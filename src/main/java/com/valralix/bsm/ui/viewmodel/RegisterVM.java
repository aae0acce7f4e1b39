/*
 * Sends a registration body to AppApi.register and exposes the result in registerResult, where
 * RegisterObserver posts both successes and business errors with their codes. An AgreementFetch
 * and a CodeSender also live on viewModelScope. a(RequestBody) builds a join point described as
 * register(RequestBody body), pairs it with RegisterSearchTeamTask and hands it to
 * AnnotationMarkerAspect.around.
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

import app.task.RegisterSearchTeamTask;

import com.valralix.bsm.model.RegisterBean;

import app.login.AgreementFetch;
import app.login.CodeSender;

import app.ui.net.LiveDataSwitcher;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import java.lang.annotation.Annotation;

public class RegisterVM extends ViewModel {

    public static Annotation registerAnnotation;
    public static final JoinPoint.StaticPart registerStaticPart;
    public final MutableLiveData<RequestBody> bodyInput = new MutableLiveData<>();

    /**
     * Both helpers share viewModelScope, so their work is cancelled when the ViewModel is cleared.
     */
    public final AgreementFetch smsApi = new AgreementFetch(ViewModelKt.getViewModelScope(this));
    public final CodeSender registerApi = new CodeSender(ViewModelKt.getViewModelScope(this));
    public final LiveData<ErrorInfo<RegisterBean>> registerResult = LiveDataSwitcher.switchMap(bodyInput, (input, result) ->
            ApiClient.create(AppApi.class).register(input).compose(new SchedulingTransformer(true))
                    .subscribe(new RegisterObserver(this, result)));

    static {
        Factory factory = new Factory("RegisterVM.java", RegisterVM.class);
        // The aspect sees the method as register with one RequestBody parameter, not as a.
        registerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "register", "com.valralix.bsm.ui.viewmodel.RegisterVM", "okhttp3.RequestBody", "body", "",
                        "void"), 67);
    }

    // Runs the call through the AnnotationMarker aspect
    @AnnotationMarker
    public void a(RequestBody body) throws NoSuchMethodException {
        // this is both the executing object and the target, and body is the only argument.
        JoinPoint joinPoint = Factory.makeJP(registerStaticPart, this, this, body);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] args = {this, body, joinPoint};
        // The task holds this, body and the join point, and linkClosureAndJoinPoint turns it into
        // the ProceedingJoinPoint the aspect receives.
        ProceedingJoinPoint proceedingJoinPoint = new RegisterSearchTeamTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = RegisterVM.registerAnnotation;
        if (annotation == null) {
            // Runs only while the static cache is null. It is keyed on a(RequestBody), so changing
            // that signature makes it throw NoSuchMethodException.
            annotation = RegisterVM.class.getDeclaredMethod("a", RequestBody.class).getAnnotation(AnnotationMarker.class);
            RegisterVM.registerAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
