/*
 * Binds one appointment row for a list adapter. onCreateVh inflates item_appointment through
 * ProxyRegistry and gives the row a selector background. onBindVh casts the data to
 * AppointmentItemBean and sets the selection mark and the row's selected state. It then fills in
 * the station, time, address and plate text, and maps the bookStatus string to a state label and
 * text color.
 */
package adapter.proxy

import android.view.View
import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.AppointmentItemBean
import app.util.SelectorDrawables
import viewholder.ProxyRegistry

class AppointmentItemProxy : IItemProxy {
    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        // The cast throws ClassCastException if the adapter sends any other data type to this
        // proxy.
        val itemBean = data as AppointmentItemBean
        val context = holder.itemView.context
        val item = itemBean.data
        // Both the mark visibility and itemView.isSelected are set on every bind, so a recycled
        // holder never keeps the previous row's selection.
        holder.getImageView(R.id.iv_select).visibility = if (itemBean.isSelect) View.VISIBLE else View.GONE
        holder.itemView.isSelected = itemBean.isSelect
        holder.setText(R.id.tv_station, item.stationName)
        holder.setText(R.id.tv_date, "预约换电时间：${item.startTime}")
        holder.setText(R.id.tv_address, item.address)
        holder.setText(R.id.tv_plate_number, "车牌号：${item.plateNumber}")
        // There is no else branch, so any status not listed here leaves tv_state with the text and
        // color from this holder's previous bind.
        when (item.bookStatus) {
            "booking" -> {
                //预约中
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_ED7B2F))
                holder.setText(R.id.tv_state, "预约中")
            }

            "booked" -> {
                //预约成功
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_00A870))
                holder.setText(R.id.tv_state, "预约成功")

            }

            "cancel",
            "cancel_unlock",
            "canceling" -> {
                //预约取消
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_7F000000))
                holder.setText(R.id.tv_state, "预约取消")

            }

            "expired" -> {
                //预约失效
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_7F000000))
                holder.setText(R.id.tv_state, "预约失效")
            }


            "failure" -> {
                //预约失败
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_7F000000))
                holder.setText(R.id.tv_state, "预约失败")
            }

            "completed" -> {
                //已完成
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_00A870))
                holder.setText(R.id.tv_state, "已完成")
            }

            "break" -> {
                //爽约
                holder.setTextColor(R.id.tv_state, context.getColor(R.color.color_7F000000))
                holder.setText(R.id.tv_state, "爽约")
            }
        }

    }

    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        val create = ProxyRegistry.createVh(parent, R.layout.item_appointment)
        // The background is set once here, when the holder is created, not on each bind.
        create.itemView.background = SelectorDrawables.createGradientSelector(0, 1)
        return create
    }
}
