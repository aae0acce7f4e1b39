/*
 * Connects a search text field to a caller-supplied callback: it installs itself as the field's
 * focus listener and passes on each focus change. It adds a tip-search text watcher only for
 * AppCompat hosts. It posts work on the shared main handler, tagged with itself, so that all of it
 * can be cancelled together.
 */
package com.valralix.home.model

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.amap.api.services.help.Tip
import action.HandlerHelper as HandlerActionDefaults
import action.HandlerSupport as HandlerAction
import search.tips.SearchTextWatcher

@Keep
class SearchListener(
    private val editText: AppCompatEditText,
    activity: Activity,
    private val mOnSearchListener: SearchCallback?,
) : HandlerAction, View.OnFocusChangeListener {
    interface SearchCallback {
        fun onTipsLoaded(editText: AppCompatEditText, tips: List<Tip>)

        fun onSearchStarted(editText: AppCompatEditText)

        fun onFocusChanged(editText: AppCompatEditText, isFocus: Boolean)
    }

    init {
        editText.onFocusChangeListener = this
        // The text watcher is only attached for AppCompat hosts
        if (activity is AppCompatActivity) {
            // The watcher receives the same callback, which may be null.
            editText.addTextChangedListener(SearchTextWatcher(activity, editText, mOnSearchListener))
        }
    }

    fun getHandler(): Handler {
        return HandlerAction.MAIN_HANDLER
    }

    /**
     * Passes the stored field rather than the view argument. When no callback was given, nothing
     * happens.
     */
    override fun onFocusChange(view: View, isFocus: Boolean) {
        mOnSearchListener?.onFocusChanged(editText, isFocus)
    }

    /**
     * Goes through postDelayed with zero delay, so post and postDelayed share one path.
     */
    fun post(r:Runnable):Boolean{
        return (this as HandlerAction).postDelayed(r,0)
    }
    override fun postAtTime(runnable: Runnable?, uptimeMillis:Long):Boolean {
        // A null runnable returns false without posting. Using this as the token lets the
        // no-argument removeCallbacks drop the runnable later.
        return HandlerAction.MAIN_HANDLER.postAtTime(runnable ?: return false,this, uptimeMillis)
    }
    /**
     * Removes every pending post of this runnable from the shared handler, whatever its token.
     */
    fun removeCallbacks(runnable: Runnable) {
        HandlerAction.MAIN_HANDLER.removeCallbacks(runnable)
    }
    fun removeCallbacks() {
        (HandlerAction.MAIN_HANDLER).removeCallbacksAndMessages(this)
    }
    override fun postDelayed(runnable: Runnable?, delayMillis:Long):Boolean {
        return HandlerActionDefaults.postDelayed(this,runnable,delayMillis)
    }
}
