/*
 * Converts dp to whole pixels with MiscUtils.dpToPx and the context from AppContextHolder; the Int
 * overload delegates to the Float one.
 */
package card.inflate

import app.monitor.AppContextHolder
import app.util.MiscUtils

fun toPx(dpValue: Float): Int {
    val context = AppContextHolder.getContext()
    return MiscUtils.dpToPx(context ,dpValue)
}

fun toPx(dpValue: Int): Int {
    return toPx(dpValue.toFloat())
}
