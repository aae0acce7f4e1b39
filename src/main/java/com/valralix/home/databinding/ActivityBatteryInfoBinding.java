/*
 * Keeps a typed, non-null reference to the list view of the battery info layout, set once by the
 * constructor from the view the subclass finds.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityBatteryInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
  
    public ActivityBatteryInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
