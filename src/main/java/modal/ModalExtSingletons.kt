/*
 * Two identical container lambdas that just invoke the wrapped composable and add no surrounding
 * layout.
 */
package modal

import androidx.compose.runtime.Composable

object ModalExtSingletons {

    @JvmField
    val ModalExtFunc1: @Composable (@Composable () -> Unit) -> Unit = { func -> func() }

    @JvmField
    val ModalExtFunc2: @Composable (@Composable () -> Unit) -> Unit = { func -> func() }

}
