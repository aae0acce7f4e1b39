package com.valralix.bsm.common.model

import androidx.annotation.Keep
import item.DiffItem

/**
 * One page of the booking list (/api/book/note). pageNum and total drive paging: callers keep
 * loading while the rows they hold are fewer than total. A plain class with one no-argument
 * constructor: fastjson (without kotlin-reflect) builds only such Kotlin classes, then fills them by setters.
 */
@Keep
class AppointmentBean {
    var list: List<ListDTO> = ArrayList()
    var pageNum: Int = 0
    var total: Int = 0

    /**
     * Maps every row, in list order, with its index; the index equals the row's position in the
     * returned list. A dialog uses it to wrap rows and mark the selected one.
     */
    fun <T> buildItems(itemPredicate: (ListDTO, Int) -> T): MutableList<T> {
        val items = ArrayList<T>(list.size)
        list.forEachIndexed { index, dto -> items.add(itemPredicate(dto, index)) }
        return items
    }

    /**
     * One booking. bookStatus is a code: booking, booked, cancel, cancel_unlock, canceling,
     * failure, completed, expired or break. startTime is shown as received.
     */
    @Keep
    class ListDTO : DiffItem {
        var bookOrderNo: String = ""
        var bookStatus: String = ""
        var driverName: String = ""
        var plateNumber: String = ""
        var stationName: String = ""
        var address: String = ""
        var batteryCount: Int = 0
        var startTime: String = ""

        /** The booking number identifies a row. */
        override fun itemSame(other: Any): Boolean =
            other is ListDTO && bookOrderNo == other.bookOrderNo

        override fun contentSame(other: Any): Boolean = other is ListDTO && bookOrderNo == other.bookOrderNo &&
            bookStatus == other.bookStatus && startTime == other.startTime && batteryCount == other.batteryCount

        override fun payloads(other: Any): Any? = null
    }
}
