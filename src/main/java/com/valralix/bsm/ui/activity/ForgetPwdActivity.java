/*
 * Screen for resetting a password by phone: the user enters a phone number, requests a
 * verification code, then submits the phone and code. An InputWatcher built in initData watches
 * both inputs and asks this activity, as its guard, whether submitting is allowed; the answer
 * stays false until a code has been requested. The code request goes straight to the view model's
 * api, while the submit builds a JSON body and runs it through AnnotationMarkerAspect with a join
 * point built by hand. Results from both paths are observed in observeViewModel.
 */
package com.valralix.bsm.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import app.task.ForgetPwdStationMessageTask;
import okhttp3.RequestBody;
import core.InputWatcher;
import keyboard.KeyboardUtils;
import app.login.MobileRequest;
import app.result.ResultDispatcher2;
import app.result.ResultDispatcher;
import app.util.ToastDispatcher;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.databinding.ActivityForgetBinding;
import com.valralix.bsm.ui.viewmodel.ForgetPwdVM;
import com.xw.repo.XEditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public class ForgetPwdActivity extends BindBaseActivity<ActivityForgetBinding, ForgetPwdVM> implements InputWatcher.Guard{

    public InputWatcher keyboardHelper;
    /*** 验证码已请求 */
    public boolean codeRequested = false;
    public final static int defaultSource = 0;

    /**
     * Puts title, subTitle and source into the intent; initData reads title and subTitle back.
     * FLAG_ACTIVITY_NEW_TASK is added when context is not an Activity, because Android requires it
     * to start an activity from such a context.
     */
    public static void start(Context context, String title, String subTitle, int source) {
        final Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("source", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        final InputWatcher.Builder builder = InputWatcher.with(this);
        XEditText phoneInput = binding.phoneEdit;
        builder.inputs.add(phoneInput);
        AppCompatEditText codeInput = binding.codeEdit;
        builder.inputs.add(codeInput);
        // The send view is the watcher's submit target, and canSubmit below decides whether it may
        // be used.
        builder.submitView = binding.sendText;
        builder.guard = this;
        // Kept in a field so that onClick can call refresh after the code is requested.
        keyboardHelper = builder.build();

        // Titles come from the extras that start puts in; any other launcher must use the same
        // keys.
        binding.titleView.setTitle(getStringExtra("title"));
        binding.nextText.setText(getStringExtra("subTitle"));
    }

    @Override
    public void bindViews() {
        setClickListenersByIds(R.id.btn_test, R.id.btn_forget_submit);
    }

    @Override
    public Class<ForgetPwdVM> getViewModelClass() {
        return ForgetPwdVM.class;
    }

    @Override
    public void observeViewModel() {
        // Code-request results go to ResultDispatcher2 and submit results go to ResultDispatcher,
        // both tied to this activity's lifecycle.
        viewModel.api.getResult().observe(this, new ResultDispatcher2(this));

        viewModel.registerResult.observe(this, new ResultDispatcher(this));
    }

    @Override
    public boolean canSubmit(InputWatcher watcher) {
        // Allows submitting only after the code button has been pressed with a non-empty phone;
        // nothing here resets the flag, so it stays true even if the phone is edited later.
        return codeRequested;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            if (viewId == R.id.btn_test) {
                String phone = binding.phoneEdit.getTextEx();
                // An empty phone only shows a toast, and codeRequested stays false.
                if (TextUtils.isEmpty(phone)) {
                    ToastDispatcher.postToast("请输入手机号");
                } else  {
                    codeRequested = true;
                    // refresh makes the watcher ask canSubmit again now that the flag is set; the
                    // flag is set before the request goes out, whatever the request's outcome.
                    keyboardHelper.refresh();
                    viewModel.api.fetchData(new MobileRequest.ForgetCodeRequest(phone), true);
                }
            } else if (viewId == R.id.btn_forget_submit) {
                // The phone is not checked for empty on submit; a null Editable from the code
                // field ends the click without sending anything.
                String phone = binding.phoneEdit.getTextEx();
                Editable text = binding.codeEdit.getText();
                if (text == null) {
                    return;
                }
                ForgetPwdVM vm = viewModel;
                JsonBodyBuilder params = JsonBodyBuilder.create();
                params.params.put("mobile", phone);
                params.params.put("identityCode", text.toString());
                // readAgreeMet is always sent as true, next to the mobile and identityCode
                // strings.
                params.params.put("readAgreeMet", Boolean.TRUE);
                RequestBody formParams = params.build();
                // 提交请求交给切面执行
                JoinPoint joinPoint = Factory.makeJP(ForgetPwdVM.forgetPwdStaticPart, vm, vm, formParams);
                AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                Object[] state = {vm, formParams, joinPoint};
                // The closure holds the view model, the body and the join point, so the aspect can
                // proceed into the view model's submit method.
                ProceedingJoinPoint proceedingJoinPoint = new ForgetPwdStationMessageTask(state, 0).linkClosureAndJoinPoint(69648);
                Annotation annotation = ForgetPwdVM.forgetPwdAnnotation;
                if (annotation == null) {
                    // Looked up by reflection on ForgetPwdVM.a(RequestBody) only while the static
                    // cache is null.
                    annotation = ForgetPwdVM.class.getDeclaredMethod("a", RequestBody.class).getAnnotation(AnnotationMarker.class);
                    ForgetPwdVM.forgetPwdAnnotation = annotation;
                }
                AnnotationMarker apiTrace = (AnnotationMarker) annotation;
                // The submit goes through AnnotationMarkerAspect.around rather than calling the
                // view model directly.
                aspect.around(proceedingJoinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including NoSuchMethodException from the reflective lookup,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void hideKeyboard(View view) {
        // All three keyboard helpers hand off to KeyboardUtils with this activity and the given
        // view.
        KeyboardUtils.hide(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
