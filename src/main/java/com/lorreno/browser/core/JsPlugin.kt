package com.lorreno.browser.core

import android.app.Activity
import databinding.WebActivityBinding

/** A part of the web screen that follows its life cycle. */
interface JsPlugin {
    fun onCreate(activity: Activity, binding: WebActivityBinding)
    fun onResume(activity: Activity, binding: WebActivityBinding)
    fun onPause(activity: Activity, binding: WebActivityBinding)
    fun onDestroy(activity: Activity)
}
