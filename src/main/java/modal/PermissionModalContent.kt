/*
 * Builds modal content that renders the parent's tip inside the animation scope. The Modal
 * argument passed to the lambda is not used.
 */
package modal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal fun permissionModalContent(
    parent: PermissionModal,
): @Composable AnimatedVisibilityScope.(Modal) -> Unit = {
    with(parent.tip) {
        Content()
    }
}
