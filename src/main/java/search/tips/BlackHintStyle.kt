/*
 * Styles a span in the black80 color at 26 dp, converted by dpToPx.
 */
package search.tips

import app.concurrent.SpanStyler
import com.valralix.home.R

val BlackHintStyle: SpanStyler.() -> Unit = {
    setForegroundColor(R.color.black80)
    setAbsoluteSize(dpToPx(26))
}
