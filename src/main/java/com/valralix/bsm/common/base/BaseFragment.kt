package com.valralix.bsm.common.base

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base for the app's fragments: click wiring like BaseActivity's, and the key events that the
 * hosting BaseActivity hands to resumed fragments first.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {

    /** Return true to consume the key before the activity sees it. */
    open fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    open fun setClickListeners(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    /** Ids are looked up in this fragment's view; ids with no view are skipped. */
    open fun setClickListenersByIds(vararg ids: Int) {
        val root = view ?: return
        for (id in ids) {
            root.findViewById<View>(id)?.setOnClickListener(this)
        }
    }

    open fun startActivityTo(cls: Class<*>?) {
        if (cls == null) return
        startActivity(Intent(requireContext(), cls))
    }

    override fun onClick(view: View) {}
}
