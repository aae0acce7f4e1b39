/*
 * Collects a plate number as eight one-character fields: a province field followed by seven number
 * fields. initViews hands the fields to the keyboard view and registers the confirm button.
 * initData puts the same fields under an InputWatcher, with confirm as its submit view, and
 * prefills them from the "lastPlateNumber" extra when one is given. On confirm the field texts are
 * joined, and a result of exactly eight characters goes back to the caller under "PLATE_NUMBER"
 * with RESULT_OK.
 */
package com.valralix.bsm.common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.databinding.ActivityInputPlateBinding;
import com.valralix.bsm.common.ui.view.NumberplateEditText;
import com.valralix.bsm.common.ui.viewmodel.InputPlateNumberVM;

import core.InputWatcher;
import keyboard.KeyboardUtils;
import cancel.DialogCancelListener;
import app.util.ToastDispatcher;

import java.util.Arrays;
import java.util.List;

public class InputPlateNumberActivity extends BindBaseActivity<ActivityInputPlateBinding, InputPlateNumberVM> {
    /**
     * Zero, the same value as UnBindPlateNumberActivity.REQUEST_CODE.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_plate;
    }

    @Override
    public void initData() {
        getContentView().setOnClickListener(new DialogCancelListener(this));
        // The watcher gets the fields in display order and tvConfirm as its submit view. The built
        // watcher is not kept, so unlike UnBindPlateNumberActivity nothing here calls refresh() on
        // it later.
        InputWatcher.Builder builder = InputWatcher.with(this);
        builder.inputs.add(mViewDatabinding.etProvince);
        builder.inputs.add(mViewDatabinding.etNumber1);
        builder.inputs.add(mViewDatabinding.etNumber2);
        builder.inputs.add(mViewDatabinding.etNumber3);
        builder.inputs.add(mViewDatabinding.etNumber4);
        builder.inputs.add(mViewDatabinding.etNumber5);
        builder.inputs.add(mViewDatabinding.etNumber6);
        builder.inputs.add(mViewDatabinding.etNumber7);
        builder.submitView = mViewDatabinding.tvConfirm;
        builder.build();
        // TYPE_NULL keeps the system input method from editing the province field, so its text
        // comes only from the keyboard view or the prefill below.
        mViewDatabinding.etProvince.setInputType(InputType.TYPE_NULL);
        String lastPlateNumber = getStringExtra("lastPlateNumber");
        if (!TextUtils.isEmpty(lastPlateNumber)) {
            // Precondition: a non-empty value has at least eight characters, because indexes 0 to
            // 7 are read with no length check. Index 0 fills the province and 1 to 7 fill the
            // number fields; anything after the eighth character is ignored.
            char[] chars = lastPlateNumber.toCharArray();
            String province = String.valueOf(chars[0]);
            mViewDatabinding.etProvince.setText(province);
            mViewDatabinding.etNumber1.setText(String.valueOf(chars[1]));
            mViewDatabinding.etNumber2.setText(String.valueOf(chars[2]));
            mViewDatabinding.etNumber3.setText(String.valueOf(chars[3]));
            mViewDatabinding.etNumber4.setText(String.valueOf(chars[4]));
            mViewDatabinding.etNumber5.setText(String.valueOf(chars[5]));
            mViewDatabinding.etNumber6.setText(String.valueOf(chars[6]));
            mViewDatabinding.etNumber7.setText(String.valueOf(chars[7]));
            // Focus goes to the last field, so editing picks up at the end of the prefilled plate.
            mViewDatabinding.etNumber7.requestFocus();
            mViewDatabinding.keyboardView.setCurrentProvince(province);
        } else {
            // With nothing to prefill, input starts at the first field, the province.
            mViewDatabinding.etProvince.requestFocus();
        }
    }

    @Override
    public void initViews() {
        // The order, province first and then 1 to 7, matches the order given to InputWatcher and
        // the order onClick joins the texts in.
        List<NumberplateEditText> numberplateEditTextList = Arrays.asList(mViewDatabinding.etProvince,
                mViewDatabinding.etNumber1, mViewDatabinding.etNumber2, mViewDatabinding.etNumber3,
                mViewDatabinding.etNumber4, mViewDatabinding.etNumber5, mViewDatabinding.etNumber6,
                mViewDatabinding.etNumber7);
        mViewDatabinding.keyboardView.setEditTexts(numberplateEditTextList);
        setClickListeners(mViewDatabinding.tvConfirm);
    }

    @Override
    public Class<InputPlateNumberVM> getViewModelClass() {
        return InputPlateNumberVM.class;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The keyboard view is hidden before the length check, so it closes even when the
            // plate is incomplete.
            mViewDatabinding.keyboardView.hide();
            StringBuilder str = new StringBuilder()
                    .append(mViewDatabinding.etProvince.getText())
                    .append(mViewDatabinding.etNumber1.getText())
                    .append(mViewDatabinding.etNumber2.getText())
                    .append(mViewDatabinding.etNumber3.getText())
                    .append(mViewDatabinding.etNumber4.getText())
                    .append(mViewDatabinding.etNumber5.getText())
                    .append(mViewDatabinding.etNumber6.getText())
                    .append(mViewDatabinding.etNumber7.getText());
            // Only the combined length is checked. Eight fields of one character each give 8 and
            // return the plate; one empty field gives 7 and shows the toast asking for the full
            // plate number.
            if (str.length() == 8) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("PLATE_NUMBER", str.toString()));
                finish();
            } else {
                ToastDispatcher.postToast("请输入完整车牌号码");
            }
        }
    }

    public interface ClickCallback {
        /** Shows the plate number picked on this screen. */
        void onPlateNumber(String plateNumber);
    }


    /**
     * While the keyboard view is showing, back only hides it, and returning true stops the
     * activity from closing. A second back press reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mViewDatabinding.keyboardView.isShowing()) {
            mViewDatabinding.keyboardView.hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three keyboard hooks forward to KeyboardUtils with this activity as the context.
     */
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
