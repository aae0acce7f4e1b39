/*
 * An open holder for two nullable, settable references, a quick adapter and an ItemTouchHelper,
 * both null until a caller assigns them.
 */
package app.loadmore

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

open class DragAdapterHelper {

    var adapter: BaseQuickAdapter<*, *>? = null

    fun isDragEnabled(position: Int): Boolean {
        throw NullPointerException()
    }

    fun getViewType(viewHolder: RecyclerView.ViewHolder): Int {
        throw NullPointerException()
    }

    var itemTouchHelper: ItemTouchHelper? = null
}
