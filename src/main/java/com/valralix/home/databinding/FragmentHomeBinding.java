/*
 * Lists the views of fragment_home as public final fields: a SmartRefreshLayout at the root, three
 * LinearLayout shortcuts, a user row with photo, name and phone, a Banner, a collapsing toolbar
 * with its title bar, a tab list and a ViewPager. The constructor passes the component, root and
 * field count to ViewDataBinding, then stores each of the thirteen views under the field of the
 * same name.
 */
package com.valralix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_home that the home page reads.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout llLookElectricity;

    @NonNull
    public final android.widget.LinearLayout llMyOrder;

    @NonNull
    public final android.widget.LinearLayout llMyAppointment;

    @NonNull
    public final android.widget.RelativeLayout rlUser;

    @NonNull
    public final android.widget.ImageView ivPhoto;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * A com.youth.banner.Banner, so image loading and page turning follow that library's API.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    /**
     * The project's own XCollapsingToolbarLayout from com.valralix.bsm.common.ui.view.
     */
    @NonNull
    public final com.valralix.bsm.common.ui.view.XCollapsingToolbarLayout ctlHomeBar;

    @NonNull
    public final android.widget.LinearLayout tbHomeTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeTab;

    /**
     * androidx.viewpager.widget.ViewPager, not ViewPager2, so it needs a PagerAdapter rather than
     * a RecyclerView adapter.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Four parameters are LinearLayout and two are TextView, so passing arguments in the wrong
     * order compiles and only shows as the wrong view behind a field.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout rootLayout, android.widget.LinearLayout llLookElectricity, android.widget.LinearLayout llMyOrder, android.widget.LinearLayout llMyAppointment, android.widget.RelativeLayout rlUser, android.widget.ImageView ivPhoto, android.widget.TextView tvName, android.widget.TextView tvPhone, com.youth.banner.Banner banner, com.valralix.bsm.common.ui.view.XCollapsingToolbarLayout ctlHomeBar, android.widget.LinearLayout tbHomeTitle, androidx.recyclerview.widget.RecyclerView rvHomeTab, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.llLookElectricity = llLookElectricity;
        this.llMyOrder = llMyOrder;
        this.llMyAppointment = llMyAppointment;
        this.rlUser = rlUser;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.banner = banner;
        this.ctlHomeBar = ctlHomeBar;
        this.tbHomeTitle = tbHomeTitle;
        this.rvHomeTab = rvHomeTab;
        this.viewPager = viewPager;
    }
}
