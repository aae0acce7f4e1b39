/*
 * Abstract binding base for an SMS login layout that exposes six of the views it receives as
 * final, non-null fields. The constructor takes fourteen view arguments from the concrete binding
 * but assigns only the check box, the two edit texts, the image view, the countdown view and the
 * login text view. The rest, including the title view and the layouts, are accepted but not
 * stored.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final XEditText inputEditText;
    @NonNull
    public final AppCompatEditText passwordEditText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatCheckBox agreementCheckBox; //复选框
    @NonNull
    public final TextView textView;

    public ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox agreementCheckBox,
                                      XEditText inputEditText, AppCompatEditText passwordEditText, AppCompatImageView imageView,
                                      RelativeLayout layout, LinearLayout llLoginForm, TextView textView,
                                      TextView textView1, TitleView titleView, TextView textView2,
                                      TextView login, CountdownView countdownView, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.inputEditText = inputEditText;
        this.passwordEditText = passwordEditText;
        this.imageView = imageView;
        // The textView field is filled from the login argument, not from the textView parameter.
        // Code that uses binding.textView therefore reaches the view passed as login.
        this.textView = login;
        this.countdownView = countdownView;
    }
}
