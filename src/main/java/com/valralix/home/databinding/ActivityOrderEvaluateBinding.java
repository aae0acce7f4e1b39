/*
 * Holds the order evaluation screen's views as final non-null fields: the rating bar, the tag flow
 * layout, the text input with its length label, the view named line, and the evaluate and submit
 * texts. Each is assigned once in the constructor from views the subclass has already located, so
 * callers never look them up by id.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.NestedEdittext;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.common.ui.widget.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityOrderEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final NestedEdittext edtEvaluate;
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final View line;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final AppCompatTextView tvEvaluate;
    @NonNull
    public final AppCompatTextView tvLength;
    @NonNull
    public final AppCompatTextView tvSubmit;
  
    /**
     * Argument order matches the subclass casts; for example, edtEvaluate comes from slot 7 and
     * tvSubmit from slot 9.
     */
    public ActivityOrderEvaluateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NestedEdittext edtEvaluate, TagFlowLayout flowLayout, View line,
        RatingBar ratingBar, AppCompatTextView ratingTitle, TitleView titleView,
        AppCompatTextView tvEvaluate, AppCompatTextView tvLength, AppCompatTextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEvaluate = edtEvaluate;
        this.flowLayout = flowLayout;
        this.line = line;
        this.ratingBar = ratingBar;
        this.tvEvaluate = tvEvaluate;
        this.tvLength = tvLength;
        this.tvSubmit = tvSubmit;
    }
}
