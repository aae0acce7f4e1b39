/*
 * Builds the load-more footer as a centred TextView and picks its text by whether the bound status
 * is OrderType.
 */
package loadproxy

import adapter.item.LoadStatus
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh

/**
 * Draws the load-more footer: more rows can be loaded (AppointmentType) or every row is loaded
 * (OrderType).
 */
class ListProxy : IItemProxy {
    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        val tv = TextView(parent.context)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.gravity = Gravity.CENTER
        // 12 dp in pixels: at density 2.0 this gives 24 px above and below; toInt truncates, so
        // density 1.33 gives 15.
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        tv.setPadding(0, padding, 0, padding)
        return CommonVh(tv)
    }

    /**
     * Any status other than OrderType, AppointmentType included, shows the tap-to-load text;
     * payloads are ignored, so each bind rewrites the text.
     */
    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        (holder.itemView as TextView).text = if (data is LoadStatus.OrderType) "没有更多了" else "点击加载更多"
    }
}
