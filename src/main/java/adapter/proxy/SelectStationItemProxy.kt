/*
 * Binds a station-picker row from item_select_station with the station name and a checkbox image.
 * The checkbox drawable is set at creation, and each bind only updates its selected state.
 */
package adapter.proxy

import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.SelectStationData
import app.util.SelectorDrawables
import viewholder.ProxyRegistry

class SelectStationItemProxy : IItemProxy {
    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        data as SelectStationData
        // This changes the image's selected state instead of hiding the image.
        holder.getImageView(R.id.iv_select).isSelected = data.isSelect
        holder.setText(R.id.tv_name, data.station.name)
    }

    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        val create = ProxyRegistry.createVh(parent, R.layout.item_select_station)
        create.getImageView(R.id.iv_select).setImageDrawable(SelectorDrawables.createCheckboxDrawable())
        return create
    }
}
