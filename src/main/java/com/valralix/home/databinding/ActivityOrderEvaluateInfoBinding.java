/*
 * Holds typed references to the views of an order evaluation screen: a rating bar, an icon image,
 * and text views for station, date, tag, content and evaluation. A subclass finds the views and
 * passes them to the constructor. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding, then assigns seven of the views to final fields.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.common.ui.widget.RatingBar;

public abstract class ActivityOrderEvaluateInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconTag;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvEvaluate;
    @NonNull
    public final AppCompatTextView tvStation;
    @NonNull
    public final AppCompatTextView tvTag;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order, card1 first
     * and tvTag last, or the fields get the wrong widgets.
     */
    public ActivityOrderEvaluateInfoBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout card1, AppCompatImageView iconTag, RatingBar ratingBar, AppCompatTextView ratingTitle, TitleView titleView, AppCompatTextView tvContent, AppCompatTextView tvDate, AppCompatTextView tvEvaluate, AppCompatTextView tvStation, AppCompatTextView tvTag) {
        super(bindingComponent, root, localFieldCount);
        this.iconTag = iconTag;
        this.ratingBar = ratingBar;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvEvaluate = tvEvaluate;
        this.tvStation = tvStation;
        this.tvTag = tvTag;
    }
}
