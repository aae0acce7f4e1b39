/*
 * Displays order tabs in which the selected tab, tracked in selectedIndex, is drawn larger, blue,
 * fake-bold and with an underline drawable. The other tabs are small, grey and plain. Clicking a
 * different tab moves the selection and redraws every row.
 */
package com.valralix.home.ui.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;

import java.util.List;

public class OrderTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectedIndex = 0;

    public OrderTabAdapter(List<String> mTabData) {
        super(R.layout.item_order_tab, mTabData);
    }

    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        // Clicking the tab that is already selected does nothing beyond the base click handling,
        // which avoids a full rebind.
        if (selectedIndex == position) return;
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView mTextView = holder.getView(R.id.tv_tab);
        // The paint belongs to this TextView, so fake bold is set explicitly in both branches.
        // Otherwise a recycled row would keep the bold state of the tab it showed before.
        TextPaint mTextPaint = mTextView.getPaint();
        mTextView.setText(item);
        if (selectedIndex == getItemPosition(item)) {
            mTextView.setTextSize(15);
            mTextView.setTextColor(getContext().getColor(R.color.color_4F87F6));
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicate_radius_1_4f81f6);
            mTextPaint.setFakeBoldText(true);
        } else {
            mTextView.setTextSize(12);
            mTextView.setTextColor(getContext().getColor(R.color.color_B1000000));
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTextPaint.setFakeBoldText(false);
        }
    }

}
