/*
 * Adapts a lambda into a Compose DisposableEffectResult, running it when the effect is disposed.
 */
package com.valralix.bsm.common.modal

import androidx.compose.runtime.DisposableEffectResult

class AnimModalDisposableEffect(private val onDispose: () -> Unit) :
    DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
