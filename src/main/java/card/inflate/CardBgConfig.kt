/*
 * Holds a card background's elevation, uniform radius and four corner radii as a value object;
 * toString prints them under the GctlCardBg label.
 */
package card.inflate

internal data class CardBgConfig(
    val elevation: Float,
    val radius: Float,
    val radiusTopLeft: Float,
    val radiusTopRight: Float,
    val radiusBottomLeft: Float,
    val radiusBottomRight: Float
) {
    override fun toString(): String =
        "GctlCardBg(elevation=$elevation, radius=$radius, radiusTopLeft=$radiusTopLeft, " +
                "radiusTopRight=$radiusTopRight, radiusBottomLeft=$radiusBottomLeft, " +
                "radiusBottomRight=$radiusBottomRight)"
}
