/*
 * Renders a placeholder status row as one centred TextView whose text, top drawable and padding
 * come from an EmptyItem. Data that is not an EmptyItem, directly or inside a StationType, falls
 * back to empty text, no image and no padding.
 */
package placeholder

import adapter.item.LoadStatus
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh

/**
 * Draws a placeholder status row: the EmptyItem's text over its image, with its spacing above and
 * below.
 */
class SingleProxy : IItemProxy {

    /**
     * Gaps in pixels, applied as top and bottom padding; both zero by default.
     */
    data class Spacing(val topSpacing: Int = 0, val bottomSpacing: Int = 0)

    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        val tv = TextView(parent.context)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.gravity = Gravity.CENTER
        return CommonVh(tv)
    }

    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        // A StationType is unwrapped to its data first; a StationType holding an EmptyItem shows
        // that item, while a bare String gives EmptyItem().
        val item = ((data as? LoadStatus.StationType)?.data ?: data) as? EmptyItem ?: EmptyItem()
        val tv = holder.itemView as TextView
        tv.text = item.text
        // An image of -1 becomes 0, which sets no top drawable.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, if (item.image != -1) item.image else 0, 0, 0)
        val spacing = item.spacing as? Spacing ?: Spacing()
        tv.setPadding(0, spacing.topSpacing, 0, spacing.bottomSpacing)
    }
}
