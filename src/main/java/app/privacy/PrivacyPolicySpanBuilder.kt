/*
 * Styles a span as clickable in colorRes without underline, and clicks open the privacy dialog
 * through PrivacyPolicyClickListener.
 */
package app.privacy

import android.app.Activity
import app.concurrent.SpanStyler

class PrivacyPolicySpanBuilder(val colorRes: Int, val activity: Activity) : ((SpanStyler) -> Unit) {

    override fun invoke(spanStyler: SpanStyler) {
        spanStyler.setClickSpan(
            colorRes,
            isUnderline = false,
            onClick = PrivacyPolicyClickListener(activity),
        )
    }

}
