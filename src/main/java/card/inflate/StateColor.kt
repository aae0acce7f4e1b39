/*
 * Pairs a state set with a colour resource id for one ColorStateList entry.
 */
package card.inflate

import androidx.annotation.ColorRes

internal data class StateColor(val states: IntArray, @ColorRes val color: Int) {
    override fun toString(): String = "Data(states=${states.contentToString()}, color=$color)"
}
