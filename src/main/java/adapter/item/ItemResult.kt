package adapter.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What a row click reports: the row's item, its view holder and the clicked view. viewHolder and
 * item are the same values under the names some callbacks read.
 */
class ItemResult<T>(
    val data: T,
    val holder: RecyclerView.ViewHolder,
    val view: View,
) {
    val viewHolder: RecyclerView.ViewHolder get() = holder

    val item: T get() = data
}
