/*
 * Lets the user set or reset a password after registration, after a forgotten password or on a
 * reset. start packs the user id, token, set type, mobile and source into the intent, and initData
 * reads the source to relabel the screen. The submit click checks that both password fields match,
 * then sends userId, password, nickname and setType to SetPWDVM through its aspect. The view
 * model's result goes to ResultDispatcher2.
 */
package com.valralix.bsm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import aop.AnnotationMarkerAspect;
import aop.AnnotationMarker;

import app.task.SetPwdSearchTeamTask;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.databinding.ActivitySetPwdactivityBinding;
import com.valralix.bsm.ui.viewmodel.SetPWDVM;

import core.InputWatcher;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.result.ResultDispatcher2;

import app.util.ToastDispatcher;

/**
 * @Package: com.valralix.bsm.ui.activity
 * @Description: 密码设置页面
 */
public class SetPWDActivity extends BindBaseActivity<ActivitySetPwdactivityBinding, SetPWDVM> {

    /**
     * @param context     上下文
     * @param userId      用户Id
     * @param token       用户token
     * @param setType     密码设置类型
     * @param mobile      手机号码
     * @param regtype     来源 1、注册 2、忘记密码 3、4、重置密码
     */
    public static void start(Context context, String userId, String token, String setType, String mobile, int regtype) {
        // Extras are keyed userId, token, setType, currentMobile and source. onClick reads userId
        // and setType, initData reads source, and token and currentMobile are not read in this
        // class.
        Intent intent = new Intent(context, SetPWDActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        intent.putExtra("setType", setType);
        intent.putExtra("currentMobile", mobile);
        intent.putExtra("source", regtype);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwdactivity;
    }

    @Override
    public void initData() {
        // The watcher covers both password fields and thirdTextView; it is built without a guard
        // or listener, and its instance is not kept.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(binding.oldPasswordEditText);
        builder.inputs.add(binding.newPasswordEditText);
        builder.submitView = binding.thirdTextView;
        builder.build();

        int regtype = getIntExtra("source");
        // Source 1 shows the nickname field and its labels with a "下一步" button. Sources 2, 3 and 4
        // hide them under their own titles, and any other value leaves the layout defaults.
        switch (regtype) {
            case 1: //注册
                binding.titleView.setTitle("账号注册");
                binding.secondTextView.setText("设置密码");
                binding.thirdTextView.setText("下一步");
                binding.firstTextView.setVisibility(View.VISIBLE);
                binding.clearEditText.setVisibility(View.VISIBLE);
                binding.fourthTextView.setVisibility(View.VISIBLE);
                break;
            case 2: //忘记密码
                binding.titleView.setTitle("忘记密码");
                binding.secondTextView.setText("设置密码");
                binding.thirdTextView.setText("确定");
                binding.firstTextView.setVisibility(View.GONE);
                binding.clearEditText.setVisibility(View.GONE);
                binding.fourthTextView.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                binding.titleView.setTitle("密码重置");
                binding.secondTextView.setText("重置密码");
                binding.thirdTextView.setText("确定");
                binding.firstTextView.setVisibility(View.GONE);
                binding.clearEditText.setVisibility(View.GONE);
                binding.fourthTextView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListeners() {
        setClickListenersByIds(R.id.third_text_view);
    }

    @Override
    public Class<SetPWDVM> getViewModelClass() {
        return SetPWDVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.result.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public void onClick(View v) {
        // Checked exceptions from getDeclaredMethod escape through sneakyThrow.
        try {
            int viewId = v.getId();
            if (viewId == R.id.third_text_view) {
                Editable password = binding.oldPasswordEditText.getText();
                Editable newPassword = binding.newPasswordEditText.getText();

                // Only null Editables trigger the "请输入密码" toast; two empty fields are equal and
                // pass the match check.
                if (password != null && newPassword != null) {
                    // Compares text content, so "abc123" typed in both fields passes, while any
                    // difference toasts and returns before a request is built.
                    if(!password.toString().equals(newPassword.toString())){
                        ToastDispatcher.postToast("密码不一致，请重新输入");
                        return;
                    }

                    Editable managerName = binding.clearEditText.getText();
                    SetPWDVM vm = viewModel;
                    JsonBodyBuilder params = JsonBodyBuilder.create();
                    params.params.put("userId", getStringExtra("userId"));
                    params.params.put("password", password.toString());
                    // An empty nickname field is sent as null rather than as an empty string.
                    params.params.put("nickname",
                            managerName == null || managerName.length() <= 0 ? null : managerName.toString());
                    params.params.put("setType", getStringExtra("setType"));
                    RequestBody body = params.build();
                    //经切面调用 SetPWDVM.a(body)
                    JoinPoint joinPoint = Factory.makeJP(SetPWDVM.registerStaticPart, vm, vm, body);
                    AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint =
                            new SetPwdSearchTeamTask(new Object[]{vm, body, joinPoint}, 0).linkClosureAndJoinPoint(69648);
                    Annotation annotation = SetPWDVM.registerAnnotation;
                    // The annotation is looked up once and cached in the static field for later
                    // submits.
                    if (annotation == null) {
                        annotation = SetPWDVM.class.getDeclaredMethod("a", RequestBody.class)
                                .getAnnotation(AnnotationMarker.class);
                        SetPWDVM.registerAnnotation = annotation;
                    }
                    AnnotationMarker intercepted = (AnnotationMarker) annotation;
                    aspect.around(proceedingJoinPoint);
                } else {
                    ToastDispatcher.postToast("请输入密码");
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without a throws clause.
        throw (T) thrown;
    }

}
