package action

import android.view.View

/**
 * A screen that handles its own clicks: the views (or the ids of views) passed here report to
 * its onClick.
 */
interface ClickSupport : View.OnClickListener {
    fun setClickListeners(vararg view: View)

    fun setClickListenersByIds(vararg ids: Int)
}
