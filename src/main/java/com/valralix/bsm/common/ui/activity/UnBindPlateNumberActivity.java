/*
 * Takes a mobile number and an SMS code, then shows a confirmation dialog whose action is an
 * UnbindAction for the plate passed in the intent. Whether the "originalMobile" extra is empty
 * selects one of two message formats and one of two modes, 0 or 1, for both the action and the
 * result observer. Tapping the SMS button checks the mobile, sets smsSent, refreshes the
 * InputWatcher so its guard canSubmit sees the change, and asks the view model's codeLauncher for
 * a code. Results come back through three LiveData observers registered in observeData.
 */
package com.valralix.bsm.common.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.databinding.ActivityUnbindPlateBinding;
import com.valralix.bsm.common.ui.viewmodel.UnbindPlateNumberVM;

import app.monitor.AppContextHolder;
import core.AppHolder;
import core.InputWatcher;
import dialogs.ConfirmDialog;
import keyboard.KeyboardUtils;
import app.login.MobileRequest;
import app.result.ActivityResultHandler;
import app.result.ResultDispatcher2;
import app.result.UnbindAction;
import app.result.UnbindResultObserver;
import app.util.CommonUtils;
import app.util.ToastDispatcher;

public class UnBindPlateNumberActivity extends BindBaseActivity<ActivityUnbindPlateBinding, UnbindPlateNumberVM>
        implements InputWatcher.Guard {
    public static final int REQUEST_CODE = 0;

    /**
     * Read by canSubmit. It is set only in onClick and never cleared in this class, so one code
     * request is enough for the rest of the screen's life.
     */
    public boolean smsSent = false;
    /**
     * Kept so onClick can call refresh() once smsSent changes.
     */
    public InputWatcher helper;

    /**
     * The caller must be a BaseActivity, because launching goes through its
     * startActivityForResultWithListener with an ActivityResultHandler bound to that caller.
     */
    public static void start(BaseActivity context, String mobile, String plateNumber, String originalMobile) {
        Intent intent = new Intent(context, UnBindPlateNumberActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("originalMobile", originalMobile);
        context.startActivityForResultWithListener(intent, null, new ActivityResultHandler(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_plate;
    }

    @Override
    public void initData() {
        String originalMobile = getStringExtra("originalMobile");
        // An empty originalMobile selects the plate-only message. The same test in onClick selects
        // action mode 0.
        if (TextUtils.isEmpty(originalMobile)) {
            String plateNumber = getStringExtra("plateNumber");
            String text = String.format(getString(R.string.unbind_msg_current), plateNumber);
            SpannableString sStr = new SpannableString(text);
            // The span offsets are fixed character positions in the formatted
            // R.string.unbind_msg_current text. Changing that string or the plate length moves the
            // bold text, and text shorter than 12 characters makes setSpan throw
            // IndexOutOfBoundsException.
            sStr.setSpan(new StyleSpan(Typeface.BOLD), 3, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mViewDatabinding.tvMessage.setText(sStr);
        } else {
            String plateNumber = getStringExtra("plateNumber");
            // The same masking call, range 3 to 7 with "*", is used again for both mobiles in the
            // onClick confirmation text.
            String unBindMobile = CommonUtils.replaceRangeWithPadding(originalMobile, 3, 7, "*");
            String text = String.format(getString(R.string.unbind_msg), plateNumber, unBindMobile);
            SpannableString sStr = new SpannableString(text);
            sStr.setSpan(new StyleSpan(Typeface.BOLD), 3, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Both spans are tied to the layout of R.string.unbind_msg and have to be changed
            // together with it.
            sStr.setSpan(new StyleSpan(Typeface.BOLD), 14, 25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mViewDatabinding.tvMessage.setText(sStr);
        }
    }

    @Override
    public void initViews() {
        // The guard makes the watcher ask canSubmit, which adds the smsSent condition to whatever
        // the watcher itself checks on the two fields.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(mViewDatabinding.etMobile);
        builder.inputs.add(mViewDatabinding.etSmsCode);
        builder.submitView = mViewDatabinding.tvConfirm;
        builder.guard = this;
        helper = builder.build();
        // Both buttons reach onClick, which tells them apart by view id.
        setClickListenersByIds(R.id.tv_get_sms, R.id.tv_confirm);
    }

    @Override
    public Class<UnbindPlateNumberVM> getViewModelClass() {
        return UnbindPlateNumberVM.class;
    }

    @Override
    public void observeData() {
        // The number passed matches the UnbindAction mode: unbindResult pairs with 0 (no
        // originalMobile) and bindResult with 1.
        mViewModel.unbindResult.observe(this, new UnbindResultObserver(this, 0));
        mViewModel.codeLauncher.getResult().observe(this, new ResultDispatcher2(this));
        mViewModel.bindResult.observe(this, new UnbindResultObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_sms) {
            // An empty mobile stops here, before smsSent is set or any request is made.
            String mobile = mViewDatabinding.etMobile.getTextEx();
            if (TextUtils.isEmpty(mobile)) {
                ToastDispatcher.postToast("请输入手机号");
                return;
            }
            // smsSent is set before refresh() so the watcher's guard sees the new value. It stays
            // true even if the code request later fails.
            smsSent = true;
            helper.refresh();
            mViewModel.codeLauncher.fetchData(new MobileRequest.UnbindCodeRequest(mobile), true);
        } else if (v.getId() == R.id.tv_confirm) {
            // The live Editable from the code field is passed to UnbindAction, not a string copy
            // of it.
            Editable sms = mViewDatabinding.etSmsCode.getText();
            // This is the same branch as in initData: an empty originalMobile uses the one-plate
            // message and mode 0.
            if (TextUtils.isEmpty(getStringExtra("originalMobile"))) {
                String plateNumber = getStringExtra("plateNumber");
                String text = String.format(getString(R.string.unbind_msg_tip_current), plateNumber);
                SpannableString sStr = new SpannableString(text);
                sStr.setSpan(new StyleSpan(Typeface.BOLD), 3, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                AppContextHolder.get().getString(R.string.common_web_tip);
                AppContextHolder.get().getString(R.string.confirm);
                UnbindAction action = new UnbindAction(this, sms, 0);
                if (TextUtils.isEmpty("取消")) {
                    new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "确认", "重要提示", sStr,
                            false, action).show();
                } else {
                    // The dialog is titled 重要提示 with 确认 and 取消 buttons, shows sStr as its message,
                    // and gets action as its listener.
                    new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "确认", "重要提示",
                            sStr, "取消", false, action, null).show();
                }
            } else {
                String plateNumber = getStringExtra("plateNumber");
                String originalMobile = getStringExtra("originalMobile");
                String bindMobile = getStringExtra("mobile");
                // The three placeholders are the plate, the masked original mobile and the masked
                // new mobile from the "mobile" extra.
                String text = String.format(getString(R.string.unbind_msg_tip),
                        plateNumber,
                        CommonUtils.replaceRangeWithPadding(originalMobile, 3, 7, "*"),
                        CommonUtils.replaceRangeWithPadding(bindMobile, 3, 7, "*"));
                SpannableString sStr = new SpannableString(text);
                // These three spans match the positions of the plate and the two masked mobiles in
                // R.string.unbind_msg_tip, and must change together with it.
                sStr.setSpan(new StyleSpan(Typeface.BOLD), 9, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sStr.setSpan(new StyleSpan(Typeface.BOLD), 23, 34, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sStr.setSpan(new StyleSpan(Typeface.BOLD), 43, 54, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                AppContextHolder.get().getString(R.string.common_web_tip);
                AppContextHolder.get().getString(R.string.confirm);
                UnbindAction action = new UnbindAction(this, sms, 1);
                if (TextUtils.isEmpty("取消")) {
                    new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "确认", "重要提示", sStr,
                            false, action).show();
                } else {
                    new ConfirmDialog(AppHolder.getInstance().currentActivity, true, false, "确认", "重要提示",
                            sStr, "取消", false, action, null).show();
                }
            }
        }
    }

    /**
     * The watcher argument is not used; submission depends only on whether a code has been
     * requested.
     */
    @Override
    public boolean canSubmit(InputWatcher watcher) {
        return smsSent;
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
