/*
 * Declares the user-info layout's view holder, taking the root plus three views and exposing the
 * logout text view and the recycler view as fields; the title view is passed in but not stored.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView logout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.valralix.bsm.common.ui.view.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logout = logout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final android.widget.TextView logout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
