/*
 * Shows a list of text tabs in which one tab, tracked by selectedIndex, is drawn larger with an
 * indicator drawable beneath it. A click moves that index and redraws every row.
 */
package com.valralix.home.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Position of the highlighted tab, starting at the first. convert reads it at bind time, so
     * setting it from outside only takes effect after the rows are rebound.
     */
    public int selectedIndex = 0;

    public HomeTabAdapter(List<String> mPublicizeData) {
        super(R.layout.item_publicize_tab, mPublicizeData);
    }

    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        // Clicking the tab that is already selected skips the full redraw. The base click handling
        // has already run in either case.
        if (selectedIndex == position) return;
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView mTextView = holder.getView(R.id.tv_tab);
        mTextView.setText(item);
        // The selection is matched against the item's position in the data. Both branches set size
        // and drawable, so a recycled row that was previously selected is reset.
        if (selectedIndex == getItemPosition(item)) {
            mTextView.setTextSize(16);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicate_radius_3_4f81f6);
        } else {
            mTextView.setTextSize(12);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

}
