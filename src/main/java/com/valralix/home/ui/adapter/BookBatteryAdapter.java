/*
 * Renders each appointment entry into an item_book_battery row: station name, start time after a
 * fixed "appointment time" label, and address. Each value comes straight from the bean's getters,
 * with no formatting or null handling of its own.
 */
package com.valralix.home.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.home.R;

import java.util.List;

public class BookBatteryAdapter extends BaseQuickAdapter<AppointmentBean.ListDTO, BaseViewHolder> {
    public BookBatteryAdapter(List<AppointmentBean.ListDTO> mBookList) {
        super(R.layout.item_book_battery, mBookList);
    }

    @Override
    public void convert(BaseViewHolder holder, AppointmentBean.ListDTO item) {
        holder.setText(R.id.tv_station, item.getStationName());
        holder.setText(R.id.tv_date, "预约时间：" + item.getStartTime());
        holder.setText(R.id.tv_address, item.getAddress());
    }
}
