/*
 * Shows an explanatory tip modal over the activity while a permission request runs, but only if
 * every requested permission is in this interceptor's list, and removes it when the request stops.
 * On request start, a main-thread coroutine waits 80 ms, then builds a PermissionModal. It wraps
 * that in an AnimModal attached to the host container returned by ModalHolder.instance, and tracks
 * it in a ModalRegistry kept as a tag on that container. On request stop, the pending coroutine is
 * cancelled and any shown modal is dismissed. The launchJob and modal fields carry state between
 * start and stop. Grant and denial events are ignored.
 */
package app.util

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.settings.PermissionListener as PermissionCallback
import app.settings.PermissionInterceptor
import com.valralix.bsm.common.R
import com.valralix.bsm.common.modal.BackPressMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import modal.AnimModal
import modal.AbsModal
import modal.HideModalListener
import modal.ModalExtSingletons
import modal.ModalHolder
import modal.ModalRegistry
import modal.PermissionModal
import modal.permissionModalContent
import modal.PermissionTip
import modal.ShowModalListener

/**
 * 描述: 申请权限时弹出说明弹框的拦截器
 */
class PermissionModalIntercept(
    private val tip: PermissionTip,
    val permissions: MutableList<String>,
) : PermissionInterceptor {

    /**
     * Built once from the tip. PermissionInterceptorRegistry.findPermissionText returns it to
     * callers.
     */
    val permissionText = PermissionText(tip.title, tip.content)

    /**
     * The Main dispatcher keeps all view work on the UI thread. SupervisorJob keeps one failed
     * launch from cancelling the scope for later requests.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the delayed show so that a stop arriving within the 80 ms can cancel it before
     * anything appears.
     */
    private var launchJob: Job? = null

    /**
     * The current PermissionModal. Its inner modal field holds the AnimModal actually shown, and
     * is null when nothing is on screen.
     */
    private var modal: PermissionModal? = null

    override fun onRequestStart(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: PermissionCallback?,
    ) {
        // Nothing happens unless this interceptor covers the whole request. For example, a list of
        // [CAMERA] with a request for [CAMERA, RECORD_AUDIO] returns here.
        if (permissions.containsAll(allPermissions).not()) {
            return
        }
        val decorView = activity.window.decorView
        launchJob = scope.launch {
            // 稍作延迟再弹出提示框
            delay(80.toLong())
            // Dismisses any modal left from an earlier start that had no matching stop, so two
            // tips never stack.
            modal?.modal?.dismiss()
            modal?.modal = null
            modal = PermissionModal(decorView, tip)
            val currentModal = modal
            if (currentModal != null) {
                currentModal.modal?.dismiss()
                currentModal.modal = null
                // If the tip's view is not attached, nothing is shown and currentModal.modal stays
                // null.
                if (currentModal.view.isAttachedToWindow) {
                    val view = currentModal.view
                    val maskColor = Color.Transparent
                    val enter = fadeIn()
                    val exit = fadeOut()
                    val content = permissionModalContent(currentModal)
                    val maskTouchBehavior = BackPressMode.Dismiss
                    // Identifies this modal to the registry's show and hide listeners.
                    val uniqueId = SystemClock.elapsedRealtimeNanos()
                    val rootResolver = ModalHolder.instance
                    val themeProvider = ModalExtSingletons.ModalExtFunc1
                    if (!view.isAttachedToWindow) {
                        throw RuntimeException("View is not attached to window")
                    }
                    // resolveHost yields a pair: the container that receives the compose view, and
                    // the back-pressed dispatcher used for back handling.
                    val root = rootResolver.resolveHost(view)
                    val container = root.first
                    val backPressedDispatcher = root.second
                    // A transparent mask with fade in and fade out, and BackPressMode.Dismiss as
                    // the mask-touch behaviour.
                    val animModal: AbsModal = AnimModal(
                        container,
                        backPressedDispatcher,
                        maskColor,
                        true,
                        maskTouchBehavior,
                        enter,
                        exit,
                        themeProvider,
                        content
                    )
                    // 宿主容器上登记的弹框注册表
                    val registryRef = Ref.ObjectRef<Any?>()
                    // The registry is created once per container and stored under R.id.modal_id,
                    // so later modals on the same container share it.
                    registryRef.element = container.getTag(R.id.modal_id)
                    if (registryRef.element == null) {
                        registryRef.element = ModalRegistry()
                        container.setTag(R.id.modal_id, registryRef.element)
                    }
                    // If the tag holds some other type, the modal is still shown, but without
                    // registry listeners.
                    if (registryRef.element is ModalRegistry) {
                        animModal.addShowListener(ShowModalListener(registryRef.element as ModalRegistry, uniqueId, animModal))
                        animModal.addDismissListener(HideModalListener(registryRef.element as ModalRegistry, uniqueId))
                    }
                    // The modal is only shown when neither the showing nor the dismissing flag is
                    // already set.
                    if (!animModal.showing && !animModal.dismissing) {
                        animModal.showing = true
                        // MATCH_PARENT makes the modal's view cover the whole host container.
                        container.addView(
                            animModal.composeView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        animModal.composeView.visibility = View.VISIBLE
                        animModal.isShow.value = true
                        backPressedDispatcher.addCallback(animModal.backPressListener)
                        // Listeners run after the view is added and the back callback is
                        // registered, so they observe a fully shown modal.
                        for (listener in animModal.showListeners) {
                            listener.onModalShown(animModal)
                        }
                    }
                    // Kept so that onRequestStop or the next start can dismiss it.
                    currentModal.modal = animModal
                }
            }
        }
    }

    override fun onRequestStop(
        activity: Activity,
        allPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        // The same coverage check as on start, so each stop pairs with the start it matches.
        if (permissions.containsAll(allPermissions).not()) {
            return
        }
        // Cancelling during the 80 ms delay stops the coroutine before it builds or shows
        // anything.
        launchJob?.cancel()
        launchJob = null

        modal?.modal?.dismiss()
        modal?.modal = null
        // Clearing the field lets the next start begin from nothing.
        modal = null
    }

    override fun onPermissionDenied(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        // 无需处理
    }

    override fun onPermissionGranted(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        // 无需处理
    }

}
