/*
 * Lists location tips, each with its name and its district joined directly to its address, and
 * hides the divider under the last row.
 */
package com.valralix.home.ui.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;

import java.util.List;

public class SearchPositionAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public SearchPositionAdapter(List<Tip> mTipList) {
        super(R.layout.item_search_position, mTipList);
    }


    @Override
    public void convert(BaseViewHolder holder, Tip item) {
        holder.setText(R.id.tv_station, item.getName())
                .setText(R.id.tv_address, item.getDistrict() + item.getAddress());
        // The divider is hidden only on the row whose position equals the last index, for example
        // position 4 in a list of 5.
        holder.setVisible(R.id.line, getData().size() - 1 != getItemPosition(item));
    }

}
