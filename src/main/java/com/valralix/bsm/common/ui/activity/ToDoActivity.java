/*
 * Shows the activity_to_do layout. The title bar text comes from the "INTENT_KEY_IN_TITLE" extra,
 * the same key WebViewActivity.start stores its title under. There is no data loading or click
 * handling.
 */
package com.valralix.bsm.common.ui.activity;

import android.view.View;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.ui.view.TitleView;

import keyboard.KeyboardUtils;

public class ToDoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_do;
    }

    /**
     * The title view is looked up and filled in initListeners; initData stays empty.
     */
    @Override
    public void initListeners() {
        ((TitleView) findViewById(R.id.title_view)).setTitle(getStringExtra("INTENT_KEY_IN_TITLE"));
    }

    @Override
    public void initData() {

    }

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
