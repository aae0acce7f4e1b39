/*
 * Fills a SpannableBuilder made for the view through the given block, then sets its spannable as
 * the view's text.
 */
package app.core

import android.widget.TextView
import app.concurrent.SpannableBuilder

object TextViewSpans {

    /**
     * 用 [SpannableBuilder] 构建富文本并设置到 [view] 上。
     */
    @JvmStatic
    fun setRichText(view: TextView, init: SpannableBuilder.() -> Unit) {
        val builder = SpannableBuilder(view, view.context)
        builder.init()
        view.text = builder.spannable
    }
}
