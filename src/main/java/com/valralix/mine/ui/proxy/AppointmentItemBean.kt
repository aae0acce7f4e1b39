/*
 * Wraps an appointment entry with a selection flag so a diffing list can match rows by the entry's
 * own identity.
 */
package com.valralix.mine.ui.proxy

import androidx.annotation.Keep
import com.valralix.bsm.common.model.AppointmentBean
import item.DiffItem

@Keep
data class AppointmentItemBean(
    val data: AppointmentBean.ListDTO,
    val isSelect: Boolean = false,
) : DiffItem {
    override fun itemSame(other: Any): Boolean {
        return other is AppointmentItemBean && this@AppointmentItemBean.data.itemSame(other.data)
    }

    override fun contentSame(other: Any): Boolean {
        // Equal data with a flipped isSelect, such as false to true, still counts as changed
        // content.
        return other is AppointmentItemBean && this@AppointmentItemBean.isSelect == other.isSelect &&
            this@AppointmentItemBean.data.contentSame(other.data)
    }

    override fun payloads(other: Any): Any? = null
}
