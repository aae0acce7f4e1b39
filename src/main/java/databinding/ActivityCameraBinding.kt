/*
 * A ViewBinding that only stores views. There is no inflate or bind factory, so whoever constructs
 * it must find each child in the inflated layout and pass it in. getRoot returns the
 * ConstraintLayout passed first.
 */
package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lorreno.common.baseui.widget.AutoFitSurfaceView

/** The views of activity_camera.xml, looked up by CameraActivity. */
class ActivityCameraBinding(
    private val rootView: ConstraintLayout,
    val cameraCrop: ImageView,
    val captureButton: ImageButton,
    val confirm: TextView,
    val finish: ImageButton,
    val flash: ImageButton,
    val overlay: View,
    val preView: ConstraintLayout,
    val reTake: TextView,
    val resultImage: ImageView,
    val viewFinder: AutoFitSurfaceView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
