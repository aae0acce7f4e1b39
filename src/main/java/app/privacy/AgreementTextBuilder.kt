package app.privacy

import android.app.Activity
import app.concurrent.SpannableBuilder

class AgreementTextBuilder(val colorRes: Int, val activity: Activity)
    : ((SpannableBuilder) -> Unit) {
    /**
     * Append order forms the sentence: lead text, user agreement link, separator, privacy link,
     * trailing text.
     */
    override fun invoke(spannableBuilder: SpannableBuilder) {
        spannableBuilder.appendResource(R.string.privacy_agreement_before)
        spannableBuilder.appendText(
            spannableBuilder.context.resources.getString(R.string.privacy_agreement_user_agreement),
            UserAgreementSpanBuilder(colorRes, activity)
        )
        // A null styler leaves the separator plain and unclickable.
        spannableBuilder.appendText("和", null)
        spannableBuilder.appendText(
            spannableBuilder.context.resources.getString(R.string.privacy_agreement_privacy),
            PrivacyPolicySpanBuilder(colorRes, activity)
        )
        spannableBuilder.appendResource(R.string.privacy_agreement_after)

    }
}
