package card.inflate

/**
 * The dp conversions of DimensionUtils.kt under the object name callers use.
 */
object DimensionUtils {
    fun toPx(dpValue: Int): Int = card.inflate.toPx(dpValue)

    fun toPx(dpValue: Float): Int = card.inflate.toPx(dpValue)
}
