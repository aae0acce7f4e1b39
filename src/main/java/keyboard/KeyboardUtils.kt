/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager, taking the context
 * from the caller or else from the view. Each method does nothing when it lacks what it needs;
 * hide, show and toggle only forward to the longer-named methods.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers. Without a view, hiding uses the window of the activity behind the
 * context.
 */
object KeyboardUtils {
    private fun manager(context: Context?, view: View?): InputMethodManager? {
        // With neither a context nor a view there is no service to ask, so null makes the caller
        // skip its call.
        val ctx = context ?: view?.context ?: return null
        return ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        // The view's window token comes first; without a view the context must be an activity,
        // whose decor view gives the token, else nothing is hidden.
        val token = view?.windowToken ?: (context as? Activity)?.window?.decorView?.windowToken ?: return
        manager(context, view)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (view == null) return
        // The view takes focus first so that it is the view the keyboard is shown for.
        view.requestFocus()
        manager(context, view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun toggleSoftInput(context: Context?, view: View?) {
        // Flags 0 toggle the keyboard whether or not a view is given.
        view?.requestFocus()
        @Suppress("DEPRECATION")
        manager(context, view)?.toggleSoftInput(0, 0)
    }

    @JvmStatic
    fun hide(context: Context?, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun show(context: Context?, view: View?) = showKeyboard(context, view)

    @JvmStatic
    fun toggle(context: Context?, view: View?) = toggleSoftInput(context, view)
}
