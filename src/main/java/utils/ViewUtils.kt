package utils

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups of the hand-written bindings. */
object ViewUtils {

    /** The view with this id below [rootView] (not the root itself), or null. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
