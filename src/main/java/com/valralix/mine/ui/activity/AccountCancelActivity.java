/*
 * Shows the account cancellation screen. A click on the cancel-account view opens a confirmation
 * dialog whose confirm action calls viewModel.a(), and each value the view model posts to
 * logOffResult goes to the shared ToastObserver instance. The base class drives setup through
 * getLayoutId, getViewModelClass, initView and observeViewModel.
 */
package com.valralix.mine.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityAccountCancelBinding;
import com.valralix.mine.ui.viewmodel.AccountCancelVM;

import core.AppHolder;
import dialogs.ConfirmDialog;
import app.ui.dialogs.FinishListener;
import listener.ToastObserver;
import app.monitor.AppContextHolder;

/**
 * 注销账户
 */
public class AccountCancelActivity extends BindBaseActivity<ActivityAccountCancelBinding, AccountCancelVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    public Class<AccountCancelVM> getViewModelClass() {
        return AccountCancelVM.class;
    }

    @Override
    public void initView() {
        // The activity itself is the click listener, so the click arrives in onClick below.
        binding.tvCancelAccount.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeViewModel() {
        viewModel.logOffResult.observe(this,
                ToastObserver.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_account) {
            String tip = AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.common_web_tip);
            String confirm = AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.confirm);
            // Runs only when the user confirms. A NoSuchMethodException from viewModel.a() is
            // rethrown as an IllegalStateException, so the failure surfaces as a crash and is not
            // swallowed.
            FinishListener confirmCallback = () -> {
                try {
                    viewModel.a();
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(e);
                }
            };
            if (TextUtils.isEmpty("确定")) {
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "我再想想",
                        "注销账号",
                        "您确定要注销账号？", false, null).show();
            } else {
                // The dialog is shown on the activity that AppHolder holds as current, not on this
                // instance directly. confirmCallback, the last argument, is the only route from
                // this screen to viewModel.a().
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "我再想想",
                        "注销账号",
                        "您确定要注销账号？", "确定", false, null, confirmCallback).show();
            }
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }
}
