/*
 * Forwards a click on a list row, or on a view inside it, to the quick adapter that owns that row,
 * using the holder's current binding position. kind 0 routes to the adapter's item click, and any
 * other value routes to its child-click listener.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 条目点击监听器：kind 为 0 时处理条目点击，否则转发给子控件点击监听
 * */
class AdapterItemClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewHolder = holder
                val baseAdapter = adapter
                val bindingAdapterPosition: Int = viewHolder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to a position, for example while its
                // row is being removed, so the click is dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    baseAdapter.setOnItemClick(v, bindingAdapterPosition)
                }
            }

            else -> {
                val viewHolder = holder
                val baseAdapter = adapter
                val bindingAdapterPosition: Int = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Nothing happens when no child-click listener is set.
                    baseAdapter.onItemChildClickListener?.onItemChildClick(baseAdapter, v, bindingAdapterPosition)
                }
            }
        }

    }
}
