/*
 * Holds at most one span per kind (click, absolute size, foreground color) in styleCache, keyed by
 * fixed strings. Each setter hands cacheStyle a factory that is invoked only if that kind is not
 * cached yet.
 */
package app.concurrent

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * 👽提供一个简单容器来装载Span，
 * 并支持ForegroundColorSpan等多种颜色，支持点击事件
 *
 * @property textView TextView?
 * @property context Context
 * @property styleCache HashMap<String, CharacterStyle>
 */
class SpanStyler(val textView: TextView?, val context: Context) {

    val styleCache = hashMapOf<String, CharacterStyle>()

    fun setClickSpan(
        color: Int = textView?.paint?.linkColor
            ?: context.resources.getColor(android.R.color.transparent),
        pressedColor: Int = context.resources.getColor(android.R.color.transparent),
        isUnderline: Boolean = true,
        onClick: (View) -> Unit
    ) = cacheStyle(
        "onClick", LinkSpanFactory(
            this,
            pressedColor,
            onClick,
            color,
            isUnderline
        )
    )

    fun setAbsoluteSize(size: Int) = cacheStyle("absoluteSize", AbsoluteSizeFactory(size))

    /**
     * The first call per key wins: setAbsoluteSize(12) followed by setAbsoluteSize(20) keeps the
     * 12-pixel span and never runs the second factory.
     */
    fun cacheStyle(key: String, newStyle: () -> CharacterStyle) {
        if (styleCache[key] == null) {
            styleCache[key] = newStyle()
        }
    }

    fun setForegroundColor(@ColorRes color: Int) = cacheStyle(
        "foreground",
        { ForegroundColorSpan(context.resources.getColor(color)) })

    class AbsoluteSizeFactory(private val absoluteSize: Int) :
        () -> AbsoluteSizeSpan {

        override fun invoke(): AbsoluteSizeSpan =
            AbsoluteSizeSpan(absoluteSize)

    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: density 2.75 and 10 dp
     * give 27.5 + 0.5 = 28.
     */
    fun dpToPx(dp: Int) = (context.resources.displayMetrics.density * dp + 0.5).toInt()
}
