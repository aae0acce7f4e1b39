/*
 * Gradient settings filled by createGradientConfig and copied onto a GradientDrawable by
 * ShapeBuilder.build.
 */
package card.inflate

import android.graphics.drawable.GradientDrawable

internal class GradientConfig {
    var type: Int = 0
    var centerX: Float = 0f
    var centerY: Float = 0f
    var orientation: GradientDrawable.Orientation? = null
    var radius: Float = 0f
    lateinit var colors: IntArray
}
