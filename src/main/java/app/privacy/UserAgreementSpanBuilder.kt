/*
 * Styles a span as clickable in colorRes without underline, and clicks are handled by
 * UserAgreementClickListener on the held activity.
 */
package app.privacy

import android.app.Activity
import app.concurrent.SpanStyler

class UserAgreementSpanBuilder(val colorRes: Int, val activity: Activity) : ((SpanStyler) -> Unit) {
    override fun invoke(spanStyler: SpanStyler) {
        spanStyler.setClickSpan(
            colorRes,
            isUnderline = false,
            onClick = UserAgreementClickListener(activity),
        )
    }
}
