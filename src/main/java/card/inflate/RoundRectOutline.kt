/*
 * Gives a view a rounded-rectangle outline sized to the view's width and height at the time the
 * outline is requested. A positive uniform radius uses setRoundRect. Otherwise the four corner
 * radii, paired as x,y in top-left, top-right, bottom-right, bottom-left order, form a Path that
 * becomes the outline.
 */
package card.inflate

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

/**
 * 圆角矩形轮廓提供器
 */
internal class RoundRectOutline(
    val radius: Float,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float
) : ViewOutlineProvider() {

    /**
     * Outline.setPath needs API 30, which is why the method is annotated; callers must keep this
     * provider to API 30 and above.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun getOutline(view: View, outline: Outline) {
        if (radius > 0) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        } else {
            val path = Path()
            val rectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
            val radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
            path.addRoundRect(rectF, radii, Path.Direction.CCW)
            outline.setPath(path)
        }
    }
}
