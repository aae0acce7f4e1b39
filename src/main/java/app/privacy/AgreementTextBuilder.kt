/*
 * Fills a SpannableBuilder with the agreement sentence in this order: leading resource text, a
 * clickable user-agreement label, a literal connector, a clickable privacy label, then trailing
 * resource text. Each clickable label takes its styling from a span builder whose click opens the
 * matching AgreementDialog on the held activity.
 */
package app.privacy

import android.app.Activity
import app.concurrent.SpannableBuilder
import com.valralix.bsm.R

class AgreementTextBuilder(val colorRes: Int, val activity: Activity)
    : ((SpannableBuilder) -> Unit) {
    override fun invoke(spannableBuilder: SpannableBuilder) {
        SpannableBuilder.appendResource(spannableBuilder, R.string.privacy_agreement_before, null, 0)
        spannableBuilder.appendText(
            spannableBuilder.context.resources.getString(R.string.privacy_agreement_user_agreement),
            UserAgreementSpanBuilder(colorRes, activity)
        )
        spannableBuilder.appendText("和", null)
        spannableBuilder.appendText(
            spannableBuilder.context.resources.getString(R.string.privacy_agreement_privacy),
            PrivacyPolicySpanBuilder(colorRes, activity)
        )
        SpannableBuilder.appendResource(spannableBuilder, R.string.privacy_agreement_after, null, 0)

    }
}
