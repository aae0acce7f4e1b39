/*
 * Finds where a modal attaches: the android.R.id.content frame of the view's window. It also finds
 * the back dispatcher of the ComponentActivity reached by unwrapping that frame's context through
 * ContextWrapper base contexts.
 */
package modal

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

internal class ModalRootResolver {
    fun resolveHost(view: View): Pair<FrameLayout, OnBackPressedDispatcher> {
        val root = view.rootView.findViewById<FrameLayout>(android.R.id.content)!!
        val activity = run {
            var it: Context? = root.context
            var ac: ComponentActivity? = null
            while (it != null) {
                if (it is ComponentActivity) {
                    ac = it
                    break
                } else if (it is ContextWrapper) it = it.baseContext
                else break
            }
            // A context chain that ends without a ComponentActivity throws here.
            ac ?: throw RuntimeException("view's rootView's context is not ComponentActivity")
        }
        val dispatcher = activity.onBackPressedDispatcher
        return Pair(root, dispatcher)
    }
}
