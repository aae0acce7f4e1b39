/*
 * Exposes the evaluate result layout's image, title view, submit text and two tip texts as final
 * non-null fields, each assigned once when the subclass passes in the views it found.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityEvaluateResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivResult;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView tvSubmit;
    @NonNull
    public final AppCompatTextView tvTip1;
    @NonNull
    public final AppCompatTextView tvTip2;
  
    /**
     * Arguments arrive in the order the subclass casts them from its bindings array; for example,
     * tvSubmit comes from slot 6 and tvTip1 from slot 3.
     */
    public ActivityEvaluateResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivResult, TitleView titleView,
        AppCompatTextView tvBack, AppCompatTextView tvSubmit, AppCompatTextView tvTip1,
        AppCompatTextView tvTip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivResult = ivResult;
        this.titleView = titleView;
        this.tvSubmit = tvSubmit;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }
}
