/*
 * Lists account security actions: a reset-password click only sends the TO_RESET_PWD analytics
 * event, and a cancel-account click moves on to AccountCancelActivity through
 * startActivityAndFinish.
 */
package com.valralix.mine.ui.activity;

import android.view.View;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.mine.R;

import app.analytics.Analytics;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initListeners() {
        // Registers this activity as the click listener for both views, so their clicks reach
        // onClick.
        setClickListenersByIds(R.id.tv_reset_pwd, R.id.tv_cancel_account);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset_pwd) {
            Analytics.getInstance().send("TO_RESET_PWD");
        } else if (id == R.id.tv_cancel_account) {
            startActivityAndFinish(AccountCancelActivity.class);
        }
    }
}
