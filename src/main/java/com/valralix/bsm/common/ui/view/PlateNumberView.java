package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the plate boxes in order: a character typed into a box moves the focus to the next one.
 * It is the plate keyboard of its screen: shown while a box is being filled, hidden on confirm or
 * back; the province in use is kept for the first box.
 */
public class PlateNumberView extends LinearLayout {

    public final List<EditText> editTexts = new ArrayList<>();

    public PlateNumberView(Context context) {
        super(context);
    }

    public PlateNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditTexts(List<? extends EditText> boxes) {
        editTexts.clear();
        editTexts.addAll(boxes);
        for (int i = 0; i < editTexts.size(); i++) {
            final int next = i + 1;
            editTexts.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && next < editTexts.size()) {
                        editTexts.get(next).requestFocus();
                    }
                }
            });
        }
    }

    public String currentProvince;

    public void setCurrentProvince(String province) {
        currentProvince = province;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
