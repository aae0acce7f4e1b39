/*
 * Handles the CommonBean response of a plate request for UnBindPlateNumberActivity. The
 * ResultObserver callbacks are handed to ResultObserverHelper, and onData does the work by mode.
 * In mode 0 a code of 200 either shows a success toast and finishes when there is no
 * originalMobile extra, or, after a connectivity check, posts a JSON body holding the plate number
 * to the view model's bindRequest. In any other mode a 200 shows a toast, sets RESULT_OK and
 * finishes. A non-200 code shows the bean's message, and a null bean does nothing.
 */
package app.result;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.common.R;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.common.model.CommonBean;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.bsm.common.ui.viewmodel.UnbindPlateNumberVM;

import app.ui.net.ResultObserverHelper;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;
import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;
import okhttp3.RequestBody;
import core.AppHolder;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Objects;

public final class UnbindResultObserver implements ResultObserver {
    /**
     * Chooses the onData branch: 0 for the unbind response, any other value for the bind response.
     */
    public final int mode;
    public final UnBindPlateNumberActivity activity;

    public UnbindResultObserver(UnBindPlateNumberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg, Object data) {
        // Each callback is delegated to ResultObserverHelper together with this observer.
        ResultObserverHelper.onData(this, msg, data);
    }

    @Override
    public void onFailure(String msg) {
        ResultObserverHelper.onStart(this, msg);
    }

    @Override
    public void dispatchResult(ErrorInfo errorInfo) {
        ResultObserverHelper.dispatchResponse(this, errorInfo);
    }

    @Override
    public void onError(String msg, int code) {
        ResultObserverHelper.onFailure(this, msg, code);
    }

    @Override
    public void onChanged(Object data) {
        ResultObserverHelper.dispatchResult(this, data);
    }

    @Override
    public final void onData(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    UnBindPlateNumberActivity activity = this.activity;
                    CommonBean bean = (CommonBean) obj;
                    int flags = UnBindPlateNumberActivity.REQUEST_CODE;
                    Objects.requireNonNull(activity);
                    // A null response bean ends the call with no toast or navigation.
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            // An empty or missing originalMobile extra ends the flow after the
                            // unbind; otherwise a follow-up request for the same plate is built
                            // below.
                            if (TextUtils.isEmpty(activity.getStringExtra("originalMobile"))) {
                                ToastDispatcher.postToast("解绑成功");
                                activity.finish();
                                return;
                            }
                            UnbindPlateNumberVM unbindPlateNumberVM = activity.viewModel;
                            String stringExtra = activity.getStringExtra("plateNumber");
                            Objects.requireNonNull(unbindPlateNumberVM);
                            // Builds the join point and aspect instance, then reads the
                            // AnnotationMarker from the view model's a(String) method, caching it
                            // in a static field so reflection runs only while that field is null.
                            Factory.makeJP(UnbindPlateNumberVM.bindPlateNumberStaticPart, unbindPlateNumberVM, unbindPlateNumberVM, stringExtra);
                            AnnotationMarkerAspect.aspectOf();
                            Annotation annotation = UnbindPlateNumberVM.bindPlateNumberAnnotation;
                            if (annotation == null) {
                                annotation = UnbindPlateNumberVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
                                UnbindPlateNumberVM.bindPlateNumberAnnotation = annotation;
                            }
                            AnnotationMarker annotationMarker = (AnnotationMarker) annotation;
                            Application application = AppHolder.getInstance().application;
                            // Connectivity is checked only when both the Application and its
                            // ConnectivityManager are available; if either is missing, the request
                            // is posted without a check.
                            if (application != null) {
                                ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
                                if (connectivityManager != null) {
                                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                    // No active network, or one that is not connected, shows the
                                    // network hint and drops the request.
                                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                        ToastDispatcher.postToastResource(R.string.common_network_hint);
                                        return;
                                    }
                                }
                            }
                            // postValue lets the body reach bindRequest's observers on the main
                            // thread whatever thread this runs on; the JSON carries only
                            // plateNumber.
                            MutableLiveData<RequestBody> mutableLiveData = unbindPlateNumberVM.bindRequest;
                            JsonBodyBuilder builder = JsonBodyBuilder.create();
                            builder.params.put("plateNumber", stringExtra);
                            mutableLiveData.postValue(builder.build());
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves the
                        // activity open.
                        ToastDispatcher.postToast(bean.getMessage());
                        return;
                    }
                    return;
                default:
                    UnBindPlateNumberActivity activity2 = this.activity;
                    CommonBean bean2 = (CommonBean) obj;
                    int flags2 = UnBindPlateNumberActivity.REQUEST_CODE;
                    Objects.requireNonNull(activity2);
                    if (bean2 != null) {
                        if (bean2.getCode() == 200) {
                            ToastDispatcher.postToast("绑定成功");
                            // RESULT_OK is set before finish so the launching activity receives a
                            // successful result.
                            activity2.setResult(Activity.RESULT_OK);
                            activity2.finish();
                            return;
                        }
                        ToastDispatcher.postToast(bean2.getMessage());
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Any Throwable, including a checked NoSuchMethodException from getDeclaredMethod,
            // leaves unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
