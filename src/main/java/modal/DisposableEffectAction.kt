/*
 * Adapts two callbacks into a DisposableEffect body. onEnter runs when the effect enters
 * composition, and the returned result runs onDispose when the effect leaves or restarts.
 */
package modal

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * 进入时执行 onEnter，释放时执行 onDispose。
 */
internal class DisposableEffectAction(
    private val onEnter: () -> Unit,
    private val onDispose: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        onEnter()
        return object : DisposableEffectResult {
            override fun dispose() {
                onDispose()
            }
        }
    }
}
