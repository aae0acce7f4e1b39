/*
 * Turns styled XML attributes into background drawing settings. applyAttributes reads shape,
 * corner, fill and stroke values from a TypedArray and writes them into a ShapeBuilder.
 * createColorStateList and createGradientConfig turn a selector or gradient attribute group into a
 * ColorStateList or GradientConfig, which callers can pass back into applyAttributes as the solid,
 * stroke or gradient source. The IntArray fields list styleable indices in a fixed order, and both
 * factory methods read those arrays by position, so each array's order is part of its contract.
 * Invalid combinations fail early with IllegalArgumentException from require.
 */
package card.inflate

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.valralix.bsm.common.R

internal object BackgroundAttrs {
    /**
     * Styleable indices for the card background group: elevation, uniform radius, then the
     * top-left, top-right, bottom-left and bottom-right radii, in the same order as the
     * CardBgConfig constructor.
     */
    val cardBgAttrs = intArrayOf(
        R.styleable.gctl_card_bg_gctl_card_elevation,
        R.styleable.gctl_card_bg_gctl_card_radius,
        R.styleable.gctl_card_bg_gctl_card_radius_topLeft,
        R.styleable.gctl_card_bg_gctl_card_radius_topRight,
        R.styleable.gctl_card_bg_gctl_card_radius_bottomLeft,
        R.styleable.gctl_card_bg_gctl_card_radius_bottomRight
    )

    /**
     * All three selector arrays share one six-slot layout that createColorStateList reads by
     * position: 0 normal, 1 pressed, 2 focused, 3 checked, 4 selected, 5 unable; reordering an
     * array changes which state a colour is attached to.
     */
    val textSelectorAttrs = intArrayOf(
        R.styleable.gctl_text_selector_gctl_text_normal_color,
        R.styleable.gctl_text_selector_gctl_text_pressed_color,
        R.styleable.gctl_text_selector_gctl_text_focused_color,
        R.styleable.gctl_text_selector_gctl_text_checked_color,
        R.styleable.gctl_text_selector_gctl_text_selected_color,
        R.styleable.gctl_text_selector_gctl_text_unable_color
    )

    /**
     * Same six-slot layout as textSelectorAttrs, used for fill colours.
     */
    val solidSelectorAttrs = intArrayOf(
        R.styleable.gctl_solid_selector_gctl_solid_normal_color,
        R.styleable.gctl_solid_selector_gctl_solid_pressed_color,
        R.styleable.gctl_solid_selector_gctl_solid_focused_color,
        R.styleable.gctl_solid_selector_gctl_solid_checked_color,
        R.styleable.gctl_solid_selector_gctl_solid_selected_color,
        R.styleable.gctl_solid_selector_gctl_solid_unable_color
    )

    /**
     * Same six-slot layout as textSelectorAttrs, used for stroke colours.
     */
    val strokeSelectorAttrs = intArrayOf(
        R.styleable.gctl_stroke_selector_gctl_stroke_normal_color,
        R.styleable.gctl_stroke_selector_gctl_stroke_pressed_color,
        R.styleable.gctl_stroke_selector_gctl_stroke_focused_color,
        R.styleable.gctl_stroke_selector_gctl_stroke_checked_color,
        R.styleable.gctl_stroke_selector_gctl_stroke_selected_color,
        R.styleable.gctl_stroke_selector_gctl_stroke_unable_color
    )

    /**
     * createGradientConfig reads this array by position: 0 type, 1 start colour, 2 centre colour,
     * 3 end colour, 4 angle, 5 centerX, 6 centerY, 7 radius.
     */
    val gradientColorAttrs = intArrayOf(
        R.styleable.gctl_gradient_color_gctl_gradient_type,
        R.styleable.gctl_gradient_color_gctl_gradient_start_color,
        R.styleable.gctl_gradient_color_gctl_gradient_center_color,
        R.styleable.gctl_gradient_color_gctl_gradient_end_color,
        R.styleable.gctl_gradient_color_gctl_gradient_angle,
        R.styleable.gctl_gradient_color_gctl_gradient_centerX,
        R.styleable.gctl_gradient_color_gctl_gradient_centerY,
        R.styleable.gctl_gradient_color_gctl_gradient_radius
    )

