/*
 * Lists bookable time periods and lets at most one be marked selected. A period is selectable only
 * if its remaining block count is at least availableBlocks; any other period is drawn grey. The
 * selection flag lives on each item. convert reads it back into selectedPosition and enables the
 * dialog's confirm button, and setAvailableBlocks clears it when the required count rises past
 * what the selected period has.
 */
package com.valralix.home.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;
import com.valralix.home.model.AppointmentTimeBean;

import app.dialog.AppointmentTimeDialog;

import java.util.List;

public class AppointmentTimeAdapter extends BaseQuickAdapter<AppointmentTimeBean.PeriodsDTO, BaseViewHolder> {
    /**
     * The interface declares no methods. The adapter casts the listener to AppointmentTimeDialog
     * to reach its confirmButton, so any non-null listener must be that dialog or the cast throws
     * ClassCastException.
     */
    public interface ItemSelectListener {
    }

    /**
     * 存放选中的是哪个item
     */
    public int selectedPosition = -1;
    /**
     * availableBlocks is the minimum remaining count a period needs to be selectable: with 3
     * required, a period showing 2 left is greyed out.
     */
    public int availableBlocks;
    public final ItemSelectListener listener;

    public AppointmentTimeAdapter(List<AppointmentTimeBean.PeriodsDTO> data, int availableBlocks, ItemSelectListener listener) {
        super(R.layout.item_appointment_time, data);
        this.availableBlocks = availableBlocks;
        this.listener = listener;
    }

    /**
     * If the selected period now has fewer blocks than value, it is deselected, selectedPosition
     * resets to -1 and confirm is disabled. For example, with value 4 and 3 left, the period is
     * deselected; with 4 left it stays selected.
     */
    public void setAvailableBlocks(int value) {
        this.availableBlocks = value;
        if (selectedPosition != -1) {
            AppointmentTimeBean.PeriodsDTO item = getItem(selectedPosition);
            if (item.getAvailableBlocksNumber() < value) {
                item.setSelect(false);
                selectedPosition = -1;
                if (this.listener != null) {
                    ((AppointmentTimeDialog) this.listener).confirmButton.setEnabled(false);
                }
            }
        }
        // The full redraw re-greys or re-enables every row against the new value.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppointmentTimeBean.PeriodsDTO data) {
        String splitAgo = data.getPeriod();
        // A period like "08:00-09:00" shows "08:00" as start and "09:00" with the latest-arrival
        // note as end. Text with no "-" leaves both time views as the recycled row had them, and
        // with extra dashes only the first two pieces are used.
        if (splitAgo.contains("-")) {
            String[] split = splitAgo.split("-");
            helper.setText(R.id.tv_start_time, "·   " + split[0])
                    .setText(R.id.tv_end_time, "·   " + split[1] + "  最晚到达");
        }
        helper.setText(R.id.tv_count, "（剩余" + data.getAvailableBlocksNumber() + "块）");

        if (data.getAvailableBlocksNumber() >= availableBlocks) {
            // selectedPosition is learned here, while binding the row whose item is flagged,
            // rather than at click time. A flagged period that falls short of availableBlocks
            // takes the grey branch and is neither recorded nor enables confirm.
            if (data.isSelect()) {
                this.selectedPosition = getItemPosition(data);
                helper.setTextColor(R.id.tv_start_time, getContext().getColor(R.color.color_4F87F6))
                        .setTextColor(R.id.tv_end_time, getContext().getColor(R.color.color_4F87F6))
                        .setTextColor(R.id.tv_count, getContext().getColor(R.color.color_4F87F6))
                        .setBackgroundResource(R.id.rl_parent, R.drawable.shape_time_bg_select)
                        .setVisible(R.id.iv_select, true);
                if (this.listener != null) {
                    ((AppointmentTimeDialog) this.listener).confirmButton.setEnabled(true);
                }
            } else {
                helper.setTextColor(R.id.tv_start_time, getContext().getColor(R.color.black70))
                        .setTextColor(R.id.tv_end_time, getContext().getColor(R.color.black70))
                        .setTextColor(R.id.tv_count, getContext().getColor(R.color.black70))
                        .setBackgroundResource(R.id.rl_parent, R.drawable.shape_time_bg_normal)
                        .setVisible(R.id.iv_select, false);
            }
        } else {
            helper.setTextColor(R.id.tv_start_time, getContext().getColor(R.color.black30))
                    .setTextColor(R.id.tv_end_time, getContext().getColor(R.color.black30))
                    .setTextColor(R.id.tv_count, getContext().getColor(R.color.black30))
                    .setBackgroundResource(R.id.rl_parent, R.drawable.shape_time_bg_normal)
                    .setVisible(R.id.iv_select, false);
        }
    }

}
