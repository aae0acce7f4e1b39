/*
 * Binds a coupon from a number and a password the user types. An InputWatcher ties the confirm
 * view to the two inputs, a confirm click passes both texts to viewModel.a, and each bindResult
 * value goes to a BindResultObserver built with this activity.
 */
package com.valralix.mine.ui.activity;

import android.text.Editable;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityAddCouponBinding;
import com.valralix.mine.ui.viewmodel.AddCouponVM;
import com.xw.repo.XEditText;

import core.InputWatcher;
import listener.BindResultObserver;

/**
 * 绑定优惠卷
 */
public class AddCouponActivity extends BindBaseActivity<ActivityAddCouponBinding, AddCouponVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_coupon;
    }

    @Override
    public Class<AddCouponVM> getViewModelClass() {
        return AddCouponVM.class;
    }

    @Override
    public void initView() {
        // 输入框都有内容时才可点击确认
        InputWatcher.Builder builder = InputWatcher.with(this);
        XEditText edtNum = binding.edtNum;
        builder.inputs.add(edtNum);
        PasswordEditText edtPwd = binding.edtPwd;
        builder.inputs.add(edtPwd);
        builder.submitView = binding.tvConfirm;
        builder.build();
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void observeViewModel() {
        viewModel.bindResult.observe(this, new BindResultObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String name = binding.edtNum.getTextEx();
            Editable edtTxt = binding.edtPwd.getText();
            // When the password field has no Editable, nothing is sent and no feedback is shown;
            // an empty string still passes this check.
            if (edtTxt != null) {
                String pwd = edtTxt.toString();
                try {
                // The number and password are passed exactly as read, with no trimming or
                // validation here.
                viewModel.a(name, pwd);
                } catch (java.lang.NoSuchMethodException e) {
                    // The woven method looks itself up by name; it is always there.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
