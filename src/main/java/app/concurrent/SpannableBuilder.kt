/*
 * Builds styled text one piece at a time. Each append runs a style lambda on a fresh SpanStyler,
 * appends the text to a single SpannableStringBuilder and applies the collected spans to just that
 * piece. Image spans stored under drawableLeft and drawableRight each get a padding space of their
 * own at the start or end of the piece. Every other cached span covers the whole piece, padding
 * included.
 */
package app.concurrent

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

class SpannableBuilder(val textView: TextView?, val context: Context) {

    companion object {

        @JvmStatic
        fun appendResource(
            spannable: SpannableBuilder,
            resId: Int,
            style: (SpanStyler.() -> Unit)?,
            mask: Int
        ) {
            val str = spannable.context.resources.getString(resId)
            spannable.appendText(str, style)
        }
    }

    private val builder = SpannableStringBuilder()

    /** The text built so far, with its spans. */
    val spannable: SpannableStringBuilder get() = builder

    /**
     * Length of builder so far, kept in step by appendText; it is the start offset of the next
     * piece.
     */
    private var cursor = 0

    fun appendText(
        text: String,
        style: (SpanStyler.() -> Unit)?
    ) {

        val holder = SpanStyler(textView, context)
        style?.invoke(holder)
        val leftImageSpan = holder.styleCache["drawableLeft"]
        val rightImageSpan = holder.styleCache["drawableRight"]
        val start = cursor

        // Example: "ab" with both images at cursor 0 becomes " ab " and cursor moves to 4. Other
        // spans then cover 0..4, the left image 0..1 and the right image 3..4.
        val str = buildString {
            if (leftImageSpan != null) {
                append(" ")
            }
            append(text)
            if (rightImageSpan != null) {
                append(" ")
            }
        }
        builder.append(str)
        cursor += str.length
        // Image spans are left out here, so they cover only their own padding space.
        holder.styleCache.values.toList()
            .filterNot { it == leftImageSpan || it == rightImageSpan }
            .forEach {
                builder.setSpan(it, start, cursor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        if (leftImageSpan != null) {
            builder.setSpan(
                leftImageSpan,
                start,
                start + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (rightImageSpan != null) {
            if (cursor >= 1) {
                builder.setSpan(
                    rightImageSpan,
                    cursor - 1,
                    cursor,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Same as appendText; appendSpanned below also forwards to it unchanged.
     */
    fun append(text: String, style: (SpanStyler.() -> Unit)?) = appendText(text, style)

    fun appendSpanned(
        spanned: String,
        style: (SpanStyler.() -> Unit)?
    ) {
        appendText(spanned, style)
    }

}
