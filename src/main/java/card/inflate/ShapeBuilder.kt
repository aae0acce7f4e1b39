/*
 * Collects shape, fill, corner and stroke settings in mutable fields and turns them into a new
 * GradientDrawable on each build() call. Callers such as BackgroundAttrs.applyAttributes either
 * assign the fields directly or use the chainable setters. The setters resolve colour resources at
 * once through the stored context and, when isDp is true, convert dp sizes to pixels. build()
 * applies a solid colour in preference to a gradient, and per-corner radii in preference to a
 * uniform radius.
 */
package card.inflate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import math.NumberUtils

internal class ShapeBuilder(ctx: Context) {
    val context: Context = ctx
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: ColorStateList? = null
    var gradient: GradientConfig? = null
    var cornerRadius: Float = 0f
    var cornerRadii: FloatArray? = null
    var strokeWidth: Int = 0
    var strokeColor: ColorStateList? = null
    var dashWidth: Float = 0f
    var dashGap: Float = 0f

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = shape

        //填充色
        solidColor?.let {
            drawable.color = it
        } ?: gradient?.let {
            drawable.gradientType = it.type
            if (it.type != GradientDrawable.LINEAR_GRADIENT) {
                drawable.setGradientCenter(
                    it.centerX, it.centerY
                )
            }
            if (it.type == GradientDrawable.RADIAL_GRADIENT) {
                drawable.gradientRadius = it.radius
            }
            if (it.type == GradientDrawable.LINEAR_GRADIENT) {
                drawable.orientation = it.orientation
            }
            drawable.colors = it.colors
        }

        //圆角
        cornerRadii?.let {
            drawable.cornerRadii = it
        } ?: cornerRadius.takeIf { it != 0f }?.let {
            drawable.cornerRadius = it
        }

        //描边
        if (strokeWidth != 0) {
            // A dashed stroke is drawn only when both the dash gap and the dash width are
            // non-zero; otherwise the line is solid.
            if (dashGap != 0f && dashWidth != 0f) {
                drawable.setStroke(
                    strokeWidth,
                    strokeColor,
                    dashWidth,
                    dashGap
                )
            } else {
                drawable.setStroke(strokeWidth, strokeColor)
            }
        }
        return drawable
    }


    fun setSolidRes(@ColorRes solidRes: Int): ShapeBuilder {
        this.solidColor = ColorStateList.valueOf(context.getColor(solidRes))
        return this
    }

    @JvmOverloads
    fun setStroke(
        color: ColorStateList,
        width: Float,
        dashGap: Float = 0f,
        dashWidth: Float = 0f,
        isDp: Boolean = true
    ): ShapeBuilder {
        this.strokeColor = color
        // When isDp is false, sizes are taken as pixels; the width still goes through
        // NumberUtils.floatToInt because GradientDrawable takes an int stroke width.
        this.strokeWidth = if (isDp) toPx(width) else NumberUtils.floatToInt(width)
        this.dashWidth = if (isDp) toPx(dashWidth).toFloat() else dashWidth
        this.dashGap = if (isDp) toPx(dashGap).toFloat() else dashGap
        return this
    }

    @JvmOverloads
    fun setStrokeRes(
        @ColorRes strokeRes: Int,
        width: Float,
        dashGap: Float = 0f,
        dashWidth: Float = 0f,
        isDp: Boolean = true
    ): ShapeBuilder {
        return setStroke(
            ColorStateList.valueOf(context.getColor(strokeRes)),
            width,
            dashGap,
            dashWidth,
            isDp
        )
    }
}
