package com.lorreno.common.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager

open class BaseFullScreenActivity : BaseActivity() {
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // lay the content out behind the status bar, with dark status bar icons
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // LAYOUT_STABLE keeps insets fixed when bars toggle; LIGHT_STATUS_BAR takes effect only from
    // API 23.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
  }
}
