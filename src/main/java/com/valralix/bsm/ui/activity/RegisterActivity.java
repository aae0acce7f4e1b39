/*
 * Runs the phone registration screen. InputWatcher tracks the phone field, the code field and the
 * agreement checkbox. Clicks either request a verification code, submit registration through an
 * aspect, or fire smsApi requests, and LiveData observers react to each reply. A sent code starts
 * the countdown, a registration result opens SetPWDActivity in register mode, and error code 1009
 * becomes a dialog leading to LoginActivity. The loading flag set by a code request is what the
 * guard reports, so initData must run before any click that calls mInputWatcher.refresh().
 */
package com.valralix.bsm.ui.activity;

import app.ui.dialogs.ClickListener;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;


import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import app.task.RegisterSearchTeamTask;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.databinding.ActivityRegisterBinding;
import com.valralix.bsm.model.RegisterBean;
import com.valralix.bsm.ui.viewmodel.RegisterVM;

import core.AppHolder;
import core.InputWatcher;

import dialogs.ConfirmDialog;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import app.login.MobileRequest;

import app.monitor.AppContextHolder;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.result.ResultDispatcher2;

import app.util.AppSettings;
import app.util.ToastDispatcher;

/**
 * Des:注册页面
 */
public class RegisterActivity extends BindBaseActivity<ActivityRegisterBinding, RegisterVM>
        implements InputWatcher.CheckedChangeListener, InputWatcher.Guard {

    /**
     * Built in initData and null until then; the get_code_text click relies on that order when it
     * calls refresh.
     */
    public InputWatcher mInputWatcher;
    /**
     * Raised to true before the first code request and never reset in this class; canSubmit
     * returns it as is.
     */
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // The watcher covers both edit texts, the checkbox and submitText; this activity serves as
        // both the checkbox listener and the submit guard.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(binding.phoneEdit);
        builder.inputs.add(binding.codeEdit);
        builder.checkBox = binding.agreeCheckBox;
        builder.submitView = binding.submitText;
        builder.listener = this;
        builder.guard = this;
        mInputWatcher = builder.build();
    }

    @Override
    public void initListeners() {
        setClickListenersByIds(R.id.sms_login_view, R.id.get_code_text, R.id.submit_text,
                R.id.ys_text_view,R.id.zc_text_view);
    }

    @Override
    public Class<RegisterVM> getViewModelClass() {
        return RegisterVM.class;
    }

    @Override
    public void observeViewModel() {
        // registerApi carries the code request sent from get_code_text, so a successful reply
        // means the SMS went out and the countdown starts.
        viewModel.registerApi.getResult().observe(this, new ResultObserver() {
            @Override
            public void onData(Object data) {
                ToastDispatcher.postToast("发送成功");
                binding.countdownView.start();
            }

            @Override
            public void onError(String message, int code) {
                RegisterActivity.handleError(RegisterActivity.this, message, code);
            }
        });

        viewModel.registerResult.observe(this, new ResultObserver() {
            @Override
            public void onData(Object data) {
                // A null bean is ignored silently. Otherwise SetPWDActivity opens with setType
                // "set" and source 1, which SetPWDActivity.initData maps to the registration
                // labels.
                RegisterBean bean = (RegisterBean) data;
                if (bean != null) {
                    SetPWDActivity.start(RegisterActivity.this, bean.getId(), bean.getToken(),
                            "set", bean.getMobile(), 1);
                    // RESULT_OK is set for the caller, but this screen is not finished here.
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onError(String message, int code) {
                RegisterActivity.handleError(RegisterActivity.this, message, code);
            }
        });

        // smsApi is fed by the ys_text_view, sms_login_view and zc_text_view clicks, and
        // ResultDispatcher2 handles its replies.
        viewModel.smsApi.getResult().observe(this, new ResultDispatcher2(this));
    }

    /**
     * Both observers use this handler. Code 1009 shows a confirm dialog on the current activity,
     * and its confirm button opens LoginActivity through the given activity. Any other code, such
     * as 500, only toasts the server message.
     */
    public static void handleError(RegisterActivity activity, String message, int code) {
        if (code == 1009) {
            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.common_web_tip);
            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.confirm);
            ClickListener listener = () -> activity.startActivityTo(LoginActivity.class);
            // The label is a non-empty constant, so the two-button dialog with a "暂不登录" cancel
            // button and no cancel callback is the one shown.
            if (TextUtils.isEmpty("暂不登录")) {
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false,
                        "确定", "温馨提示", "当前手机号已有注册信息，无需注册，点击确定将跳转登录页。", false, listener).show();
            } else {
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false,
                        "确定", "温馨提示", "当前手机号已有注册信息，无需注册，点击确定将跳转登录页。", "暂不登录", false,
                        listener, null).show();
            }
        } else {
            ToastDispatcher.postToast(message);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any Throwable, including a checked NoSuchMethodException from the reflective lookup, is
        // rethrown unchanged through sneakyThrow.
        try {
            int id = v.getId();
            switch (id) {
                case R.id.get_code_text:
                    String name = binding.phoneEdit.getTextEx();
                    if (TextUtils.isEmpty(name)) {
                        ToastDispatcher.postToast("请输入手机号");
                    } else {
                        // loading is raised before refresh so that canSubmit returns true when the
                        // watcher consults it.
                        loading = true;
                        mInputWatcher.refresh();
                        viewModel.registerApi.fetchData(new MobileRequest.GetCodeRequest(name), true);
                    }
                    break;

                case R.id.submit_text:
                    //手机号注册登录
                    String mobile = binding.phoneEdit.getTextEx();
                    Editable code = binding.codeEdit.getText();
                    // Only a null Editable skips submission; an empty code or an empty phone
                    // number is still sent.
                    if (code != null) {
                        RegisterVM vm = viewModel;
                        JsonBodyBuilder params = JsonBodyBuilder.create();
                        params.params.put("mobile", mobile);
                        params.params.put("identityCode", code.toString());
                        // readAgreeMet is always sent as true, whatever state the checkbox is in.
                        params.params.put("readAgreeMet", Boolean.TRUE);
                        RequestBody body = params.build();
                        //经切面调用 RegisterVM.a(body)
                        JoinPoint joinPoint = Factory.makeJP(RegisterVM.registerStaticPart, vm, vm, body);
                        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                        ProceedingJoinPoint proceedingJoinPoint =
                                new RegisterSearchTeamTask(new Object[]{vm, body, joinPoint}, 0).linkClosureAndJoinPoint(69648);
                        Annotation annotation = RegisterVM.registerAnnotation;
                        // The reflective lookup runs only while the static field is null, so later
                        // clicks reuse the cached annotation. If a(RequestBody) is renamed, the
                        // NoSuchMethodException surfaces through the catch below.
                        if (annotation == null) {
                            annotation = RegisterVM.class.getDeclaredMethod("a", RequestBody.class)
                                    .getAnnotation(AnnotationMarker.class);
                            RegisterVM.registerAnnotation = annotation;
                        }
                        AnnotationMarker intercepted = (AnnotationMarker) annotation;
                        // Registration happens only if the around advice proceeds; its reply
                        // arrives through registerResult.
                        aspect.around(proceedingJoinPoint);
                    }
                    break;

                case R.id.ys_text_view:
                case R.id.sms_login_view:
                case R.id.zc_text_view:
                    // These three ids pass the clicked view id itself to smsApi, and
                    // ResultDispatcher2 handles the reply.
                    viewModel.smsApi.fetchData(id, true);
                    break;

                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking hides the checkbox and shows eyeImage, and checking does nothing here.
        // updateAgreeViews swaps them back once AppSettings reports all agreements accepted.
        if (!isChecked) {
            binding.agreeCheckBox.setVisibility(View.INVISIBLE);
            binding.eyeImage.setVisibility(View.VISIBLE);
        }
    }

    public static void updateAgreeViews(RegisterActivity activity) {
        if (AppSettings.isAllAgreed()) {
            activity.binding.agreeCheckBox.setVisibility(View.VISIBLE);
            activity.binding.eyeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canSubmit(InputWatcher watcher) {
        // Reports loading, so the guard returns false until a code has been requested.
        return loading;
    }

    //不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves unchanged without a throws clause.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
