package com.valralix.bsm.common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import aop.SingleClick;
import aop.SingleClickAspect;
import core.AppHolder;
import app.ui.dialogs.TaskManager;
import keyboard.KeyboardUtils;
import app.util.ToastDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.ui.view.BrowserView;
import com.valralix.bsm.common.ui.view.TitleView;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Browser screen opened through K with a title and URL. Back steps through page history before
 * leaving.
 */
public class WebViewActivity extends BaseActivity {

    public static Annotation singleClickAnnotation;
    public static Annotation markerAnnotation;
    /**
     * Describes the static start method. Its signature supplies the class and method names that
     * build the repeat-call tag in K.
     */
    public static final JoinPoint.StaticPart startJoinPoint;
    public BrowserView browserView;
    public TitleView titleView;

    static {
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        startJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.valralix.bsm.common.ui.activity.WebViewActivity",
                        "android.content.Context:java.lang.String:java.lang.String", "context:title:url", "", "void"), 35);
    }

    // Woven aspects: network check first, then a guard against repeated calls within SingleClick.value() ms.
    @AnnotationMarker
    @SingleClick
    public static void K(Context context, String title, String url) {
        try {
            JoinPoint.StaticPart joinPoint = startJoinPoint;
            Object[] args = {context, title, url};
            AnnotationMarkerAspect.aspectOf();
            Annotation marker = markerAnnotation;
            // Each annotation is looked up by reflection once and cached in a static field.
            // Renaming K or changing its parameter list makes getDeclaredMethod throw.
            if (marker == null) {
                marker = WebViewActivity.class.getDeclaredMethod("K", Context.class, String.class, String.class)
                        .getAnnotation(AnnotationMarker.class);
                markerAnnotation = marker;
            }
            AnnotationMarker annotationMarker = (AnnotationMarker) marker;
            Application application = AppHolder.getInstance().application;
            // The network check runs only when both the application and ConnectivityManager are
            // available. Otherwise it is skipped and the launch proceeds.
            if (application != null) {
                ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                if (manager != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    // When offline, a toast is shown and nothing else happens, so the repeat-call
                    // time and tag are not updated.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        ToastDispatcher.postToastResource(R.string.common_network_hint);
                        return;
                    }
                }
            }
            SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            Annotation click = singleClickAnnotation;
            if (click == null) {
                click = WebViewActivity.class.getDeclaredMethod("K", Context.class, String.class, String.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = click;
            }
            SingleClick singleClick = (SingleClick) click;
            Signature signature = (MethodSignature) joinPoint.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getName();
            // The tag is "Class.method(arg, arg, arg)" built from the arguments' toString, e.g.
            // "com.valralix.bsm.common.ui.activity.WebViewActivity.start(ctx, Title, url)".
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");
            Object[] params = new Object[3];
            System.arraycopy(args, 0, params, 0, 3);
            for (int index = 0; index < 3; index++) {
                Object arg = params[index];
                if (index == 0) {
                    builder.append(arg);
                } else {
                    builder.append(", ");
                    builder.append(arg);
                }
            }
            String tag = builder.append(")").toString();
            long currentTimeMillis = System.currentTimeMillis();
            // A call is dropped only if it repeats the same tag within value() ms. The same URL
            // from another context, or another URL, passes at once.
            if (currentTimeMillis - clickAspect.lastTime < singleClick.value() && tag.equals(clickAspect.lastTag)) {
                LogUtils.log(7, "SingleClick", singleClick.value() + "毫秒内发生快速点击：" + tag);
            } else {
                // Time and tag are stored before the URL check, so an empty-URL call still blocks
                // an identical retry within the window.
                clickAspect.lastTime = currentTimeMillis;
                clickAspect.lastTag = tag;
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("INTENT_KEY_IN_URL", url);
                    intent.putExtra("INTENT_KEY_IN_TITLE", title);
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        } catch (Throwable throwable) {
            // Reflection failures and any other throwable leave K unchanged, with no throws clause
            // needed.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        browserView.setBrowserViewClient(new WebPageClient());
        browserView.setBrowserChromeClient(new BrowserView.BrowserChromeClient(browserView));
        browserView.loadUrl(getStringExtra("INTENT_KEY_IN_URL"));
        titleView.setTitle(getStringExtra("INTENT_KEY_IN_TITLE"));
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title_view);
        browserView = findViewById(R.id.browser_view);
        browserView.setLifecycleOwner(this);
    }

    /**
     * Shows the shared loading indicator when a page starts and hides it when the page finishes.
     */
    public static class WebPageClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            TaskManager.getInstance().showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            TaskManager.getInstance().hideLoading();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is history. Only with none left does it
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
