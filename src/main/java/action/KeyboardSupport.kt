package action

import android.view.View

/**
 * Showing and hiding the soft keyboard for a view of the screen.
 */
interface KeyboardSupport {
    fun hideKeyboard(view: View?)

    fun showKeyboard(view: View)

    fun toggleSoftInput(view: View)
}
