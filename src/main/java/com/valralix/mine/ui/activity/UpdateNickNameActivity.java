/*
 * Screen for editing a nickname. It registers the nickname box and the confirm button with an
 * InputWatcher, then fills the box from the "nickName" extra. On confirm it hands the box's text
 * to the view model's resetFleet. The view model's fetch result is handled by a ResultDispatcher2.
 * The keyboard hooks pass straight through to KeyboardUtils.
 */
package com.valralix.mine.ui.activity;

import android.text.Editable;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityNickNameBinding;
import com.valralix.mine.ui.viewmodel.NickNameVM;

import core.InputWatcher;
import keyboard.KeyboardUtils;
import app.result.ResultDispatcher2;

/**
 * @function 修改昵称
 */
public class UpdateNickNameActivity extends BindBaseActivity<ActivityNickNameBinding, NickNameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(binding.edtNickname);
        builder.submitView = binding.tvConfirm;
        builder.build();

        binding.edtNickname.setText(getStringExtra("nickName"));
    }

    @Override
    public void initListener() {
        addClickListener(R.id.tv_confirm);
    }

    @Override
    public Class<NickNameVM> getViewModelClass() {
        return NickNameVM.class;
    }

    @Override
    public void observeData() {
        // Observing with this activity as lifecycle owner means results arrive only while it is
        // started, and the observer is dropped when it is destroyed.
        viewModel.getFetchResult().observe(this, new ResultDispatcher2(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            //空指针处理
            Editable editable = binding.edtNickname.getText();
            // A null Editable makes the tap do nothing. An empty box still sends "" to resetFleet,
            // since no length check is made.
            if (editable != null) {
                viewModel.resetFleet(editable.toString());
            }
        }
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
