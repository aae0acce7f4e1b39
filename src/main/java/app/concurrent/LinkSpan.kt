/*
 * A clickable text span that passes taps to listener and draws its text in linkColor, underlined
 * only when underlined is true.
 */
package app.concurrent

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    val listener: (view: View) -> Unit, val linkColor: Int, val holder: SpanStyler,
    val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.invoke(widget)
    }

    @SuppressLint("ResourceType")
    override fun updateDrawState(ds: TextPaint) {
        val value = linkColor
        val textView = holder.textView
        ds.color = when (value == textView?.paint?.linkColor) {
            true -> value
            else -> linkColor
        }
        // Replaces ClickableSpan's default underline with the given flag.
        ds.isUnderlineText = underlined
    }
}
