/*
 * Text view that overrides onDraw, letting the base class draw its text first.
 */
package com.lorreno.common.baseui.widget

import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatTextView

class CircleCountDownTextView : AppCompatTextView(null!!) {

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    throw NullPointerException()
  }
}
