/*
 * Exposes the views of a station search screen: a ClearEditText, a TagFlowLayout, a delete
 * ImageView, a RelativeLayout named rlHistroy, and a RecyclerView. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding, then assigns these five
 * views to final fields.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchStationBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText edtSearch;

    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RelativeLayout rlHistroy;

    @NonNull
    public final RecyclerView rvStation;

    /**
     * Subclasses pass views by position, so any change to this parameter list must be matched in
     * their super calls.
     */
    public ActivitySearchStationBinding(Object bindingComponent, View root, int localFieldCount, ClearEditText edtSearch, TagFlowLayout flowLayout, ImageView ivDelete, AppCompatImageView ivSpeak, RelativeLayout rlHistroy, RecyclerView rvStation, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.edtSearch = edtSearch;
        this.flowLayout = flowLayout;
        this.ivDelete = ivDelete;
        this.rlHistroy = rlHistroy;
        this.rvStation = rvStation;
    }
}
