/*
 * Lists province strings and colours the entry at selectedIndex differently from the rest; -1
 * means no entry is marked.
 */
package com.valralix.bsm.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.R;

import java.util.List;

public class PlateProvinceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedIndex = -1;

    public PlateProvinceAdapter(List<String> data) {
        super(R.layout.item_plate_province, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_province, item);
        // getItemPosition returns the first index of an equal string, so with duplicates only the
        // first position can match. Colours update only when rows are rebound after selectedIndex
        // changes.
        if (selectedIndex == getItemPosition(item)) {
            holder.setTextColor(R.id.tv_province, getContext().getColor(R.color.color_4F87F6));
        } else {
            holder.setTextColor(R.id.tv_province, getContext().getColor(R.color.black80));
        }
    }
}
