/*
 * Marks field labels as required by restyling each TextView's current text in black85 followed by
 * a red asterisk, and exposes a fixed ordered list of feedback types.
 */
package app.feedback

import android.widget.TextView
import app.core.TextViewSpans.setRichText

object FeedbackTypeStyler {

    @JvmStatic
    fun applyFeedbackStyle(vararg tvs: TextView) {
        for (tv in tvs) {
            val text = tv.text.toString()
            setRichText(tv) {
                appendSpanned(text, Black85SpanStyle)
                appendSpanned("*", RedSpanStyle)
            }
        }
    }
    val feedbackTypes: List<FeedbackType> = listOf(
        FeedbackType.SUGGEST,
        FeedbackType.NONE,
        FeedbackType.ALL,
        FeedbackType.COMPLAIN
    )
}
