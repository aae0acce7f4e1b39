/*
 * Lists PoiItem results in the address search row layout. Each row shows the title, plus the area
 * name joined directly to the snippet. The divider is hidden on the last row, and the tick shows
 * only on the row at selectedPosition.
 */
package com.valralix.mine.ui.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.mine.R;

import java.util.List;

public class AddressRoundAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * -1 leaves every row unticked. The tick is applied in convert, so a new value only shows once
     * rows are rebound.
     */
    public int selectedPosition = -1;

    public AddressRoundAdapter(List<PoiItem> data) {
        super(R.layout.item_address_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PoiItem item) {
        baseViewHolder.setText(R.id.tv_station, item.getTitle())
                .setText(R.id.tv_address, item.getAdName() + item.getSnippet());
        int position = getItemPosition(item);
        // The divider is visible on every row except the last; a single-item list shows none.
        baseViewHolder.setVisible(R.id.line, getData().size() - 1 != position);
        baseViewHolder.setVisible(R.id.iv_select, selectedPosition == position);
    }
}
