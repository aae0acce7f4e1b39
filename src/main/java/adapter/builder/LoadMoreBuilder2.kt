package adapter.builder

import adapter.item.ItemClickCallback
import adapter.item.ItemResult
import androidx.recyclerview.widget.RecyclerView

/**
 * The click wiring of one proxy: a callback for the whole row and callbacks for child views by id.
 * attach runs once per created holder; the item is looked up at click time by the holder's
 * binding position.
 */
class LoadMoreBuilder2 {
    var itemClick: ItemClickCallback? = null
    val proxies = LinkedHashMap<Int, ItemClickCallback>()

    fun setOnItemClickListener(callback: ItemClickCallback) {
        itemClick = callback
    }

    fun onItemClick(callback: ItemClickCallback) = setOnItemClickListener(callback)

    fun setResultCallback(callback: ItemClickCallback) = setOnItemClickListener(callback)

    fun attach(holder: RecyclerView.ViewHolder, lookup: (Int) -> Any?) {
        itemClick?.let { callback ->
            holder.itemView.setOnClickListener { view -> dispatch(holder, lookup, view, callback) }
        }
        for ((id, callback) in proxies) {
            holder.itemView.findViewById<android.view.View>(id)
                ?.setOnClickListener { view -> dispatch(holder, lookup, view, callback) }
        }
    }

    private fun dispatch(holder: RecyclerView.ViewHolder, lookup: (Int) -> Any?, view: android.view.View, callback: ItemClickCallback) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        callback.onItemClick(ItemResult(lookup(position), holder, view))
    }
}
