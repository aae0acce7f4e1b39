/*
 * Settings screen that sends each row to another screen (account security, the privacy and user
 * agreements, feedback) and shows the app version name.
 */
package com.valralix.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.Analytics;

import com.blankj.utilcode.util.AppUtils;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.ui.activity.AgreementActivity;
import com.valralix.mine.R;

import keyboard.KeyboardUtils;

/**
 * 我的界面 - 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initListeners() {
        setClickListenersByIds(R.id.tv_account_security, R.id.tv_privacy, R.id.tv_user, R.id.logout, R.id.tv_feedback);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        AppCompatTextView tvVersion = findViewById(R.id.tv_version);
        // The version text is the app's version name from AppUtils with "V " in front.
        tvVersion.setText("V " + AppUtils.getAppVersionName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_account_security) {
            // This screen finishes as account security opens, so going back from there does not
            // return here.
            startActivityAndFinish(AccountSecurityActivity.class);
        } else if (id == R.id.tv_privacy) {
            // Both agreement rows go through AgreementActivity.M and differ only in the title
            // string passed.
            AgreementActivity.M(this, "隐私协议");
        } else if (id == R.id.tv_user) {
            AgreementActivity.M(this, "用户协议");
        } else if (id == R.id.logout) {
            // The logout row only records an analytics event; no sign-out happens in this method.
            Analytics.getInstance().logEvent("SELECT_LOGIN");
        } else if (id == R.id.tv_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }

    public boolean isTranslucentStatusBar() {
        return true;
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
}
