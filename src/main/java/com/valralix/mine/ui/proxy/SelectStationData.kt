/*
 * Holds a station entry and its selection state, matching rows by station identity alone.
 */
package com.valralix.mine.ui.proxy

import androidx.annotation.Keep
import com.valralix.bsm.common.model.StationBean
import item.DiffItem

@Keep
data class SelectStationData(
    val station: StationBean.ListDTO,
    val isSelect: Boolean = false,
) : DiffItem {
    override fun itemSame(other: Any): Boolean {
        return other is SelectStationData && station.itemSame(other.station)
    }

    override fun contentSame(other: Any): Boolean {
        // Selection is compared before the station's content, so a mismatch there skips the
        // station check.
        return other is SelectStationData && isSelect == other.isSelect && this.station.contentSame(other.station)
    }

    override fun payloads(other: Any): Any? {
        return null
    }
}
