/*
 * Handles two instant-messaging requests, each started by setting an IMRequestBean on its own
 * trigger. An info request calls MineApi.getIMInfo with the bean's user id and name, and
 * IMInfoCallback posts the answer into infoResult. An upload request goes to a
 * ViewModelActionHandler bound to this view model, which feeds uploadResult. Methods a and b each
 * wrap a join point for one of the two signatures built in the static block, and hand it to
 * AnnotationMarkerAspect's around advice. Each method caches its own marker annotation in a
 * separate static field.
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

import com.valralix.mine.model.IMInfoBean;
import com.valralix.mine.model.IMRequestBean;
import com.valralix.mine.model.UploadImFileBean;

import ui.dialog.DialogTask;

import u2.ViewModelActionHandler;

import mineapi.MineApi;

import app.ui.net.ApiClient;
import app.ui.net.SchedulingTransformer;

import app.ui.net.LiveDataSwitcher;

import app.tasks.StationDetailPostTask;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;

public class IMVM extends ViewModel {
    /**
     * Marker annotation of a(String, String), filled on the first call.
     */
    public static Annotation imInfoAnnotation;
    /**
     * Marker annotation of b(String, String, File), filled on the first call, separately from the
     * field above.
     */
    public static Annotation uploadAnnotation;
    public static final JoinPoint.StaticPart imInfoStaticPart;
    public static final JoinPoint.StaticPart uploadStaticPart;
    public final MutableLiveData<IMRequestBean> infoRequest = new MutableLiveData<>();
    public final MutableLiveData<IMRequestBean> uploadRequest = new MutableLiveData<>();

    public final LiveData<ErrorInfo<IMInfoBean>> infoResult =
            LiveDataSwitcher.switchMap(infoRequest, (request, result) ->
                    ApiClient.create(MineApi.class).getIMInfo(request.getUserid(), request.getName())
                            .compose(new SchedulingTransformer(true))
                            .subscribe(new IMInfoCallback(this, result)));

    public final LiveData<ErrorInfo<UploadImFileBean>> uploadResult =
            LiveDataSwitcher.switchMap(uploadRequest, new ViewModelActionHandler(this));

    static {
        Factory factory = new Factory("IMVM.java", IMVM.class);
        // Static part for a public void getIMInfo(String userid, String name).
        imInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIMInfo", "com.valralix.mine.ui.viewmodel.IMVM",
                        "java.lang.String:java.lang.String", "userid:name", "", "void"), 80);
        // Static part for a public void uploadImFile(String userid, String name, File file).
        uploadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "uploadImFile", "com.valralix.mine.ui.viewmodel.IMVM",
                        "java.lang.String:java.lang.String:java.io.File", "userid:name:file", "", "void"), 90);
    }

    @AnnotationMarker
    public void a(String userId, String name) throws NoSuchMethodException {
        // 切面织入：构造连接点并交由切面处理
        JoinPoint joinPoint = Factory.makeJP(imInfoStaticPart, this, this, userId, name);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureArgs = {this, userId, name, joinPoint};
        // The closure order is the view model, the user id, the name and then the join point.
        ProceedingJoinPoint proceedingJoinPoint = new StationDetailPostTask(closureArgs, 1).linkClosureAndJoinPoint(69648);
        // 缓存方法上的注解
        Annotation annotation = IMVM.imInfoAnnotation;
        if (annotation == null) {
            // The types must stay (String, String), or getDeclaredMethod throws
            // NoSuchMethodException, which the throws clause passes on.
            annotation = IMVM.class.getDeclaredMethod("a", String.class, String.class)
                    .getAnnotation(AnnotationMarker.class);
            IMVM.imInfoAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }

    @AnnotationMarker
    public void b(String userId, String name, File file) throws NoSuchMethodException {
        // 切面织入：构造连接点并交由切面处理
        JoinPoint.StaticPart staticPart = IMVM.uploadStaticPart;
        // With three arguments, the join point takes them as one array in the uploadImFile order:
        // user id, name, file.
        Object[] args = {userId, name, file};
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureArgs = {this, userId, name, file, joinPoint};
        // The closure adds the file after the user id and the name, and ends with the join point.
        ProceedingJoinPoint proceedingJoinPoint = new DialogTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
        // 缓存方法上的注解
        Annotation annotation = IMVM.uploadAnnotation;
        if (annotation == null) {
            // The lookup needs the exact (String, String, File) parameter list of b.
            annotation = IMVM.class.getDeclaredMethod("b", String.class, String.class, File.class)
                    .getAnnotation(AnnotationMarker.class);
            IMVM.uploadAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        aspect.around(proceedingJoinPoint);
    }
}