    /**
     * 应用属性到ShapeBuilder
     */
    @JvmStatic
    fun applyAttributes(
        shapeBuilder: ShapeBuilder,
        typedArray: TypedArray,
        solidColor: ColorStateList?,
        strokeColor: ColorStateList?,
        gradientConfig: GradientConfig?
    ) {
        // Each default means the attribute was not given: shape 0 is GradientDrawable.RECTANGLE,
        // radius -1 fails the > 0 check below, and zero ids or widths skip their step.
        var shapeType = 0
        var radius = -1
        var topLeftRadius = 0
        var topRightRadius = 0
        var bottomLeftRadius = 0
        var bottomRightRadius = 0
        var solidColorRes = 0
        var strokeWidth = 0
        var strokeColorRes = 0

        // indexCount covers only the attributes that are present, and getIndex maps each one to
        // its styleable index, so absent attributes keep the defaults above and attributes from
        // other groups match no branch.
        val count = typedArray.indexCount
        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.gctl_background_gctl_shape_type) {
                shapeType = typedArray.getInteger(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_shape_radius) {
                radius = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_shape_topLeftRadius) {
                topLeftRadius = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_shape_topRightRadius) {
                topRightRadius = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_shape_bottomLeftRadius) {
                bottomLeftRadius = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_shape_bottomRightRadius) {
                bottomRightRadius = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_solid_color) {
                // The colour is kept as a resource id and resolved later by setSolidRes; a literal
                // colour value instead of a reference makes getResourceId return 0, so it is
                // treated as absent.
                solidColorRes = typedArray.getResourceId(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_stroke_width) {
                // The width is already converted to pixels here, so the stroke setters below are
                // called with isDp = false to avoid a second dp conversion.
                strokeWidth = typedArray.getDimensionPixelOffset(attr, 0)
            } else if (attr == R.styleable.gctl_background_gctl_stroke_color) {
                strokeColorRes = typedArray.getResourceId(attr, 0)
            }
        }

        // 应用形状类型
        shapeBuilder.shape = shapeType

        // 应用圆角
        val hasCornerRadii = topLeftRadius > 0 || topRightRadius > 0 ||
                bottomRightRadius > 0 || bottomLeftRadius > 0

        // Any per-corner radius above 0 switches to per-corner mode and ignores the uniform
        // radius, and corners that were not given stay 0. Example: topLeftRadius 8 px with radius
        // 12 px gives [8,8,0,0,0,0,0,0], so only the top-left corner is rounded.
        if (hasCornerRadii) {
            // GradientDrawable.cornerRadii takes x,y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so each value appears twice.
            val radii = floatArrayOf(
                topLeftRadius.toFloat(), topLeftRadius.toFloat(),
                topRightRadius.toFloat(), topRightRadius.toFloat(),
                bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
                bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
            )
            shapeBuilder.cornerRadii = radii
        } else if (radius > 0) {
            shapeBuilder.cornerRadius = radius.toFloat()
        }

        // 应用填充色（优先级：动态颜色 > 资源ID > 渐变色）
        when {
            // If none of the three sources is present, the builder's fill fields are left
            // unchanged; build() also draws solidColor in preference to gradient.
            solidColor != null -> {
                shapeBuilder.solidColor = solidColor
            }
            solidColorRes != 0 -> {
                shapeBuilder.setSolidRes(solidColorRes)
            }
            gradientConfig != null -> {
                shapeBuilder.gradient = gradientConfig
            }
        }

        // 应用描边
        if (strokeWidth > 0) {
            // With a positive width but neither colour source, no stroke is set. Dash gap and dash
            // width are passed as 0, which gives a solid line.
            when {
                strokeColor != null -> {
                    shapeBuilder.setStroke(strokeColor, strokeWidth.toFloat(), 0f, 0f, false)
                }
                strokeColorRes != 0 -> {
                    shapeBuilder.setStrokeRes(strokeColorRes, strokeWidth.toFloat(), isDp = false)
                }
            }
        }
    }

