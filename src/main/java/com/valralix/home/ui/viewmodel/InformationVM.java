/*
 * Loads pages of articles: each query map set on queryParams starts a getArticle request whose
 * success ArticleCallback posts to articleResult, tagged with the map's page number. getArticle
 * itself prepares an AspectJ join point and closure around its page number and hands them to
 * AnnotationMarkerAspect.around, resolving its own annotation once and caching it in a static
 * field.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;

import com.valralix.home.model.ArticleBean;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;

import com.valralix.home.model.HomeApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.user.api.ErrorInfo;

import app.tasks.InformationTask;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * queryParams feeds articleResult. Method getArticle passes a page number to the AnnotationMarker aspect.
 */
public class InformationVM extends ViewModel {

    /**
     * Null until the first getArticle call resolves the annotation reflectively.
     */
    public static Annotation getArticleAnnotation;
    /**
     * Set once during class initialization, so it is ready before any getArticle call.
     */
    public static final JoinPoint.StaticPart getArticleStaticPart;

    /**
     * The callback keeps this map object, so mutating it after setting changes the pageNum the
     * callback reads.
     */
    public final MutableLiveData<Map<String, Object>> queryParams = new MutableLiveData<>();

    public final LiveData<ErrorInfo<ArticleBean>> articleResult = LiveDataSwitcher.switchMap(queryParams, (params, result) ->
            ApiClient.create(HomeApi.class).getArticle(params)
                    .compose(TransformerFactory.create())
                    .subscribe(new ArticleCallback(this, params, result)));

    static {
        Factory factory = new Factory("InformationVM.java", InformationVM.class);
        getArticleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getArticle", "com.valralix.home.ui.viewmodel.InformationVM", "int", "pageNum", "", "void"),
                61);
    }

    // The method body runs through the AnnotationMarker aspect.
    @AnnotationMarker
    public void getArticle(int pageNum) throws NoSuchMethodException {
        // Boxes pageNum so it can be the join point's single argument.
        JoinPoint joinPoint = Factory.makeJP(getArticleStaticPart, this, this, new Integer(pageNum));
        AnnotationMarkerAspect markerAspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureState = {this, new Integer(pageNum), joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new InformationTask(closureState).linkClosureAndJoinPoint(69648);
        Annotation annotation = InformationVM.getArticleAnnotation;
        if (annotation == null) {
            // Throws NoSuchMethodException only if no getArticle(int) is declared; a null
            // annotation result leaves the cache empty for the next call.
            annotation = InformationVM.class.getDeclaredMethod("getArticle", int.class).getAnnotation(AnnotationMarker.class);
            InformationVM.getArticleAnnotation = annotation;
        }
        AnnotationMarker marker = (AnnotationMarker) annotation;
        markerAspect.around(proceedingJoinPoint);
    }
}
