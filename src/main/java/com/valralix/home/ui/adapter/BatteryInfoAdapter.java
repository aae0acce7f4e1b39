/*
 * Binds each charger's battery to one row: id, charge percentage, remaining charge time, capacity
 * in kWh, and a background and state label chosen from the chargeStatus code. The appointment time
 * and state views are hidden on every row.
 */
package com.valralix.home.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.home.R;
import com.valralix.home.model.BatteryInfoBean;

import java.util.List;

public class BatteryInfoAdapter extends BaseQuickAdapter<BatteryInfoBean.ChargerInfoListDTO, BaseViewHolder> {
    public BatteryInfoAdapter(List<BatteryInfoBean.ChargerInfoListDTO> data) {
        super(R.layout.item_battery_info, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BatteryInfoBean.ChargerInfoListDTO data) {
        // Remaining time arrives in minutes and is shown as hours and minutes: 135 becomes
        // "2小时15分", and 45 becomes "0小时45分".
        int min = data.getRemainChargeTime();
        helper.setText(R.id.tv_code, data.getBatteryId())
                .setText(R.id.tv_soc, data.getSoc() + "%")
                .setText(R.id.tv_remainder, (min / 60) + "小时" + (min % 60) + "分")
                .setText(R.id.tv_capacity, data.getBatteryCapacity() + "kWh")
                .setGone(R.id.tv_appointment_time, true)
                .setGone(R.id.tv_appointment_state, true);

        String chargeStatus = data.getChargeStatus();
        // A null status, or a code outside "1" to "5", sets neither background nor state text, so
        // the recycled row keeps its previous ones.
        if (chargeStatus != null) {
            switch (chargeStatus) {
                // Codes 1, 4 and 5 share the bg_not_enable background and differ only in label.
                // Code 2 uses bg_charge, and code 3 uses bg_appointment.
                case "1": // 待机
                    helper.setBackgroundResource(R.id.rl_parent, R.mipmap.bg_not_enable)
                            .setText(R.id.tv_change_state, "待机");
                    break;
                case "2": // 充电中
                    helper.setBackgroundResource(R.id.rl_parent, R.mipmap.bg_charge)
                            .setText(R.id.tv_change_state, "充电中…");
                    break;
                case "3": // 充电完成
                    helper.setBackgroundResource(R.id.rl_parent, R.mipmap.bg_appointment)
                            .setText(R.id.tv_change_state, "充电完成");
                    break;
                case "4": // 故障
                    helper.setBackgroundResource(R.id.rl_parent, R.mipmap.bg_not_enable)
                            .setText(R.id.tv_change_state, "故障");
                    break;
                case "5": // 离线
                    helper.setBackgroundResource(R.id.rl_parent, R.mipmap.bg_not_enable)
                            .setText(R.id.tv_change_state, "离线");
                    break;
            }
        }
    }
}
