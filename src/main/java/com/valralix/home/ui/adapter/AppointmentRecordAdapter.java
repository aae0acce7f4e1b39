/*
 * Binds each appointment record to one row: station, start time, address and plate number, plus a
 * status label whose text and colour come from the record's bookStatus string.
 */
package com.valralix.home.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.model.AppointmentBean;
import com.valralix.home.R;

import java.util.List;

public class AppointmentRecordAdapter extends BaseQuickAdapter<AppointmentBean.ListDTO, BaseViewHolder> {
    public AppointmentRecordAdapter(List<AppointmentBean.ListDTO> data) {
        super(R.layout.item_appointment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppointmentBean.ListDTO data) {
        helper.setText(R.id.tv_station, data.getStationName());
        helper.setText(R.id.tv_date, "预约换电时间：" + data.getStartTime());
        helper.setText(R.id.tv_address, data.getAddress());
        helper.setText(R.id.tv_plate_number, "车牌号：" + data.getPlateNumber());

        // getBookStatus must not return null, since a switch on a null String throws
        // NullPointerException. A status not listed here has no default branch, so tv_state keeps
        // whatever text and colour the recycled row last showed.
        switch (data.getBookStatus()) {
            // All three cancel states share one grey label. Grey also marks failure, expiry and
            // "break". Orange marks only "booking", and green marks "booked" and "completed".
            case "cancel":
            case "cancel_unlock":
            case "canceling":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_7F000000)).setText(R.id.tv_state, "预约取消");
                break;
            case "booking":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_ED7B2F)).setText(R.id.tv_state, "预约中");
                break;
            case "booked":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_00A870)).setText(R.id.tv_state, "预约成功");
                break;
            case "failure":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_7F000000)).setText(R.id.tv_state, "预约失败");
                break;
            case "completed":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_00A870)).setText(R.id.tv_state, "已完成");
                break;
            case "expired":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_7F000000)).setText(R.id.tv_state, "预约失效");
                break;
            case "break":
                helper.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_7F000000)).setText(R.id.tv_state, "爽约");
                break;
        }
    }
}
