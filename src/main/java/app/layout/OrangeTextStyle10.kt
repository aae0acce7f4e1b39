/*
 * Function object that a span builder calls to set color_ED7B2F and the size span.dpToPx returns
 * for 10.
 */
package app.layout

import app.concurrent.SpanStyler
import com.valralix.bsm.common.R

/** color_ED7B2F 颜色、10 号字的样式 */
object OrangeTextStyle10 : (SpanStyler) -> Unit {
    override fun invoke(span: SpanStyler) {
        span.setForegroundColor(R.color.color_ED7B2F)
        span.setAbsoluteSize(span.dpToPx(10))
    }
}
