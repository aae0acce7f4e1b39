/*
 * Styles a span with the same color and size as BlackHintStyle.
 */
package search.tips

import app.concurrent.SpanStyler
import com.valralix.home.R

val SecondaryTextStyle: SpanStyler.() -> Unit = {
    setForegroundColor(R.color.black80)
    setAbsoluteSize(dpToPx(26))
}
