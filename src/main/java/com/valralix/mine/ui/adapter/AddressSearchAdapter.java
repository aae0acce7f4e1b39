/*
 * Lists Tip suggestions in the shared address search row. Each row shows the name, plus the
 * district joined directly to the address. The divider is hidden on the last row, and the tick
 * shows only at selectedPosition.
 */
package com.valralix.mine.ui.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.mine.R;

import java.util.List;

public class AddressSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    /**
     * -1 ticks no row. Changing it has no visible effect until the rows are rebound.
     */
    public int selectedPosition = -1;

    public AddressSearchAdapter(List<Tip> data) {
        super(R.layout.item_address_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Tip tip) {
        baseViewHolder.setText(R.id.tv_station, tip.getName())
                .setText(R.id.tv_address, tip.getDistrict() + tip.getAddress());
        // The position comes from looking the tip up in the data list, not from the holder.
        int position = getItemPosition(tip);
        baseViewHolder.setVisible(R.id.line, getData().size() - 1 != position);
        baseViewHolder.setVisible(R.id.iv_select, selectedPosition == position);
    }
}
