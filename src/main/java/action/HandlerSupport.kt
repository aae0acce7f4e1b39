package action

import android.os.Handler
import android.os.Looper

/**
 * Posting work to the main thread, tagged with the screen so that the screen can drop it all
 * when it is destroyed.
 */
interface HandlerSupport {
    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean

    fun postAtTime(runnable: Runnable?, uptimeMillis: Long): Boolean

    companion object {
        @JvmField
        val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
