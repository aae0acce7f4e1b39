package com.valralix.bsm.common.model

import androidx.annotation.Keep
import item.DiffItem

/**
 * One page of swap orders (/api/book/orders). A plain class with one no-argument constructor:
 * fastjson (without kotlin-reflect) builds only such Kotlin classes, then fills them by setters.
 */
@Keep
class OrderBean {
    var list: List<ListDTO> = ArrayList()
    var pageNum: Int = 0
    var total: Int = 0

    /**
     * Maps every order, in list order, with its index; the index equals the item's position in
     * the returned list.
     */
    fun <T> mapOrderItems(itemPredicate: (ListDTO, Int) -> T): MutableList<T> {
        val items = ArrayList<T>(list.size)
        list.forEachIndexed { index, dto -> items.add(itemPredicate(dto, index)) }
        return items
    }

    /**
     * One order. osn is the order number; st the swap time as shown. paymentStatus is "0"
     * unpaid, "1" paid, "2" partly paid. chargeType "comp" bills one packaged sum
     * (compositeMoney), "fixed" bills electricity and service apart, each with its own pay flag
     * (1 = paid). Amounts are yuan, elect is kWh.
     */
    @Keep
    data class ListDTO(
        var osn: String = "",
        var stationName: String = "",
        var st: String = "",
        var driver: String = "",
        var plateNumber: String = "",
        var elect: Double = 0.0,
        var money: Double = 0.0,
        var paymentStatus: String = "",
        var chargeType: String = "",
        var compositeMoney: Double = 0.0,
        var electMoney: Double = 0.0,
        var electMoneyPay: Int = 0,
        var serviceMoney: Double = 0.0,
        var serviceMoneyPay: Int = 0,
    ) : DiffItem {
        /** The order number identifies a row. */
        override fun itemSame(other: Any): Boolean = other is ListDTO && osn == other.osn

        override fun contentSame(other: Any): Boolean = other is ListDTO && this == other

        override fun payloads(other: Any): Any? = null
    }
}
