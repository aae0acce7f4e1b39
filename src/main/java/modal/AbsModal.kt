/*
 * Base for modals drawn by a ComposeView placed over a root frame. Subclasses supply getContent,
 * which gets the current isShow value and two callbacks: the first marks the enter animation as
 * finished, and the second ends a pending dismissal. dismiss takes one of two paths. If the enter
 * callback has fired, isShow turns false and teardown waits for the exit callback. Otherwise
 * finishDismiss tears down at once. A back press dismisses only when cancelable.
 */
package modal

import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.valralix.bsm.common.modal.BackPressMode

abstract class AbsModal(
    val root: FrameLayout,
    val backDispatcher: OnBackPressedDispatcher,
    val windowId: Color,
    val cancelable: Boolean,
    val config: BackPressMode,
    val content: @Composable (content: @Composable () -> Unit) -> Unit
) : Modal {
    @Composable
    abstract fun getContent(isShow: Boolean, onEnterFinished: () -> Unit, onExitFinished: () -> Unit)

    var showing = false
    /**
     * This is true only between starting the exit animation and its finish, so an exit callback
     * with no pending dismissal does nothing.
     */
    var dismissing = false
    var exitReady = false
    val showListeners = mutableListOf<Modal.ModalListener>()
    val dismissListeners = mutableListOf<Modal.ModalListener>()

    val isShow = mutableStateOf(false)
    val composeView = ComposeView(root.context).apply {
        visibility = View.GONE
        consumeWindowInsets = false
        setContent {
            content {
                Box(modifier = Modifier.fillMaxSize()) {
                    this@AbsModal.getContent(isShow.value, {
                        this@AbsModal.exitReady = true
                    }, {
                        if (dismissing) finishDismiss()
                    })
                }
            }
        }
    }

    val backPressListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (cancelable) dismiss()
        }
    }

    open fun addShowListener(listener: Modal.ModalListener): Modal {
        this.showListeners.add(listener)
        return this
    }

    open fun addDismissListener(listener: Modal.ModalListener): Modal {
        this.dismissListeners.add(listener)
        return this
    }

    /**
     * Both dismissal paths end here. Clearing dismissing first stops a later exit callback from
     * running teardown a second time.
     */
    fun finishDismiss() {
        dismissing = false
        composeView.visibility = View.GONE
        composeView.disposeComposition() // 手动释放资源
        root.removeView(composeView)
        backPressListener.remove()
        val l = dismissListeners.iterator()
        while (l.hasNext()) l.next().onModalShown(this)
    }

    override fun dismiss() {
        // Because showing is cleared right away, repeated calls run teardown only once, for
        // example a back press during the exit animation.
        if (!showing) return
        showing = false
        when {
            exitReady -> {
                dismissing = true
                isShow.value = false
            }
            else -> {
                finishDismiss()
            }
        }
    }
}
