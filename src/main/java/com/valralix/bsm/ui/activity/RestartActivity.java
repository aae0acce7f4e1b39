/*
 * Recovers from a fatal error without a layout. initData launches SelectLoginActivity, finishes
 * this activity and shows a short toast saying the app is restarting.
 */
package com.valralix.bsm.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valralix.bsm.common.base.BaseActivity;

/**
 * @Package: com.valralix.bsm.ui.activity
 * @Description: 致命错误，重启输入页面
 */
public final class RestartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initData() {
        startActivity(new Intent(this, SelectLoginActivity.class));
        // finish runs right after startActivity, so this screen does not stay behind the login
        // screen.
        finish();
        ToastUtils.showShort("应用出了点小意外，正在重新启动");
    }
}
