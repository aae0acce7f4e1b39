package com.lorreno.common.baseui.widget

import androidx.appcompat.widget.AppCompatTextView

/**
 * desc: MarqueeTextView
 * not focus will not marquee
 */
class MarqueeTextView : AppCompatTextView(null!!) {

  /**
   * Always reporting focus lets the marquee scroll without real focus.
   */
  override fun isFocused(): Boolean {
    return true
  }

  fun setMarqueeText(inputText: String) {
    // Identical text is skipped so the scroll is not reset.
    if (inputText != text.toString()) {
      text = inputText
    }
  }
}
