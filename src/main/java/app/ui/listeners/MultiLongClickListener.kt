/*
 * Long-press counterpart of MultiClickListener for three row types: binder-based and
 * provider-based quick adapters as kinds 0 and 1, and CommonVh rows backed by a position-to-item
 * function as kind 2. Each constructor sets kind, and onLongClick casts holder, adapter and
 * provider back by it. Only kind 2 can report the press as handled.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveza.commonadapter.base.CommonVh
import callback.ItemLongClickCallback
import adapter.item.ItemResult

/**
 * 多用途长按监听器，按 kind 分派到不同的处理逻辑
 *
 * BaseBinderAdapter
 * BaseProviderMultiAdapter
 * CommonAdapter
 * */
class MultiLongClickListener : View.OnLongClickListener {
    val holder: Any
    val adapter: Any
    /**
     * Holds a binder, an item provider or an ItemLongClickCallback, depending on kind.
     */
    val provider: Any
    val kind: Int

    constructor(holder: BaseViewHolder, adapter: BaseBinderAdapter, provider: com.chad.library.adapter.base.binder.BaseItemBinder<*, *>) {
        kind = 0
        this.holder = holder
        this.adapter = adapter
        this.provider = provider
    }

    constructor(
        holder: BaseViewHolder,
        adapter: BaseProviderMultiAdapter<*>,
        provider: com.chad.library.adapter.base.provider.BaseItemProvider<*>
    ) {
        kind = 1
        this.holder = holder
        this.adapter = adapter
        this.provider = provider
    }

    constructor(holder: CommonVh, adapter: (position: Int) -> Any?, provider: ItemLongClickCallback) {
        kind = 2
        this.holder = holder
        this.adapter = adapter
        this.provider = provider
    }

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val viewHolder = holder as BaseViewHolder
                val baseAdapterByBinder = adapter as BaseBinderAdapter
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // Data lookups run only while the holder has an adapter position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 仅取出条目数据，不做其他处理
                    baseAdapterByBinder.data[bindingAdapterPosition]
                }
                // Kinds 0 and 1 return false whatever the position, which leaves the press
                // unhandled.
                return false
            }

            1 -> {
                val viewHolder = holder as BaseViewHolder
                val baseProviderMultiAdapter = adapter as BaseProviderMultiAdapter<*>
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 仅取出条目数据，不做其他处理
                    baseProviderMultiAdapter.data[bindingAdapterPosition]
                }
                return false
            }

            else -> {
                val viewHolder = holder as CommonVh
                val getItem = adapter as (position: Int) -> Any?
                val itemLongClickCallback = provider as ItemLongClickCallback
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // The callback's onResult decides the return value; NO_POSITION, or a null item
                // from getItem, gives false. Example: a bound row whose item is non-null returns
                // exactly what onResult returns for its ItemResult.
                return if (bindingAdapterPosition != RecyclerView.NO_POSITION) getItem(
                    bindingAdapterPosition
                )?.let {
                    itemLongClickCallback.onResult(ItemResult(it, viewHolder, viewHolder.itemView))
                } ?: false else false
            }
        }
    }
}
