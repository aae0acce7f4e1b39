package action

import android.app.Activity
import android.view.View

/**
 * The bodies of [ClickSupport] for activities. Ids with no view in the layout are skipped.
 */
object ClickHelper {
    @JvmStatic
    fun setClickListeners(host: ClickSupport, views: Array<out View>) {
        for (view in views) {
            view.setOnClickListener(host)
        }
    }

    @JvmStatic
    fun setClickListenersByIds(host: ClickSupport, ids: IntArray) {
        val activity = host as Activity
        for (id in ids) {
            activity.findViewById<View>(id)?.setOnClickListener(host)
        }
    }
}
