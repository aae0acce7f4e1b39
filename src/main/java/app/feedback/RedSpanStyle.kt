/*
 * Styling callback that sets a span's foreground color to the color_E34D59 resource.
 */
package app.feedback

import app.concurrent.SpanStyler
import com.valralix.mine.R

data object RedSpanStyle : (SpanStyler) -> Unit {
    override operator fun invoke(styler: SpanStyler) {
        styler.setForegroundColor(R.color.color_E34D59)
    }
}
