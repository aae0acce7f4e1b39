/*
 * Adapts two lists to DiffUtil.Callback: sizes come from the lists, while item identity, content
 * equality and change payloads are delegated to DiffItem methods called on the old element with
 * the new one as argument. Any pair where either element is not a DiffItem counts as different
 * items, so DiffUtil treats it as a removal plus an insertion.
 */
package com.ralveza.commonadapter.diff

import androidx.recyclerview.widget.DiffUtil
import item.DiffItem

/**
 * Takes the new list first and the old list second, so callers must pass them in that order.
 */
class DiffCallback(
    val newList: List<Any?>,
    val oldList: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        val oldData = oldList[oldItem]
        val newData = newList[newItem]
        return if (oldData is DiffItem && newData is DiffItem) {
            oldData.itemSame(newData)
        } else false
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        val oldData = oldList[oldItem]
        val newData = newList[newItem]
        return if (oldData is DiffItem && newData is DiffItem) {
            oldData.contentSame(newData)
        } else {
            false
        }
    }

    override fun getChangePayload(oldItem: Int, newItem: Int): Any? {
        val oldData = oldList[oldItem]
        val newData = newList[newItem]
        return if (oldData is DiffItem && newData is DiffItem) {
            oldData.payloads(newData)
        } else null
    }

}
