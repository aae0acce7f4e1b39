/*
 * Wraps an AnimModal as a no-argument function that dismisses it.
 */
package modal

/**
 * 手动隐藏Dialog的监听。
 */
internal class DismissAction(private val dialog: AnimModal) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
