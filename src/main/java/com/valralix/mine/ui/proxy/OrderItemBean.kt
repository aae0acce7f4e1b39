/*
 * Pairs an order entry with a selection flag; rows match by the order's own itemSame and ignore
 * selection.
 */
package com.valralix.mine.ui.proxy

import androidx.annotation.Keep
import com.valralix.bsm.common.model.OrderBean
import item.DiffItem

@Keep
data class OrderItemBean(
    val data: OrderBean.ListDTO,
    val isSelect: Boolean = false,
) : DiffItem {
    override fun itemSame(other: Any): Boolean {
        return other is OrderItemBean && this@OrderItemBean.data.itemSame(other.data)
    }

    override fun contentSame(other: Any): Boolean {
        // Content differs whenever isSelect differs, even if the order data compares as the same.
        return other is OrderItemBean && this@OrderItemBean.isSelect == other.isSelect &&
            this@OrderItemBean.data.contentSame(other.data)
    }

    override fun payloads(other: Any): Any? = null
}
