/*
 * Function object that a span builder calls to set black60 color and the size span.dpToPx returns
 * for 12.
 */
package app.layout

import app.concurrent.SpanStyler
import com.valralix.bsm.common.R

/** black60 颜色、12 号字的样式 */
object BlackTextStyle12 : (SpanStyler) -> Unit {
    override fun invoke(span: SpanStyler) {
        span.setForegroundColor(R.color.black60)
        span.setAbsoluteSize(span.dpToPx(12))
    }
}
