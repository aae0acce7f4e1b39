/*
 * Binds the team-mine fragment layout. sViewsWithIds places thirty view ids in slots 1 to 30, and
 * mapBindings fills a 31-entry array whose slot 0 is the root SmartRefreshLayout. The private
 * constructor casts every slot to its view type and hands them to FragmentTeamMineBinding in that
 * class's parameter order. Construction ends by marking the binding dirty and requesting a rebind.
 * setVariable takes a TeamMineVM under id 1, and executeBindings clears the dirty flags without
 * touching any view.
 */
package com.valralix.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralix.mine.R;

public class FragmentTeamMineBindingImpl extends FragmentTeamMineBinding {

    /**
     * The constructor indexes the bindings array by these slot numbers: tv_balance is put at 14,
     * so bindings[14] becomes balanceText in the parent. Moving an id to another slot means
     * changing the matching cast index too.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 1);
        sViewsWithIds.put(R.id.iv_has_msg, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_fleet, 5);
        sViewsWithIds.put(R.id.tv_plate, 6);
        sViewsWithIds.put(R.id.iv_service, 7);
        sViewsWithIds.put(R.id.iv_setting, 8);
        sViewsWithIds.put(R.id.rl_wallet, 9);
        sViewsWithIds.put(R.id.tv_wallet_text, 10);
        sViewsWithIds.put(R.id.iv_eye, 11);
        sViewsWithIds.put(R.id.tv_to_wallet, 12);
        sViewsWithIds.put(R.id.ll_balance, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.view_charge, 16);
        sViewsWithIds.put(R.id.tv_service, 17);
        sViewsWithIds.put(R.id.tv_service_money, 18);
        sViewsWithIds.put(R.id.img_electricity, 19);
        sViewsWithIds.put(R.id.tv_electricity, 20);
        sViewsWithIds.put(R.id.tv_electricity_money, 21);
        sViewsWithIds.put(R.id.img_rent, 22);
        sViewsWithIds.put(R.id.tv_rent, 23);
        sViewsWithIds.put(R.id.tv_rent_money, 24);
        sViewsWithIds.put(R.id.img_comprehensive, 25);
        sViewsWithIds.put(R.id.tv_comprehensive, 26);
        sViewsWithIds.put(R.id.tv_comprehensive_money, 27);
        sViewsWithIds.put(R.id.tv_coupon_tet, 28);
        sViewsWithIds.put(R.id.tv_more, 29);
        sViewsWithIds.put(R.id.recycler_view, 30);
    }

    public FragmentTeamMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty ids in slots 1 to 30 plus slot 0 for the root give the array size 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FragmentTeamMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent parameters, not slot order. The first three arguments are slots
        // 25, 19 and 22 (img_comprehensive, img_electricity, img_rent), and slot 0, the root,
        // arrives thirteenth as refreshLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            );
        // The root is reached through the refreshLayout field because it is slot 0; its plain tag
        // is cleared before setRootTag links this binding to the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores a nonzero flag under the lock, so hasPendingBindings returns true from construction
     * until executeBindings runs; the method then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 returns true and any other id returns false. A value that is not a TeamMineVM fails
        // the cast with ClassCastException, while null passes.
        if (1 == variableId) {
            // the view model is accepted but no expression binds to it
            com.valralix.mine.ui.viewmodel.TeamMineVM viewModel = (com.valralix.mine.ui.viewmodel.TeamMineVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags to 0 under the lock, so after a rebind hasPendingBindings answers
     * false and no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
