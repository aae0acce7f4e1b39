/*
 * Animated modal window: getContent shows the modal content inside AnimatedVisibility with the
 * given enter and exit transitions, over a full-size scrim colored by windowId. The constructor
 * passes its other arguments to AbsModal; dismissOnClickOutside becomes cancelable and
 * backPressMode becomes config.
 */
package modal

import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valralix.bsm.common.modal.BackPressMode

class AnimModal(
    view: FrameLayout,
    dispatcher: OnBackPressedDispatcher,
    id: Color,
    dismissOnClickOutside: Boolean,
    backPressMode: BackPressMode,
    private val enterTransition: EnterTransition,
    private val exitTransition: ExitTransition,
    container: @Composable (@Composable () -> Unit) -> Unit,
    private val modalContent: @Composable AnimatedVisibilityScope.(Modal) -> Unit,
) : AbsModal(
    root = view,
    backDispatcher = dispatcher,
    windowId = id,
    config = backPressMode,
    cancelable = dismissOnClickOutside,
    content = container,
) {

    @Composable
    override fun getContent(visible: Boolean, onRendered: () -> Unit, dismissFinishAction: () -> Unit) {
        AnimatedVisibility(
            visible = visible,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // Scrim that fills the whole area. In Penetrate mode it gets no clickable at all;
            // otherwise a tap dismisses only when config is Dismiss, and a null indication means
            // no ripple is drawn.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(windowId)
                    .then(
                        if (config != BackPressMode.Penetrate) Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = config == BackPressMode.Dismiss,
                            onClick = { dismiss() }
                        ) else Modifier
                    )
            )
            // Composed after the scrim. It receives the visibility scope, so content can use
            // animateEnterExit, and this modal, so content can call dismiss.
            modalContent(this@AnimatedVisibility, this@AnimModal)
            // The constant key makes the effect run once when the animated content enters
            // composition. onDispose fires dismissFinishAction when AnimatedVisibility removes the
            // content after the exit transition ends.
            DisposableEffect("") {
                onRendered()
                onDispose(dismissFinishAction)
            }
        }
    }

}
