package logging

import android.util.Log

/** The app's log: writes to the Android log at or above [level]. */
object Logger {

    var level: Int = Log.DEBUG

    fun e(tag: String, error: Throwable) {
        if (level <= Log.ERROR) Log.e(tag, error.message, error)
    }
}
