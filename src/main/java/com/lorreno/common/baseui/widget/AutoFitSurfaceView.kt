/*
 * Surface view that, when aspectRatio is nonzero, enlarges one measured side so that the long side
 * divided by the short side matches the ratio. The view may therefore grow beyond the size its
 * parent offered.
 */
package com.lorreno.common.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.roundToInt

/**
 * autofit surfaceview
 */
class AutoFitSurfaceView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0) {
  // 0 keeps the measured size unchanged
  var aspectRatio = 0f

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    if (aspectRatio == 0f) {
      setMeasuredDimension(width, height)
    } else {
      // The ratio is inverted in portrait. For example, aspectRatio 4/3 in a 1080x1920 spec gives
      // ratio 0.75 and 1920*0.75=1440 > 1080, so the view measures 1440x1920.
      val ratio = if (width > height) aspectRatio else 1f / aspectRatio
      if (width < height * ratio) {
        width = (height * ratio).roundToInt()
      } else {
        height = (width / ratio).roundToInt()
      }
      setMeasuredDimension(width, height)
    }
  }
}
