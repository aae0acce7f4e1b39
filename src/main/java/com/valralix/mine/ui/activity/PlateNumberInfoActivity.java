/*
 * Shows plate details for a mobile number and lets the user bind or unbind a plate from the
 * confirm button. The view model's result is passed to ResultDispatcher, and viewModel.a is called
 * on every resume, so it runs again after returning from the bind or unbind screen.
 */
package com.valralix.mine.ui.activity;

import android.content.Intent;
import android.view.View;

import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityPlateInfoBinding;
import com.valralix.mine.ui.viewmodel.PlateNumberInfoVM;

import keyboard.KeyboardUtils;

import app.result.ResultDispatcher;

public class PlateNumberInfoActivity extends BindBaseActivity<ActivityPlateInfoBinding, PlateNumberInfoVM> {

    public static final int defaultCode = 0;

    public String plateNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setClickListenersByIds(R.id.tv_confirm);
    }

    @Override
    public Class<PlateNumberInfoVM> getViewModelClass() {
        return PlateNumberInfoVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.plateNumberInfo.observe(this, new ResultDispatcher(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The action is chosen by the label text in textDesc. The unbind label opens
        // UnBindPlateNumberActivity with the mobile extra and plateNumber, and the bind label
        // opens BindPlateNumberActivity with the mobile extra. Any other text does nothing, so the
        // labels must match these strings exactly.
        if (viewId == R.id.tv_confirm) {
            String buttonText = binding.textDesc.getText().toString();
            if (buttonText.equals("解绑当前车牌")) {
                UnBindPlateNumberActivity.start(this, getStringExtra("mobile"), plateNumber, null);
            } else if (buttonText.equals("绑定牌照")) {
                String mobile = getStringExtra("mobile");
                Intent intent = new Intent(this, BindPlateNumberActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called here rather than in initData, which is empty, so the request repeats each time
        // the screen comes back to the front.
        viewModel.a();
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
