/*
 * App Startup initializer that sets up the Toaster library once with the application and a black
 * toast style.
 */
package com.lorreno.common.baseui

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle

class BaseUiInitializer : Initializer<Unit> {

  override fun create(context: Context) {
    // The cast requires that create receive the Application; App Startup passes the application
    // context.
    Toaster.init(context as Application)
    Toaster.setStyle(BlackToastStyle())
  }

  /**
   * Has no dependencies, so App Startup may run it before any other initializer.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

}
