/*
 * Shows the registration success screen with a countdown of 3 and a button leading to
 * SelectLoginActivity. The activity registers itself as the countdown's stop listener and observes
 * LoginVM's password login result through ResultDispatcher. start passes mobile and password as
 * intent extras, which this class itself does not read.
 */
package com.valralix.bsm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.databinding.ActivityRegisterSuccessBinding;
import com.valralix.bsm.ui.viewmodel.LoginVM;

import app.result.ResultDispatcher;

/**
 * Des:注册成功页面
 */
public class RegisterSuccessActivity extends BindBaseActivity<ActivityRegisterSuccessBinding, LoginVM>
        implements CountdownView.StopListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public boolean isStatusBarAdjusted() {
        return true;
    }

    @Override
    public void initData() {
        CountdownView mCountdownView = findViewById(R.id.countdown_view);
        // The total, 3, and the stop listener are set before start so that the countdown runs with
        // both in place.
        mCountdownView.setTotalTime(3);
        mCountdownView.setStopListener(this);
        mCountdownView.start();
    }

    @Override
    public void initListeners() {
        setClickListenersByIds(R.id.go_select_view);
    }

    @Override
    public Class<LoginVM> getViewModelClass() {
        return LoginVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.passwordLoginApi.getResult().observe(this, new ResultDispatcher(this));
    }

    public static void start(Context context, String mobile, String password) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only go_select_view is registered in initListeners; any other id does nothing.
        if (v.getId() == R.id.go_select_view) {
            startActivityTo(SelectLoginActivity.class);
        }
    }

}
