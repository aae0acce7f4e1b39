/*
 * Builds and shows the app's dialogs. A Builder subclass stores the content view, the click ids
 * and the window settings. Each setter writes its field and, once the dialog exists, applies the
 * change to it at once. show creates the BaseDialog on the first call with the stored content,
 * cancel flags and back-key listener, shows it, and then sets width, height, dim, animation and a
 * transparent background on its window.
 */
package com.valralix.bsm.common.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import core.AppHolder

/**
 * The window of the app's dialogs. Dialogs are put together with a [Builder] subclass, which
 * holds the content view and the window settings and creates this dialog on the first show.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    init {
        // A title feature request has to come before setContentView; create calls setContentView
        // only after this constructor has run.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Called with the dialog when its owner confirms. */
    interface ConfirmListener {
        fun onConfirm(dialog: BaseDialog?)
    }

    /**
     * Holds the content and window settings; the setters may be called in any order before show.
     * Clicks on the views registered with setOnClickListener/setOnClickIds go to [onClick].
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(context: Context) : View.OnClickListener {
        @JvmField
        val context: Context = context

        /** The activity behind the context; the activity on top when the context is not one. */
        val activity: Activity = findActivity(context) ?: AppHolder.getInstance().currentActivity

        var dialog: BaseDialog? = null
            private set

        var contentView: View? = null
            private set

        private var animStyle = 0
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var cancelOnBack = true
        private var dimEnabled = true
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var width = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * The ids are kept so that a content view set after setOnClickListener still gets its
         * listeners wired.
         */
        private val clickIds = mutableListOf<Int>()

        fun setContentView(@LayoutRes layoutId: Int): B {
            return setContentView(
                LayoutInflater.from(activity).inflate(layoutId, FrameLayout(activity), false)
            )
        }

        fun setContentView(view: View): B {
            contentView = view
            for (id in clickIds) {
                view.findViewById<View>(id)?.setOnClickListener(this)
            }
            // Before the first show the dialog is null and the view is only stored; create passes
            // it on later.
            dialog?.setContentView(view)
            return this as B
        }

        fun setLayoutId(@LayoutRes layoutId: Int): B = setContentView(layoutId)

        fun setLayout(@LayoutRes layoutId: Int): B = setContentView(layoutId)

        fun setLayoutRes(@LayoutRes layoutId: Int): B = setContentView(layoutId)

        /** The window animation style (DialogStyles). */
        fun setAnimStyle(style: Int): B {
            animStyle = style
            dialog?.window?.setWindowAnimations(style)
            return this as B
        }

        fun setStyle(style: Int): B = setAnimStyle(style)

        fun setAnimationStyle(style: Int): B = setAnimStyle(style)

        fun setCancelable(cancelable: Boolean): B {
            this.cancelable = cancelable
            dialog?.setCancelable(cancelable)
            return this as B
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            canceledOnTouchOutside = cancel
            dialog?.setCanceledOnTouchOutside(cancel)
            return this as B
        }

        /** Whether the back key closes the dialog. */
        fun setCancelOnBack(cancel: Boolean): B {
            // No live call is needed here: the key listener from create reads this field on each
            // key event, so a change made after show takes effect with the next back press.
            cancelOnBack = cancel
            return this as B
        }

        fun setBackgroundDimEnabled(enabled: Boolean): B {
            dimEnabled = enabled
            dialog?.let { applyWindow(it) }
            return this as B
        }

        fun setDimEnabled(enabled: Boolean): B = setBackgroundDimEnabled(enabled)

        fun setHeight(height: Int): B {
            this.height = height
            dialog?.let { applyWindow(it) }
            return this as B
        }

        /** Full screen width, else as wide as the content. */
        fun setFullWidth(fullWidth: Boolean): B {
            this.width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.let { applyWindow(it) }
            return this as B
        }

        fun <V : View> findViewById(@IdRes id: Int): V {
            // Throws if no content view has been set yet or the id is not in it.
            return contentView!!.findViewById<V>(id)!!
        }

        fun setOnClickListener(@IdRes vararg ids: Int): B {
            // For example, setOnClickListener(R.id.ok) before setContentView only records the id;
            // setContentView then finds R.id.ok and wires it.
            clickIds.addAll(ids.asList())
            for (id in ids) {
                contentView?.findViewById<View>(id)?.setOnClickListener(this)
            }
            return this as B
        }

        fun setOnClickIds(@IdRes vararg ids: Int): B = setOnClickListener(*ids)

        /**
         * Empty here; subclasses override it to act on clicks from the registered ids.
         */
        override fun onClick(view: View) {}

        fun getResources(): Resources = context.resources

        fun startActivity(intent: Intent) {
            activity.startActivity(intent)
        }

        val isShowing: Boolean
            get() = dialog?.isShowing == true

        /** Creates the dialog on the first call, then shows it. */
        open fun show(): BaseDialog {
            // A second show reuses the same dialog, so it keeps its state between shows.
            val current = dialog ?: create()
            current.show()
            // The window settings are applied after show on every call, so values changed while
            // the dialog was hidden are in force each time it appears.
            applyWindow(current)
            return current
        }

        open fun dismiss() {
            dialog?.dismiss()
        }

        private fun create(): BaseDialog {
            val created = BaseDialog(activity)
            contentView?.let { created.setContentView(it) }
            created.setCancelable(cancelable)
            created.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Example: with cancelOnBack false, releasing back returns true, so the dialog never
            // gets the key and stays open. For any other key, for the press-down, or when
            // cancelOnBack is true, the listener returns false and the dialog handles the event as
            // usual.
            created.setOnKeyListener { _, keyCode, event ->
                // Back is consumed (the dialog stays) unless cancelOnBack is set.
                keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !cancelOnBack
            }
            dialog = created
            return created
        }

        private fun applyWindow(target: BaseDialog) {
            val window = target.window ?: return
            // A transparent window background leaves only the content view's own background
            // visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(width, height)
            // 0 is the unset value, so the window keeps its default animation.
            if (animStyle != 0) window.setWindowAnimations(animStyle)
            if (dimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        private companion object {
            fun findActivity(context: Context): Activity? {
                var current: Context? = context
                // Stops at the first Context that is not a ContextWrapper and returns null then.
                while (current is ContextWrapper) {
                    if (current is Activity) return current
                    current = current.baseContext
                }
                return null
            }
        }
    }
}
