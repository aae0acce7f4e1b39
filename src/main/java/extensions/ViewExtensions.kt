package extensions

import android.view.View

/** Minimum time between two handled clicks of one view. */
private const val CLICK_INTERVAL = 500L

/** A click listener that ignores a second tap within CLICK_INTERVAL (a double tap runs once). */
fun View.dual(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}

fun View.onClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun View.gone() {
    visibility = View.GONE
}
