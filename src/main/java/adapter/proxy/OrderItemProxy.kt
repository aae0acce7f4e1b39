/*
 * Binds a charging-order row. It shows the selection state, the station, the amount split into
 * integer and decimal views, the date, driver, plate and energy used. It then sets a
 * payment-status label and shows either separate electricity and service fee lines or a single
 * package fee line, depending on chargeType. onCreateVh inflates item_order with a selector
 * background.
 */
package adapter.proxy

import android.view.View
import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.OrderItemBean
import app.layout.ChargeTextFormatter
import app.util.CommonUtils
import app.util.SelectorDrawables
import viewholder.ProxyRegistry

class OrderItemProxy : IItemProxy {
    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        data as OrderItemBean
        holder.getImageView(R.id.iv_select).visibility = if (data.isSelect) View.VISIBLE else View.GONE
        holder.itemView.isSelected = data.isSelect
        val item = data.data
        val context = holder.itemView.context
        // The pair goes to two views: a pair such as first "12", second "50" displays as "12." in
        // tv_money_int and "50" in tv_money_decimal.
        val splitDecimal = CommonUtils.splitDecimal(item.money)

        holder.setText(R.id.tv_station, item.stationName)
        holder.setText(R.id.tv_money_int, "${splitDecimal.first}.")
        holder.setText(R.id.tv_money_decimal, splitDecimal.second)
        holder.setText(R.id.tv_date, item.st)
        holder.setText(R.id.tv_name, CommonUtils.emptyIfNull(item.driver))
        holder.setText(R.id.tv_plate_number, CommonUtils.emptyIfNull(item.plateNumber))
        holder.setText(R.id.tv_use_electricity, "电量${CommonUtils.formatTwoDecimals(item.elect)} kWh")
        // These three views are fetched once so the chargeType branch can toggle their visibility
        // and text.
        val tvServiceCharge = holder.getTextView(R.id.tv_service_charge)
        val tvElectricCharge = holder.getTextView(R.id.tv_electric_charge)
        val tvPackingCharge = holder.getTextView(R.id.tv_packing_charge)

        // Only the codes "0", "1" and "2" are mapped. Any other value leaves tv_state as it was on
        // this holder's last bind.
        when (item.paymentStatus) {
            "0" -> {
                //未支付
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_ED7B2F))
                holder.setText(R.id.tv_state, "未支付")
            }

            "1" -> {
                //已支付
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_00A870))
                holder.setText(R.id.tv_state, "已支付")

            }

            "2" -> {
                //部分支付
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_ED7B2F))
                holder.setText(R.id.tv_state, "部分支付")
            }
        }

        // For "fixed", each fee line gets an unpaid suffix unless its own pay flag equals 1. For
        // example, electMoneyPay 1 with serviceMoneyPay 0 marks only the service fee as unpaid.
        when (item.chargeType) {
            "fixed" -> {
                //固定换电
                tvServiceCharge.visibility = View.VISIBLE
                tvElectricCharge.visibility = View.VISIBLE
                tvPackingCharge.visibility = View.GONE
                ChargeTextFormatter.applyChargeText(
                    tvElectricCharge, "电费", CommonUtils.formatTwoDecimals(item.electMoney), if (item.electMoneyPay == 1) "" else "未支付"
                )
                ChargeTextFormatter.applyChargeText(
                    tvServiceCharge, "服务费", CommonUtils.formatTwoDecimals(item.serviceMoney), if (item.serviceMoneyPay == 1) "" else "未支付"
                )

            }

            "comp" -> {
                //打包换电
                tvServiceCharge.visibility = View.GONE
                tvElectricCharge.visibility = View.GONE
                tvPackingCharge.visibility = View.VISIBLE
                // The package fee has no pay flag of its own, so it checks the overall
                // paymentStatus. Partial payment ("2") still shows it as unpaid.
                ChargeTextFormatter.applyChargeText(
                    tvPackingCharge, "打包费", CommonUtils.formatTwoDecimals(item.compositeMoney), if (item.paymentStatus == "1") "" else "未支付"
                )
            }
        }
    }

    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        val create = ProxyRegistry.createVh(parent, R.layout.item_order)
        create.itemView.background = SelectorDrawables.createGradientSelector(0, 1)
        return create
    }
}
