/*
 * Acts as a LayoutInflater factory that lets the fallback factory, or else the AppCompat delegate,
 * build each view, then reads this library's card, shape and text-color attributes from the tag
 * and applies them. onCreateView obtains and recycles one TypedArray per styleable group and turns
 * them into a CardBgConfig, a ShapeBuilder and a ColorStateList; any group that throws while
 * parsing becomes null. Only when at least one of these is non-null and no view exists yet does it
 * build the view itself by reflection through createViewByName, which caches constructors and
 * reads its arguments from the shared constructorArgs array that onCreateView fills just before
 * the call and clears afterwards.
 */
package card.inflate

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.SimpleArrayMap
import com.valralix.bsm.common.R
import java.lang.reflect.Constructor

internal class CardInflater(
    private val delegate: AppCompatDelegate?,
    private val fallbackFactory: LayoutInflater.Factory2?
) : LayoutInflater.Factory2 {

    /**
     * Signature of the two-argument View constructor that inflation uses.
     */
    private val constructorArgTypes = arrayOf(Context::class.java, android.util.AttributeSet::class.java)
    /**
     * Tried in this order for tag names without a dot; the first package that yields a view wins.
     */
    private val widgetPackages = arrayOf("android.widget.", "android.view.", "android.webkit.")
    /**
     * Keyed by the bare tag name, without the package prefix, so once "View" resolves under
     * "android.view." later lookups reuse it directly.
     */
    private val constructorCache = SimpleArrayMap<String, Constructor<out View>>()
    /**
     * Shared with createViewByName instead of passed as parameters, and nulled after each use so
     * it does not keep the Context or AttributeSet alive.
     */
    private val constructorArgs = arrayOfNulls<Any>(2)

    /**
     * Loads the class without initializing it, checks it is a View subclass and looks up its
     * (Context, AttributeSet) constructor; any exception (class missing, not a View, no such
     * constructor, constructor failure) returns null so the prefix loop moves on.
     */
    private fun createViewByName(context: Context, name: String, prefix: String?): View? {
        return try {
            val constructor = constructorCache[name] ?: run {
                val clazz = Class.forName(
                    prefix?.let { "$it$name" } ?: name,
                    false,
                    context.classLoader
                ).asSubclass(View::class.java)
                clazz.getConstructor(*constructorArgTypes).also { constructorCache.put(name, it) }
            }
            constructor.isAccessible = true
            constructor.newInstance(*constructorArgs)
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // May still be null here if neither factory recognises the tag.
        val view = fallbackFactory?.onCreateView(parent, name, context, attrs)
            ?: delegate?.createView(parent, name, context, attrs)

        // 解析 gctl_card_bg 属性
        val cardBgTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_card_bg)
        val cardBgConfig = try {
            // An indexCount of zero means the tag sets none of the card attributes, so no
            // elevation or outline is applied.
            if (cardBgTypedArray.indexCount == 0) null else {
                // Shadows the attrs parameter; positions 0 to 5 map to elevation, radius and the
                // four corners, and attributes matching none are ignored while unset ones stay 0f.
                val attrs = BackgroundAttrs.cardBgAttrs
                var elevation = 0f
                var radius = 0f
                var radiusTopLeft = 0f
                var radiusTopRight = 0f
                var radiusBottomLeft = 0f
                var radiusBottomRight = 0f
                
                for (i in 0 until cardBgTypedArray.indexCount) {
                    val attr = cardBgTypedArray.getIndex(i)
                    when (attr) {
                        attrs[0] -> elevation = cardBgTypedArray.getDimension(attr, 0f)
                        attrs[1] -> radius = cardBgTypedArray.getDimension(attr, 0f)
                        attrs[2] -> radiusTopLeft = cardBgTypedArray.getDimension(attr, 0f)
                        attrs[3] -> radiusTopRight = cardBgTypedArray.getDimension(attr, 0f)
                        attrs[4] -> radiusBottomLeft = cardBgTypedArray.getDimension(attr, 0f)
                        attrs[5] -> radiusBottomRight = cardBgTypedArray.getDimension(attr, 0f)
                    }
                }
                CardBgConfig(elevation, radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight)
            }
        } catch (e: Exception) {
            // One bad value drops the whole card config, not just that attribute.
            null
        } finally {
            cardBgTypedArray.recycle()
        }

        // 解析背景色相关属性
        val bgTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_background)
        val solidTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_solid_selector)
        val strokeTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_stroke_selector)
        val gradientTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_gradient_color)

        val shapeBuilder: ShapeBuilder? = try {
            // The builder is created only if at least one of the four groups has an attribute on
            // this tag.
            if (bgTypedArray.indexCount == 0 &&
                solidTypedArray.indexCount == 0 &&
                strokeTypedArray.indexCount == 0 &&
                gradientTypedArray.indexCount == 0) {
                null // 没有任何背景属性，不创建 ShapeBuilder
            } else {
                val bs = ShapeBuilder(context)

                val solidColorList = BackgroundAttrs.createColorStateList(
                    context, solidTypedArray, BackgroundAttrs.solidSelectorAttrs)
                val strokeColorList = BackgroundAttrs.createColorStateList(
                    context, strokeTypedArray, BackgroundAttrs.strokeSelectorAttrs)
                val gradientConfig = BackgroundAttrs.createGradientConfig(
                    context, gradientTypedArray, BackgroundAttrs.gradientColorAttrs)

                // The selector lists and gradient are built first because applyAttributes takes
                // them along with the background array.
                BackgroundAttrs.applyAttributes(bs, bgTypedArray, solidColorList, strokeColorList, gradientConfig)
                bs
            }
        } catch (_: Exception) {
            null
        } finally {
            // All four arrays are recycled whether parsing succeeded or threw.
            bgTypedArray.recycle()
            solidTypedArray.recycle()
            strokeTypedArray.recycle()
            gradientTypedArray.recycle()
        }

        val textTypedArray = context.obtainStyledAttributes(attrs, R.styleable.gctl_text_selector)
        val textColorList: ColorStateList? = try {
            BackgroundAttrs.createColorStateList(context, textTypedArray, BackgroundAttrs.textSelectorAttrs)
        } catch (_: Exception) {
            null
        } finally {
            textTypedArray.recycle()
        }

        // 只有当有任何需要应用的属性时，才创建 View（如果 delegate 和 fallbackFactory 都没有创建 View）
        if (cardBgConfig != null || shapeBuilder != null || textColorList != null) {
            // 如果视图为 null，尝试创建它
            val actualView = if (view == null && name == "view") {
                // For a "view" tag that no factory handled, the real class name comes from its
                // class attribute.
                val extractedName: String = attrs.getAttributeValue(null, "class")
                extractedName
            } else name
            
            val createdView = if (view == null) {
                try {
                    constructorArgs[0] = context
                    constructorArgs[1] = attrs
                    // For example "TextView" has no dot and is tried as android.widget.TextView
                    // first, while "com.example.Card" is loaded as written.
                    if (-1 == actualView.indexOf('.')) {
                        widgetPackages.firstNotNullOfOrNull {
                            createViewByName(context, actualView, it)
                        }
                    } else {
                        createViewByName(context, actualView, null)
                    }
                } catch (_: Exception) {
                    null
                } finally {
                    // Cleared in finally so a failed creation also releases the references.
                    constructorArgs[0] = null
                    constructorArgs[1] = null
                }
            } else {
                view
            }

            // 如果成功创建或获取了视图，则应用属性
            if (createdView != null) {
                // 应用新属性（背景、圆角、阴影）
                cardBgConfig?.let { config ->
                    val (elevation, radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight) = config

                    // 设置 elevation（阴影）
                    if (elevation > 0) {
                        // Set only when positive, so the default 0f leaves the view's own
                        // elevation untouched.
                        createdView.elevation = elevation
                    }
                    // 设置圆角 - 使用自定义圆角 outline provider
                    if (radius > 0 || radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
                        // Any positive radius installs the outline and turns on clipping so the
                        // view's content follows its shape.
                        createdView.outlineProvider = RoundRectOutline(
                            radius, radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight
                        )
                        createdView.clipToOutline = true
                    }
                }
                
                shapeBuilder?.let {
                    val drawable = it.build()
                    // Replaces whatever background the view had from its own attributes.
                    createdView.background = drawable
                }
                
                textColorList?.let { colorStateList ->
                    if (createdView is TextView) {
                        // Views that are not TextViews silently ignore the text selector.
                        createdView.setTextColor(colorStateList)
                    }
                }
            }
            
            // A null here, from failed reflection, lets LayoutInflater fall back to creating the
            // view itself.
            return createdView
        }

        return view
    }

    /**
     * The parentless Factory form delegates with a null parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
