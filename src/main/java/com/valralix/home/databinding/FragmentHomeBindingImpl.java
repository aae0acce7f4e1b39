/*
 * Turns an inflated fragment_home into a FragmentHomeBinding. mapBindings walks root into a
 * fourteen-slot array, with the root refresh layout in slot 0 and the twelve id-tagged views in
 * slots 2 to 13 as listed in sViewsWithIds. The constructor casts those thirteen slots into the
 * base constructor in parameter order, clears the root's tag, stores this binding on the root and
 * marks it dirty. The layout has no variables or observed fields, so each rebind leaves the views
 * alone and only zeroes mDirtyFlags.
 */
package com.valralix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valralix.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots follow the base constructor's parameter order, from ll_look_electricity at 2
        // through view_pager at 13.
        sViewsWithIds.put(R.id.ll_look_electricity, 2);
        sViewsWithIds.put(R.id.ll_my_order, 3);
        sViewsWithIds.put(R.id.ll_my_appointment, 4);
        sViewsWithIds.put(R.id.rl_user, 5);
        sViewsWithIds.put(R.id.iv_photo, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.ctl_home_bar, 10);
        sViewsWithIds.put(R.id.tb_home_title, 11);
        sViewsWithIds.put(R.id.rv_home_tab, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }

    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers indices 0 to 13, the highest slot being view_pager's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot number that does not match its cast throws ClassCastException here, e.g. if slot
        // 9 held something other than a Banner.
        super(bindingComponent, root, 0, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.RelativeLayout) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (com.youth.banner.Banner) bindings[9], (com.valralix.bsm.common.ui.view.XCollapsingToolbarLayout) bindings[10], (android.widget.LinearLayout) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.viewpager.widget.ViewPager) bindings[13]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first invalidateAll sets mDirtyFlags to 1L and requests a rebind, so each new
        // binding is flushed once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run at least once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for fragment_home, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the base constructor was given 0 as the field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind is clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
