/*
 * Serves as the shared parent screen. onCreate runs a fixed sequence: optional inflater factory,
 * the initBeforeCreate hook, super.onCreate, layout inflation with a root click listener,
 * immersion status bar setup, then the subclass hooks initListeners and initData. Results of
 * screens launched with a listener are routed through a sparse array keyed by random request
 * codes; onActivityResult looks each one up and removes it once delivered. The keyboard, click,
 * bundle, handler and navigation interfaces are met by passing this activity to helper objects.
 */
package com.valralix.bsm.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Lifecycle
import com.valralix.bsm.common.R
import com.valralix.bsm.ui.activity.MainActivity
import com.valralix.mine.ui.activity.IMActivity
import com.gyf.immersionbar.ImmersionBar
import action.HomeController
import action.BundleHelper
import action.BundleSupport
import action.ClickHelper
import action.ClickSupport
import action.HandlerHelper
import action.HandlerSupport
import action.KeyboardSupport
import java.io.Serializable
import java.util.Random
import kotlin.math.pow
import card.inflate.CardInflater
import cancel.DialogCancelListener
import keyboard.KeyboardUtils
import action.ActivityHelper

abstract class BaseActivity : AppCompatActivity(), HomeController, ClickSupport, HandlerSupport, BundleSupport,
    KeyboardSupport {
    /**
     * Created on the first listener-based launch with capacity 1. Keys are request codes, and each
     * entry is removed once its result arrives.
     */
    var resultListeners: SparseArray<ActivityResultListener>? = null

    /**
     * Filled from immersionBar during onCreate unless a subclass has already set it, for example
     * in initBeforeCreate. It stays null for IMActivity.
     */
    var statusBar: ImmersionBar? = null

    /**
     * Assigned only after super.onCreate returns, so it is still null while initBeforeCreate runs.
     */
    var savedInstanceState: Bundle? = null

    /**
     * 设置沉浸式状态栏
     */
    open val immersionBar: ImmersionBar
        get() {
            // Builds a new configured builder on every read. onCreate reads it only while
            // statusBar is still null, so an override matters only at that point.
            return ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
        }

    /**
     * 获取内容根布局
     */
    open val contentView: ViewGroup
        get() = findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * 在获取到数据和事件监听器之前，执行初始化设置
     */
    open fun initBeforeCreate() {

    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initListeners()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 使用 dataBinding 设置布局
     */
    open fun setContentViewWithBinding(layoutId: Int){}

    /**
     * 是否使用了dataBinding
     */
    open fun useDataBinding(): Boolean {
        return false
    }

    /** 是否设置自定义的 LayoutInflater.Factory2 */
    open fun isStatusBarAdjusted():Boolean {
        // By default only MainActivity gets the custom inflater factory. Subclasses such as
        // SelectLoginActivity override this to opt in.
        return this is MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在调用 super.onCreate() 之前设置 LayoutInflater.Factory2
        if (isStatusBarAdjusted()) {
            // Must come before super.onCreate because the AppCompat delegate installs its own
            // factory during that call, and a LayoutInflater accepts only one factory. The
            // delegate is handed to CardInflater.
            LayoutInflaterCompat.setFactory2(
                layoutInflater,
                CardInflater(delegate, null)
            )
        }
        // Runs before super.onCreate, so no content view exists yet and savedInstanceState has not
        // been stored.
        initBeforeCreate()
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState

        // A layout id of zero or below skips both inflation and the root click listener, leaving
        // the subclass to build its own view.
        if (getLayoutId() > 0) {
            // 初始化布局
            if (useDataBinding()) {
                // The base setContentViewWithBinding does nothing, so a subclass returning true
                // from useDataBinding must override it or the screen stays empty.
                setContentViewWithBinding(getLayoutId())
            } else {
                setContentView(getLayoutId())
            }
            // 给根布局设置点击监听
            contentView.setOnClickListener(DialogCancelListener(this))
        }
        // IMActivity skips immersion status bar setup entirely.
        if (this !is IMActivity) {
            if (statusBar == null) {
                statusBar = immersionBar
            }
            // 加载沉浸式
            statusBar?.init()
        }
        // 初始化控件
        initListeners()
        // 初始化数据
        initData()
    }

    override fun onDestroy() {
        // After super.onDestroy, only main-handler callbacks and messages whose token is this
        // activity are dropped.
        super.onDestroy()
        // 移除所有消息和回调
        HandlerSupport.MAIN_HANDLER.removeCallbacksAndMessages(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent and getBundle calls read the newest
        // extras instead of the launching ones.
        setIntent(intent)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 遍历担当前 Activity 下的所有 Fragment
        for (fragment in supportFragmentManager.fragments) {
            // 判断这个 Fragment 必须是 BaseFragment 的子类并且处于可见状态
            if (fragment is BaseFragment && fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // 然后再分发按键事件给 Fragment，如果 Fragment 消费了这个事件，那么就不再向下传递给 Activity
                if (fragment.dispatchKeyEvent(event)) {
                    return true
                }
            }
        }
        // Reached when no resumed BaseFragment consumed the key, so the normal activity handling
        // applies.
        return super.dispatchKeyEvent(event)
    }

    open fun startActivityForResultWithListener(
        intent: Intent?,
        options: Bundle?,
        listener: ActivityResultListener?
    ) {
        if (resultListeners == null) {
            resultListeners = SparseArray(1)
        }
        // 2^16 gives a bound of 65536, so codes fall in 0 to 65535, within the lower 16 bits that
        // FragmentActivity allows. Drawing a code that is already pending overwrites the earlier
        // listener.
        val randomInt = Random().nextInt(2.0.pow(16.0).toInt())
        // A null listener is stored as well. onActivityResult then treats that code as unknown and
        // passes it to super.
        resultListeners!!.put(randomInt, listener)
        // The intent is required despite the nullable parameter, because a null one throws here.
        // The call goes through the override below, so keyboard hiding and the slide transition
        // apply.
        startActivityForResult(intent!!, randomInt, options)
    }

    open fun startActivityForResultWithListener(
        cls: Class<out Activity?>,
        listener: ActivityResultListener?
    ) {
        // Builds an explicit intent for cls with no launch options.
        startActivityForResultWithListener(Intent(this, cls), null, listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A matching listener receives the result and is removed, so each listener fires at most
        // once. Codes with no listener fall through to super.
        val listener =
            if (resultListeners != null) resultListeners!![requestCode] else null
        if (listener != null) {
            listener.onActivityResult(resultCode, data)
            resultListeners!!.remove(requestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // currentFocus may be null, and it is passed to KeyboardUtils unchanged.
        hideKeyboard(currentFocus)
        super.startActivityForResult(intent, requestCode, options)
        // Called right after the start call so that it applies to this launch instead of the
        // default transition.
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
    }

    override fun finish() {
        super.finish()
        hideKeyboard(currentFocus)
        // The reverse animation pair for closing. It is applied right after finish so it replaces
        // the default exit transition.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }

    override fun getBundle(): Bundle? {
        // Extras of the current intent, which onNewIntent keeps up to date. Null when the intent
        // carries no extras.
        return intent.extras
    }

    interface ActivityResultListener {
        /**
         * Receives only the result code and data, because request codes are generated and matched
         * inside this class.
         */
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    override fun hideKeyboard(view: View?) {
        KeyboardUtils.hideKeyboard(this, view)
    }

    override fun showKeyboard(view: View) {
        KeyboardUtils.showKeyboard(this, view)
    }

    override fun toggleSoftInput(view: View) {
        KeyboardUtils.toggleSoftInput(this, view)
    }

    override fun setClickListeners(vararg view: View) {
        ClickHelper.setClickListeners(this, view)
    }

    override fun setClickListenersByIds(vararg ids: Int) {
        ClickHelper.setClickListenersByIds(this, ids)
    }

    override fun getContext(): Context {
        return this
    }

    override fun getActivity(): Activity {
        return ActivityHelper.getActivity(this)
    }

    /**
     * Empty default. The subclasses shown here override it with a when on view.id for the ids they
     * registered in initListeners.
     */
    override fun onClick(view: View) {}

    override fun startActivityTo(cls: Class<*>?) {
        ActivityHelper.startActivityTo(this, cls)
    }

    override fun startActivityAndFinish(cls: Class<*>?) {
        ActivityHelper.startActivityAndFinish(this, cls)
    }

    override fun getStringExtra(key: String?): String? {
        return BundleHelper.getStringExtra(this, key)
    }

    override fun getSerializableExtra(key: String?): Serializable {
        return BundleHelper.getSerializableExtra(this, key)
    }

    override fun getIntExtra(key: String?): Int {
        return BundleHelper.getIntExtra(this, key)
    }

    override fun postAtTime(runnable: Runnable?, uptimeMillis: Long): Boolean {
        return HandlerHelper.postAtTime(this, runnable, uptimeMillis)
    }

    override fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        return HandlerHelper.postDelayed(this, runnable, delayMillis)
    }
}
