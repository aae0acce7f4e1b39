/*
 * Wraps a map search tip as a diffable list item: the same poiID means the same item, and equal
 * district, address and name mean unchanged content.
 */
package com.valralix.home.proxy

import androidx.annotation.Keep
import com.amap.api.services.help.Tip
import item.DiffItem

class SearchItemProxy {
    @Keep data class Item(val data: Tip, val divider: Boolean = true) : DiffItem {
        /**
         * The divider is not compared, so a change to it alone still counts as the same content.
         */
        override fun contentSame(other: Any): Boolean {
            return if (other is Item)
                data.run { district == other.data.district && address == other.data.address && name == other.data.name }
            else false
        }
        override fun itemSame(other: Any): Boolean {
            return if (other is Item) data.poiID == other.data.poiID else false
        }
        override fun payloads(other: Any): Any? {
            return null
        }
    }
}
