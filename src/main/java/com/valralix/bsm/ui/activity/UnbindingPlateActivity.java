/*
 * Handles plate unbinding. initData shows a tip built from the plate number and the original
 * mobile, the code button requests an unbind verification code, and submit opens a confirmation
 * dialog whose ClickActionHandler receives the entered code. UnbindPlateVM's unbind and bind
 * results share UnbindPlateObserver with modes 0 and 1, and replies to code requests go to
 * ResultDispatcher2. The loading flag, raised by a code request, is what the guard reports.
 */
package com.valralix.bsm.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import app.ui.callbacks.UnbindPlateObserver;

import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.databinding.ActivityUnbindingPlateBinding;
import com.valralix.bsm.ui.viewmodel.UnbindPlateVM;

import core.AppHolder;
import core.InputWatcher;

import dialogs.ConfirmDialog;

import location.ClickActionHandler;

import app.login.MobileRequest;

import app.monitor.AppContextHolder;

import app.result.ResultDispatcher2;

import app.util.CommonUtils;
import app.util.ToastDispatcher;

/**
 * Des:解绑车牌页面
 */
public class UnbindingPlateActivity extends BindBaseActivity<ActivityUnbindingPlateBinding,UnbindPlateVM>
        implements InputWatcher.Guard {

    public static final int INITIAL_STATE = 0;

    public InputWatcher mInputWatcher;
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbinding_plate;
    }

    @Override
    public void initData() {
        // The tip resource is a format string filled with the plate number and then with the
        // original mobile, which first passes through replaceRangeWithPadding over positions 3 to
        // 7 with "*".
        String tip = getString(R.string.lib_unbind_tip);
        String placeHolder1 = getStringExtra("plateNumber");
        String placeHolder2 = getStringExtra("originalMobile");
        placeHolder2 = CommonUtils.replaceRangeWithPadding(placeHolder2, 3, 7, "*");
        //格式化字符串
        String formattedString = String.format(tip, placeHolder1, placeHolder2);
        // The bold spans use fixed offsets, 3 to 12 and 14 to 25, so they line up with the
        // inserted values only while the tip's wording and the inserted lengths stay as they are.
        SpannableString spannableString = new SpannableString(formattedString);
        //设置加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 12,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 14, 25,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //设置文字
        binding.textView.setText(spannableString);
    }

    @Override
    public void initListeners() {
        // Unlike the register screen, this watcher is built in initListeners, with this activity
        // as guard and no checkbox.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(binding.plateEditText);
        builder.inputs.add(binding.codeEditText);
        builder.submitView = findViewById(R.id.submit_text);
        builder.guard = this;
        mInputWatcher = builder.build();

        setClickListenersByIds(R.id.get_code_text,R.id.submit_text);
    }

    @Override
    public Class<UnbindPlateVM> getViewModelClass() {
        return UnbindPlateVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.unbindResult.observe(this, new UnbindPlateObserver(this, 0));

        viewModel.requestHelper.getResult().observe(this, new ResultDispatcher2(this));

        viewModel.bindResult.observe(this, new UnbindPlateObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // plateEditText is read as the phone number for the code request. loading is raised before
        // refresh so that canSubmit reports true afterwards.
        if (id == R.id.get_code_text) {
            //获取验证码
            String name = binding.plateEditText.getTextEx();
            if (TextUtils.isEmpty(name)) {
                ToastDispatcher.postToast("请输入手机号");
            } else {
                loading = true;
                mInputWatcher.refresh();
                viewModel.requestHelper.fetchData(new MobileRequest.UnbindCodeRequest(name), true);
            }
        } else if (id == R.id.submit_text) {
            //提交
            Editable code = binding.codeEditText.getText();
            // The dialog text fills three placeholders: the plate number, the original mobile and
            // the current mobile. Each mobile passes through replaceRangeWithPadding over
            // positions 3 to 7.
            String tip = getString(R.string.lib_unbind_dialog_tip);
            String placeHolder1 = getStringExtra("plateNumber");
            String placeHolder2 = getStringExtra("originalMobile");
            placeHolder2 = CommonUtils.replaceRangeWithPadding(placeHolder2, 3, 7, "*");
            String placeHolder3 = getStringExtra("currentMobile");
            placeHolder3 = CommonUtils.replaceRangeWithPadding(placeHolder3, 3, 7, "*");
            //格式化字符串
            String formattedString = String.format(tip, placeHolder1, placeHolder2, placeHolder3);
            //设置加粗
            SpannableString spannableString = new SpannableString(formattedString);
            // The fixed offsets 9 to 18, 23 to 34 and 43 to 54 bold the filled-in parts, and they
            // depend on the resource's wording and the lengths of the inserted values.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 9, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 23, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 43, 54, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.common_web_tip);
            AppContextHolder.getApp().getString(com.valralix.bsm.common.R.string.confirm);
            // The entered code Editable goes to ClickActionHandler, which the dialog holds as its
            // confirm action; no empty-code check happens here.
            ClickActionHandler listener = new ClickActionHandler(this, code);
            // The cancel label is a non-empty constant, so the two-button variant is the one
            // shown.
            if (TextUtils.isEmpty("取消")) {
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true,
                        false, "确认", "重要提示", spannableString, false, listener).show();
            } else {
                new ConfirmDialog(AppHolder.getInstance().currentActivity, true,
                        false, "确认", "重要提示", spannableString, "取消", false,
                        listener, null).show();
            }
        }
    }

    @Override
    public boolean canSubmit(InputWatcher watcher) {
        // False until a code has been requested, after which it stays true.
        return loading;
    }
}
