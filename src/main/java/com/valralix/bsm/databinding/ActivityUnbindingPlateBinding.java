/*
 * Abstract binding base for a plate-unbinding layout that keeps five of the eight views passed in
 * as final fields. The two LinearLayouts and the title view are received but not stored. textView1
 * is saved as textView and submitButton as submitButton0, so the field names do not match the
 * parameter names.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

public abstract class ActivityUnbindingPlateBinding extends ViewDataBinding {
    @NonNull
    public final XEditText plateEditText;
    @NonNull
    public final AppCompatEditText codeEditText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final AppCompatTextView submitButton0;

    /**
     * Parameter order must mirror the casts in the subclass, which pass slot 4 as plateEditText
     * and slot 2 as submitButton.
     */
    public ActivityUnbindingPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          XEditText plateEditText, AppCompatEditText codeEditText, LinearLayout ll,
                                          LinearLayout ll1, TitleView titleView, TextView textView1,
                                          CountdownView countdownView, AppCompatTextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plateEditText = plateEditText;
        this.codeEditText = codeEditText;
        this.textView = textView1;
        this.countdownView = countdownView;
        this.submitButton0 = submitButton;
    }
}
