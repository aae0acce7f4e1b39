/*
 * Password login screen. initViews hands the account and password fields, the remember checkbox
 * and the login button to an InputWatcher, with this activity as its checked-change listener.
 * onClick routes by view id: three ids start third-party login, one sends account and password to
 * passwordLoginApi, and the others open SMS login or password recovery. Login success opens
 * MainActivity. Error 1008 offers a dialog leading to RegisterActivity, error 1002 offers one
 * leading to ForgetPwdActivity, and any other error becomes a toast. Third-party results go to
 * ResultDispatcher2.
 */
package com.valralix.bsm.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;


import com.valralix.bsm.common.R;

import app.ui.dialogs.ClickListener;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.databinding.ActivityLoginBinding;
import com.valralix.bsm.model.LoginBean;
import com.valralix.bsm.ui.viewmodel.LoginVM;

import app.monitor.AppContextHolder;

import core.AppHolder;
import core.InputWatcher;

import app.result.ResultDispatcher2;

import dialogs.ConfirmDialog;

import app.util.AppSettings;
import app.util.ToastDispatcher;

//账号密码登录页
public class LoginActivity extends BindBaseActivity<ActivityLoginBinding, LoginVM> implements InputWatcher.CheckedChangeListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Static helper that acts on the given activity's binding. It undoes what onCheckedChanged
     * does on uncheck, but only when AppSettings reports that everything has been agreed to;
     * otherwise it leaves both views as they are.
     */
    public static void restoreCheckState(LoginActivity activity) {
        if (AppSettings.isAllAgreed()) {
            activity.binding.rememberCheckBox.setVisibility(View.VISIBLE);
            activity.binding.avatarImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427375;
    }

    @Override
    public void initViews() {

        // The builder is filled field by field and build() runs last, so the watcher sees both
        // inputs, the checkbox, the submit view and the listener. Its result is not kept.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(binding.accountEdit);
        builder.inputs.add(binding.passwordEdit);
        builder.checkBox = binding.rememberCheckBox;
        builder.submitView = binding.loginText;
        builder.listener = this;
        builder.build();

        Bundle bundle = getBundle();
        if (bundle != null) {
            // A bundle without "showBack" falls back to true, so the back button is hidden only
            // when a caller passes false explicitly.
            boolean flag = bundle.getBoolean("showBack", true);
            binding.titleView.setBackVisibility(flag);
        } else {
            binding.titleView.setBackVisibility(true);
        }


    }

    @Override
    public void bindClickIds() {
        // Each of these six ids has its own case in onClick's switch.
        setClickListenersByIds(2131231532, 2131231453, 2131231485, 2131231556, 2131231048, 2131231591);
    }

    @Override
    public Class<LoginVM> getViewModelClass() {
        return LoginVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.passwordLoginApi.getResult().observe(this, new ResultObserver<LoginBean>() {
            @Override
            public void onData(LoginBean data) {
                //登录成功
                LoginActivity.this.startActivityTo(MainActivity.class);
            }

            @Override
            public void onError(String message, int errorCode) {
                // Only 1008 and 1002 get a dialog. Each dialog is attached to AppHolder's top
                // activity rather than to this one.
                if (errorCode == 1008) {
                    //未注册
                    AppContextHolder.getApp().getString(R.string.common_web_tip);
                    AppContextHolder.getApp().getString(R.string.confirm);
                    ClickListener listener = () -> startActivityTo(RegisterActivity.class);
                    // The literal is not empty, so isEmpty returns false and the else branch runs,
                    // showing the dialog form that has a decline label and a null second listener.
                    if (TextUtils.isEmpty("暂不注册")) {
                        new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "确定", "温馨提示",
                                "当前手机号尚未注册，点击确定将跳转注册页。", false, listener).show();
                    } else {
                        new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "确定", "温馨提示",
                                "当前手机号尚未注册，点击确定将跳转注册页。", "暂不注册", false, listener, null).show();
                    }

                } else if (errorCode == 1002) {
                    //找回密码
                    AppContextHolder.getApp().getString(R.string.common_web_tip);
                    AppContextHolder.getApp().getString(R.string.confirm);
                    ClickListener listener = () -> startActivityTo(ForgetPwdActivity.class);
                    // The 1002 dialog shows the server message, so a null message throws inside
                    // the observer instead of opening an empty dialog.
                    if (message == null) {
                        throw new IllegalArgumentException("Dialog content not null");
                    }
                    if (TextUtils.isEmpty("暂不需要")) {
                        new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "找回密码", "温馨提示",
                                message, false, listener).show();
                    } else {
                        new ConfirmDialog(AppHolder.getInstance().topActivity, true, false, "找回密码", "温馨提示",
                                message, "暂不需要", false, listener, null).show();
                    }

                } else {
                    ToastDispatcher.postToast(message);
                }

            }
        });
        // Third-party login results skip the branching above and are handled entirely by
        // ResultDispatcher2.
        viewModel.thirdPartyLoginApi.getResult().observe(this, new ResultDispatcher2(this));
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131231591:
            case 2131231532:
            case 2131231048:
                //第三方登录
                viewModel.thirdPartyLoginApi.fetchData(id, true);
                break;
            case 2131231453:
                //登录
                String account = binding.accountEdit.getTextEx();
                Editable password = binding.passwordEdit.getText();
                // Only the password is null-checked here; the account text is sent as getTextEx
                // returns it.
                if (password != null) {
                    viewModel.passwordLoginApi.login(account, password.toString());
                }
                break;
            case 2131231556:
                startActivityTo(SmsLoginActivity.class);
                // The screen finishes after starting SMS login, so the two login screens are not
                // left stacked.
                this.finish();
                break;
            case 2131231485:
                //找回密码
                ForgetPwdActivity.start(this, "忘记密码", "手机号验证", 2);
                break;
            default:
                break;
        }


    }


    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only unchecking is handled: the checkbox becomes INVISIBLE, keeping its space, and the
        // avatar appears. Checking it again changes nothing here.
        if (!checked) {
            binding.rememberCheckBox.setVisibility(View.INVISIBLE);
            binding.avatarImage.setVisibility(View.VISIBLE);
        }


    }

}
