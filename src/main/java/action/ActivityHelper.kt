package action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

/**
 * The bodies of [HomeController] for activities.
 */
object ActivityHelper {
    /** The activity behind a context, unwrapping ContextWrappers; throws when there is none. */
    @JvmStatic
    fun getActivity(context: Context): Activity {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("No activity behind $context")
    }

    @JvmStatic
    fun startActivityTo(context: Context, cls: Class<*>?) {
        if (cls == null) return
        context.startActivity(Intent(context, cls))
    }

    @JvmStatic
    fun startActivityAndFinish(activity: Activity, cls: Class<*>?) {
        startActivityTo(activity, cls)
        activity.finish()
    }
}
