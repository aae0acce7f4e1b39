package action

import android.os.SystemClock

/**
 * The bodies of [HandlerSupport]: each post carries the host as its token.
 */
object HandlerHelper {
    @JvmStatic
    fun postAtTime(host: Any, runnable: Runnable?, uptimeMillis: Long): Boolean {
        if (runnable == null) return false
        return HandlerSupport.MAIN_HANDLER.postAtTime(runnable, host, uptimeMillis)
    }

    @JvmStatic
    fun postDelayed(host: Any, runnable: Runnable?, delayMillis: Long): Boolean {
        return postAtTime(host, runnable, SystemClock.uptimeMillis() + maxOf(delayMillis, 0L))
    }
}
