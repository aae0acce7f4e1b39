/*
 * Renders each order in an item_order row: station, amount split across integer and decimal views,
 * time, driver, plate, energy used, a coloured payment state and a fee breakdown. The charge type
 * decides the fee block. A composite order shows a single packing fee line. A fixed order shows
 * separate electricity and service fee lines, each tagged unpaid unless its own pay flag is 1.
 */
package com.valralix.home.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valralix.bsm.common.model.OrderBean;
import com.valralix.home.R;

import app.layout.ChargeTextFormatter;

import java.util.List;

import pair.DecimalParts;

import app.util.CommonUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.ListDTO, BaseViewHolder> {

    public OrderAdapter(List<OrderBean.ListDTO> mOrderList) {
        super(R.layout.item_order, mOrderList);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderBean.ListDTO item) {
        // The amount is split so the integer part, with a trailing dot, and the decimal part can
        // go into two separate views. CommonUtils.splitDecimal decides exactly where the split
        // falls.
        DecimalParts parts = CommonUtils.splitDecimal(item.getMoney());
        holder.setText(R.id.tv_station, item.getStationName())
                .setText(R.id.tv_money_int, (String) parts.integerPart + ".")
                .setText(R.id.tv_money_decimal, (String) parts.decimalPart)
                .setText(R.id.tv_date, item.getSt())
                .setText(R.id.tv_name, CommonUtils.emptyIfNull(item.getDriver()))
                .setText(R.id.tv_plate_number, CommonUtils.emptyIfNull(item.getPlateNumber()))
                .setText(R.id.tv_use_electricity, "电量" + CommonUtils.formatTwoDecimals(item.getElect()) + " kWh");
        AppCompatTextView mServiceTextView = holder.getView(R.id.tv_service_charge);
        AppCompatTextView mElectricTextView = holder.getView(R.id.tv_electric_charge);
        AppCompatTextView mPackingTextView = holder.getView(R.id.tv_packing_charge);
        // Payment codes map to labels: "0" unpaid and "2" partly paid, both orange, and "1" paid,
        // green. Any other code leaves tv_state with the text and colour it had from its last
        // bind.
        switch (item.getPaymentStatus()) {
            case "0":
                holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_ED7B2F))
                        .setText(R.id.tv_state, "未支付");
                break;
            case "1":
                holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_00A870))
                        .setText(R.id.tv_state, "已支付");
                break;
            case "2":
                holder.setTextColor(R.id.tv_state, getContext().getColor(R.color.color_ED7B2F))
                        .setText(R.id.tv_state, "部分支付");
                break;
        }

        // A null or unrecognised charge type touches none of the three fee views. Their visibility
        // and text stay as the layout or the row's previous item left them.
        String chargeType = item.getChargeType();
        if (chargeType != null) {
            switch (chargeType) {
                case "comp":
                    mServiceTextView.setVisibility(View.GONE);
                    mElectricTextView.setVisibility(View.GONE);
                    mPackingTextView.setVisibility(View.VISIBLE);
                    // For composite orders the unpaid tag follows the whole order's payment
                    // status. The tag is left empty only when that status is "1".
                    ChargeTextFormatter.applyChargeText(mPackingTextView,
                            "打包费",
                            CommonUtils.formatTwoDecimals(item.getCompositeMoney()),
                            item.getPaymentStatus().equals("1") ? "" : "未支付");
                    break;
                case "fixed":
                    mServiceTextView.setVisibility(View.VISIBLE);
                    mElectricTextView.setVisibility(View.VISIBLE);
                    mPackingTextView.setVisibility(View.GONE);
                    // Electricity and service fees carry separate pay flags. A partly paid order
                    // can therefore show one fee tagged unpaid and the other with no tag.
                    ChargeTextFormatter.applyChargeText(mElectricTextView,
                            "电费",
                            CommonUtils.formatTwoDecimals(item.getElectMoney()),
                            item.getElectMoneyPay() == 1 ? "" : "未支付");
                    ChargeTextFormatter.applyChargeText(mServiceTextView,
                            "服务费",
                            CommonUtils.formatTwoDecimals(item.getServiceMoney()),
                            item.getServiceMoneyPay() == 1 ? "" : "未支付");
                    break;
            }
        }

    }
}
