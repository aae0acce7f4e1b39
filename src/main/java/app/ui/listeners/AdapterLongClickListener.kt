/*
 * Long-press listener for rows of a binder-based or provider-based quick adapter. The constructor
 * used fixes kind to 0 or 1, which tells onLongClick how to cast adapter back. With a valid
 * position it looks up the row's binder or provider and its data item, and it returns false on
 * every path.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 条目长按监听器，始终返回 false
 *
 * BaseBinderAdapter
 * BaseProviderMultiAdapter
 * */
class AdapterLongClickListener : View.OnLongClickListener {

    val holder: BaseViewHolder
    /**
     * Typed as Any because it holds either adapter type; kind says which one.
     */
    val adapter: Any
    val kind: Int

    constructor(holder: BaseViewHolder, adapter: BaseBinderAdapter) {
        kind = 0
        this.holder = holder
        this.adapter = adapter
    }

    constructor(holder: BaseViewHolder, adapter: BaseProviderMultiAdapter<*>) {
        kind = 1
        this.holder = holder
        this.adapter = adapter
    }

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                val viewHolder = holder
                val baseAdapter = adapter as BaseBinderAdapter
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // Lookups run only while the holder still has an adapter position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    baseAdapter.getItemBinder(viewHolder.itemViewType)
                    baseAdapter.data[bindingAdapterPosition]
                }
                // Returning false reports the long press as not handled.
                return false
            }
            else -> {
                val viewHolder = holder
                val baseAdapter = adapter as BaseProviderMultiAdapter<*>
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 该类型必须已注册 provider
                    baseAdapter.getItemProvider(viewHolder.itemViewType) as com.chad.library.adapter.base.provider.BaseItemProvider<*>
                    baseAdapter.data[bindingAdapterPosition]
                }
                return false
            }
        }
    }
}
