/*
 * Styling callback that sets a span's foreground color to the black85 color resource.
 */
package app.feedback

import app.concurrent.SpanStyler
import com.valralix.mine.R

data object Black85SpanStyle : (SpanStyler) -> Unit {
    override operator fun invoke(styler: SpanStyler) {
        styler.setForegroundColor(R.color.black85)
    }
}
