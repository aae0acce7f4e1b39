/*
 * Styles a span in the color_4F87F6 color at 26 dp via dpToPx.
 */
package search.tips

import app.concurrent.SpanStyler
import com.valralix.home.R

val BlueHintStyle: SpanStyler.() -> Unit = {
    setForegroundColor(R.color.color_4F87F6)
    setAbsoluteSize(dpToPx(26))
}
