package com.valralix.bsm.common.model

import androidx.annotation.Keep
import item.DiffItem

/**
 * Every swap station (/api/powerStation/all), used by the station search and the station picker.
 */
@Keep
class StationBean {
    /** A plain property, as in AppointmentBean: fastjson fills a Kotlin constructor's list with JSONObjects. */
    var list: List<ListDTO> = ArrayList()

    /**
     * Maps every station, in list order, with its index; the index equals the item's position in
     * the returned list.
     */
    fun <T> mapStationItems(transform: (ListDTO, Int) -> T): MutableList<T> {
        val items = ArrayList<T>(list.size)
        list.forEachIndexed { index, dto -> items.add(transform(dto, index)) }
        return items
    }

    /**
     * One station: number is its code, name what is shown. inputText is not sent by the server:
     * the search screen stores the typed text on each match so the row can colour it.
     */
    @Keep
    data class ListDTO(
        var number: String = "",
        var name: String = "",
        var inputText: String = "",
    ) : DiffItem {
        /** The station number identifies a row. */
        override fun itemSame(other: Any): Boolean = other is ListDTO && number == other.number

        /** The typed search text is not content. */
        override fun contentSame(other: Any): Boolean =
            other is ListDTO && number == other.number && name == other.name

        override fun payloads(other: Any): Any? = null
    }
}
