/*
 * Abstract binding base for a password-setting layout that stores eight view references handed in
 * by the concrete binding. ViewDataBinding first receives the binding component, root view and
 * observed field count, and then each constructor argument is assigned to the field of the same
 * name. The fields are final, so they stay fixed for the binding's lifetime, and they are
 * annotated non-null.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivitySetPwdactivityBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText clearEditText;
    @NonNull
    public final PasswordEditText oldPasswordEditText; //密码框
    @NonNull
    public final PasswordEditText newPasswordEditText; //密码框
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Argument order must match the casts in the subclass constructor. The four TextView arguments
     * share one type, so swapping two of them still compiles but points the fields at the wrong
     * views.
     */
    public ActivitySetPwdactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ClearEditText clearEditText, PasswordEditText oldPasswordEditText, PasswordEditText newPasswordEditText,
                                          TextView firstTextView, TextView secondTextView, TitleView titleView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearEditText = clearEditText;
        this.oldPasswordEditText = oldPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleView = titleView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
