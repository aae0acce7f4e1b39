/*
 * Produces a new LinkSpan on each invoke and first prepares the styler's TextView. It sets the
 * highlight color and installs LinkMovementMethod, which a TextView needs before ClickableSpan
 * taps reach onClick. Both steps are skipped when textView is null.
 */
package app.concurrent

import android.text.method.LinkMovementMethod
import android.view.View

class LinkSpanFactory(
    val holder: SpanStyler,
    val highlightColor: Int,
    val listener: (view: View) -> Unit,
    val linkColor: Int,
    val underlined: Boolean
) : Function0<LinkSpan> {
    override fun invoke(): LinkSpan {
        holder.textView?.highlightColor = highlightColor
        holder.textView?.movementMethod = LinkMovementMethod.getInstance()
        return LinkSpan(listener, linkColor, holder, underlined)
    }
}
