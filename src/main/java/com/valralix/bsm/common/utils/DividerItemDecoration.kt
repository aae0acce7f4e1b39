/*
 * Reserves a strip of height px below each RecyclerView row except the adapter's last item, then
 * paints paint into that strip. getItemOffsets makes the space and onDraw fills it with the same
 * position test, so a line is never drawn where no gap was reserved.
 */
package com.valralix.bsm.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of height px under every row but the last, inset by margin px on both sides.
 */
class DividerItemDecoration : RecyclerView.ItemDecoration() {
    var margin = 0
    var height = 1
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get a bottom offset of height and position 4 gets 0;
        // left, top and right stay 0.
        outRect.set(0, 0, 0, if (position < state.itemCount - 1) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) {
                continue
            }
            val top = child.bottom.toFloat()
            // Padding 16 and margin 10 on a 400 px wide list give x from 26 to 374, drawn from the
            // child's bottom down height px.
            c.drawRect((parent.paddingLeft + margin).toFloat(), top, (parent.width - parent.paddingRight - margin).toFloat(), top + height, paint)
        }
    }
}
