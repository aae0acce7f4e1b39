/*
 * Maps each station entry to a SelectStationData flagged only at the clicked holder's
 * bindingAdapterPosition, recording that holder item's station as the dialog's selectedItem.
 */
package app.appointment.dialog

import com.valralix.bsm.common.model.StationBean
import com.valralix.mine.ui.proxy.SelectStationData
import adapter.item.ItemResult

class StationPositionMapper(val holder: ItemResult<SelectStationData>, val dialog: StationSelectDialog) :
    (StationBean.ListDTO, Int) -> SelectStationData {
    override fun invoke(data: StationBean.ListDTO, index: Int): SelectStationData {
        // With a holder at position 2, only index 2 is true. NO_POSITION (-1) matches no index.
        val show = index == holder.viewHolder.bindingAdapterPosition
        if (show) {
            dialog.selectedItem = holder.item.station
        }
        return SelectStationData(data, show)
    }
}
