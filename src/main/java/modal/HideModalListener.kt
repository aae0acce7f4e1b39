/*
 * When a modal is shown, removes the registry entry for modalId, but only if that entry still maps
 * to the shown modal.
 */
package modal

/**
 * 隐藏弹窗
 */
class HideModalListener(
    private val modalRegistry: ModalRegistry,
    private val modalId: Long
) : Modal.ModalListener {

    override fun onModalShown(shown: Modal) {
        modalRegistry.modals.remove(modalId, shown)
    }
}
