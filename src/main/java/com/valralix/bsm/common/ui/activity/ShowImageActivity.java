/*
 * Binds the activity_show_image layout to ShowImageVM through BindBaseActivity. initData,
 * initViews and onClick are empty, so this class adds nothing beyond choosing the layout and view
 * model class.
 */
package com.valralix.bsm.common.ui.activity;

import android.view.View;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.databinding.ActivityShowImageBinding;
import com.valralix.bsm.common.ui.viewmodel.ShowImageVM;

import keyboard.KeyboardUtils;

public class ShowImageActivity extends BindBaseActivity<ActivityShowImageBinding, ShowImageVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    public Class<ShowImageVM> getViewModelClass() {
        return ShowImageVM.class;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    /**
     * These keyboard hooks only forward to KeyboardUtils with this activity, the same as in the
     * other activities here.
     */
    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void onClick(View v) {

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
