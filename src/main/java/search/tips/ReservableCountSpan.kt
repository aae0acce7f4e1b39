/*
 * Acts as a function that writes a count line into a SpannableBuilder: a plain label, then
 * available in blue, a black slash, another label and total.
 */
package search.tips

import app.concurrent.SpannableBuilder

class ReservableCountSpan(
    private val available: String,
    private val total: String
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        // Pieces are appended in call order, so moving these lines moves the text.
        builder.appendText("可预约", null)
        builder.appendSpanned(available, BlueHintStyle)
        builder.appendSpanned("/", BlackHintStyle)
        builder.appendText("共", null)
        builder.appendSpanned(total, SecondaryTextStyle)
    }
}
