/*
 * Contract for tip content composed inside an AnimatedVisibilityScope, so implementations can call
 * animateEnterExit.
 */
package modal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * 提示内容
 */
interface TipContent{
    @Composable
    fun AnimatedVisibilityScope.Content()
}