    /**
     * 创建ColorStateList
     */
    @JvmStatic
    fun createColorStateList(
        context: Context,
        typedArray: TypedArray,
        stateAttrs: IntArray
    ): ColorStateList? {
        // A count of 0 means the selector group has no attributes in the XML; returning null lets
        // callers fall back to other fill sources, such as the resource id in applyAttributes.
        val count = typedArray.indexCount
        if (count == 0) return null

        // The normal colour in slot 0 is required once any attribute of the group is present. If
        // it is missing or not a resource reference, getResourceId returns 0 and require throws
        // IllegalArgumentException.
        val defaultColor = typedArray.getResourceId(stateAttrs[0], 0)
        require(defaultColor != 0) { "Id can not be 0" }

        // Entries are collected in the order getIndex reports them. ColorStateList uses the first
        // entry whose states match, so an earlier entry wins when a view is, for example, both
        // pressed and checked.
        val stateColors = mutableListOf<StateColor>()

        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                // Each active state is paired with state_enabled, so its colour applies only to
                // enabled views; a disabled view skips these entries and reaches the unable entry
                // or the normal colour.
                stateAttrs[1] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    stateColors.add(
                        StateColor(
                            intArrayOf(
                                android.R.attr.state_pressed,
                                android.R.attr.state_enabled
                            ),
                            color
                        )
                    )
                }
                stateAttrs[2] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    stateColors.add(
                        StateColor(
                            intArrayOf(
                                android.R.attr.state_focused,
                                android.R.attr.state_enabled
                            ),
                            color
                        )
                    )
                }
                stateAttrs[3] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    stateColors.add(
                        StateColor(
                            intArrayOf(
                                android.R.attr.state_checked,
                                android.R.attr.state_enabled
                            ),
                            color
                        )
                    )
                }
                stateAttrs[4] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    stateColors.add(
                        StateColor(
                            intArrayOf(
                                android.R.attr.state_selected,
                                android.R.attr.state_enabled
                            ),
                            color
                        )
                    )
                }
                stateAttrs[5] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    // A negated attribute id means the state must be absent, so this entry matches
                    // any view that is not enabled.
                    stateColors.add(StateColor(intArrayOf(-android.R.attr.state_enabled), color))
                }
            }
        }

        // One extra slot holds the normal colour, placed last. Example: pressed and unable
        // collected in that order give states [[pressed, enabled], [-enabled], []] and three
        // colours, the last being the normal colour.
        val localCount = stateColors.size + 1
        val states = mutableListOf<IntArray>()
        val colors = IntArray(localCount)

        for (i in 0 until localCount) {
            if (i == localCount - 1) {
                // The normal entry has an empty state set, so it matches any state left unmatched.
                states.add(intArrayOf())
                // Resource ids become colour ints here through ContextCompat, so the list keeps
                // the colours resolved at creation time.
                colors[i] = ContextCompat.getColor(context, defaultColor)
            } else {
                val stateColor = stateColors[i]
                states.add(stateColor.states)
                colors[i] = ContextCompat.getColor(context, stateColor.color)
            }
        }

        return ColorStateList(states.toTypedArray(), colors)
    }

    /**
     * 创建渐变配置
     */
    @JvmStatic
    fun createGradientConfig(
        context: Context,
        typedArray: TypedArray,
        gradientAttrs: IntArray
    ): GradientConfig? {
        // Returns null when the gradient group has no attributes, so applyAttributes skips the
        // gradient.
        val count = typedArray.indexCount
        if (count == 0) return null

        // The type is read from slot 0 even when it is absent, defaulting to 0, which is
        // GradientDrawable.LINEAR_GRADIENT; negative values are also turned into linear.
        val gradientType = typedArray.getInt(gradientAttrs[0], 0).let {
            if (it < 0) 0 else it
        }

        var applicationContext = context.applicationContext
        // -1 marks a radius that was not given, so the radial check below rejects it.
        var gradientRadius = -1f
        var angle = 0
        var startColor = 0
        var centerColor = 0
        var endColor = 0
        var centerX = 0f
        var centerY = 0f

        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                gradientAttrs[1] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    // Colours are resolved through the application context's Resources, not the
                    // context that was passed in.
                    startColor = applicationContext.resources.getColor(color)
                }
                gradientAttrs[2] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    centerColor = applicationContext.resources.getColor(color)
                }
                gradientAttrs[3] -> {
                    val color = typedArray.getResourceId(attr, 0)
                    endColor = applicationContext.resources.getColor(color)
                }
                gradientAttrs[4] -> angle = typedArray.getInt(attr, 0)
                gradientAttrs[5] -> centerX = typedArray.getFloat(attr, 0f)
                gradientAttrs[6] -> centerY = typedArray.getFloat(attr, 0f)
                // The radius is read as a pixel dimension, while centerX and centerY are plain
                // floats used as fractions of the shape.
                gradientAttrs[7] -> gradientRadius = typedArray.getDimensionPixelOffset(attr, 0).toFloat()
            }
        }

        // 处理线性渐变角度
        val orientation = if (gradientType == GradientDrawable.LINEAR_GRADIENT) {
            // Any angle that is not a multiple of 45 throws IllegalArgumentException here.
            require(angle % 45 == 0) {
                "Linear gradient requires 'angle' attribute to be a multiple of 45"
            }
            // Angles map counter-clockwise from left-to-right; for example, 90 runs the gradient
            // bottom to top. Multiples of 45 outside 0..315, such as 360 or -45, pass the check
            // and fall back to LEFT_RIGHT.
            when (angle) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        } else null

        // 设置默认中心点
        if (centerX <= 0f) centerX = 0.5f
        // A centre of 0 or below counts as unset and becomes 0.5, the middle of the shape; an
        // explicit 0 therefore also becomes 0.5.
        if (centerY <= 0f) centerY = 0.5f

        // 验证放射渐变必须有半径
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            // A radial gradient with no radius attribute still has -1 and fails here, and so does
            // a radius of 0.
            require(gradientRadius > 0) {
                " error GradientColor RADIAL_GRADIENT type must have radius $gradientRadius"
            }
        }

        // 验证颜色
        require(!(startColor == 0 && endColor == 0)) {
            " error GradientColor must have startColor and endColor "
        }

        // A centre colour of 0 counts as absent and gives two stops; any other value gives three.
        // Example: start red and end blue with no centre gives [red, blue].
        val colors = if (centerColor == 0) {
            intArrayOf(startColor, endColor)
        } else {
            intArrayOf(startColor, centerColor, endColor)
        }

        // Non-linear types get a null orientation. build() reads orientation only for linear
        // gradients, the centre only for non-linear ones and the radius only for radial ones.
        return GradientConfig().apply {
            this.centerX = centerX
            this.centerY = centerY
            this.orientation = orientation
            this.colors = colors
            this.radius = gradientRadius
            this.type = gradientType
        }
    }
}
