/*
 * Builds two-state drawables that switch on android:state_selected. The gradient selector pairs
 * two white rounded shapes from ShapeBuilder: one with a thin grey stroke, and one with a thicker
 * blue stroke for the selected state. The checkbox selector pairs two mipmap images and can fade
 * the selected one. All resources are resolved through the context from AppContextHolder.
 */
package app.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.appcompat.content.res.AppCompatResources
import app.monitor.AppContextHolder
import android.content.res.ColorStateList
import card.inflate.toPx
import card.inflate.ShapeBuilder
import com.valralix.bsm.common.R

/**
 * 描述: 预定义的 StateListDrawable 工具类
 */
object SelectorDrawables {

    /**
     * 创建带描边效果的渐变选择器
     *
     * @return StateListDrawable
     */
    fun createGradientSelector(normalAlpha: Int, selectedAlpha: Int): Drawable {
        // 默认背景（未选中）
        val defaultDrawable = buildGradientDrawable(
            strokeColor = R.color.color_33000000,
            fillColor = R.color.white,
            corner = 10f,
            bound = 1f
        )
        // 选中背景
        val selectedDrawable = buildGradientDrawable(
            strokeColor = R.color.color_ff4F87F6,
            fillColor = R.color.white,
            corner = 10f,
            bound = 2f
        )
        // A StateListDrawable uses the first matching entry, and the empty state set matches
        // everything. It must therefore come last, or the selected shape would never be drawn.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            addState(intArrayOf(), defaultDrawable)
        }
    }

    /**
     * Applies a stroke of the given colour and width, a solid fill, and a corner radius passed
     * through toPx. Each colour lookup uses !!, so a missing resource throws NullPointerException.
     */
    private fun buildGradientDrawable(
        strokeColor: Int,
        fillColor: Int,
        corner: Float,
        bound: Float,
    ): Drawable {
        return ShapeBuilder(AppContextHolder.getContext()).apply {
            setStroke(AppCompatResources.getColorStateList(AppContextHolder.getContext(), strokeColor)!!, bound)
            solidColor = AppCompatResources.getColorStateList(AppContextHolder.getContext(), fillColor)!!
            cornerRadius = toPx(corner).toFloat()
        }.build()
    }

    /**
     * 创建复选框选择器
     *
     * @param selectedAlpha 选中状态的图标透明度 (0-255)
     * @return StateListDrawable
     */
    fun createCheckboxDrawable(selectedAlpha: Int = 0xFF): Drawable {
        // Unlike the selected image, a missing unselected image throws here.
        val defaultDrawable =
            AppCompatResources.getDrawable(AppContextHolder.getContext(), R.mipmap.cb_un_select)!!

        // The alpha runs from 0 to 255; the default 0xFF draws the image fully opaque, and 0x80
        // draws it about half transparent. If the image is missing, the selected state is simply
        // not added.
        val selectedDrawable = AppCompatResources.getDrawable(AppContextHolder.getContext(), R.mipmap.cb_select)?.apply {
            alpha = selectedAlpha
        }

        // The selected entry, when present, is added before the catch-all default for the same
        // first-match reason as above.
        return StateListDrawable().apply {
            selectedDrawable?.let {
                addState(intArrayOf(android.R.attr.state_selected), it)
            }
            addState(intArrayOf(), defaultDrawable)
        }
    }
}
