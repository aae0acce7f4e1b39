/*
 * Base activity that, for every screen deriving from it, pins the font scale to 1 and logs
 * lifecycle callbacks through ULogManager. On resume and pause it reports page start and end to a
 * PageTracker looked up in ServiceRegistry. On API 28 and 29 it also sets the saved-state class
 * loaders before restoring state. It exposes one lazily created LiveData of ActivityEvent, which
 * this activity observes itself.
 */
package com.lorreno.common.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.umeng.logsdk.ULogManager
import event.ActivityEvent
import helper.ActivityHelper
import service.ServiceRegistry
import tracker.PageTracker

open class BaseActivity : AppCompatActivity() {
  val self: BaseActivity = this
  val tag: String = this::class.java.simpleName
  val className = this::class.java.name
  private val lazyHelper: ActivityHelper by lazy {
    ActivityHelper(this)
  }
  /**
   * Built on first access and observed with this activity as lifecycle owner, so the first
   * getLiveData call must happen on the main thread.
   */
  private val lazyLiveData: MutableLiveData<ActivityEvent> by lazy {
    val liveData = MutableLiveData<ActivityEvent>()
    liveData.observe(this, LiveDataObserver(this))
    liveData
  }

  /**
   * Final, so every subclass gets the fixed font scale. The configuration context keeps text at
   * its standard size whatever the system font-size setting is.
   */
  final override fun attachBaseContext(newBase: Context) {
    val configuration = newBase.resources.configuration //获取设置的配置信息
    configuration.fontScale = 1f //1 表示标准字体大小
    super.attachBaseContext(newBase.createConfigurationContext(configuration))
  }

  fun getLiveData(): MutableLiveData<ActivityEvent> {
    return lazyLiveData
  }

  /**
   * 打点
   */
  open fun reportPageEnd() {
    // If no PageTracker is registered, the safe call skips reporting.
    ServiceRegistry.get(PageTracker::class.java)?.onPageEnd(this, className)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val buildVersionSDK = Build.VERSION.SDK_INT
    // Only when state is being restored on API 28 or 29. The bundle and each nested bundle under
    // the saved-state registry key get this activity's class loader, so app-defined Parcelables in
    // them can be read. This must happen before super.onCreate, which reads that state.
    if (null != savedInstanceState && (buildVersionSDK == 29 || buildVersionSDK == 28)) {
      val classLoader: ClassLoader? = this.javaClass.classLoader
      savedInstanceState.classLoader = classLoader
      val viewModelState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
      if (null != viewModelState) {
        viewModelState.keySet()?.forEach { key ->
          (viewModelState[key] as? Bundle)?.classLoader = classLoader
        }
      }
    }
    super.onCreate(savedInstanceState)
    ULogManager.d(tag, "onCreate")
  }

  override fun onStop() {
    super.onStop()
    ULogManager.i(tag, "onStop")
  }

  override fun onResume() {
    super.onResume()
    ULogManager.i(tag, "onResume")
    // Pairs with reportPageEnd in onPause, so each visible period is reported as one start and one
    // end.
    reportPageStart()
  }

  final override fun onRestart() {
    super.onRestart()
    ULogManager.i(tag, "onRestart")
  }

  /**
   * 打点
   */
  open fun reportPageStart() {
    ServiceRegistry.get(PageTracker::class.java)?.onPageStart(this, className)
  }

  override fun onPause() {
    super.onPause()
    ULogManager.i(tag, "onPause")
    reportPageEnd()
  }

  override fun onDestroy() {
    super.onDestroy()
    ULogManager.i(tag, "onDestroy")
  }
}
