package cameraui

import android.view.View
import android.view.WindowInsets

/** Keeps the capture button clear of the system bars: it moves left and up by their insets. */
class CaptureButtonInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        v.translationX = (-insets.systemWindowInsetRight).toFloat()
        v.translationY = (-insets.systemWindowInsetBottom).toFloat()
        return insets
    }
}
