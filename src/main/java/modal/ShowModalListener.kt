/*
 * When shown, stores this modal under modalId and dismisses whatever modal that id held before;
 * the shown argument is not used.
 */
package modal

/**
 * 显示弹窗
 */
class ShowModalListener(
    private val modalRegistry: ModalRegistry,
    private val modalId: Long,
    private val modal: Modal,
) : Modal.ModalListener {

    override fun onModalShown(shown: Modal) {
        modalRegistry.modals.put(modalId, modal)?.dismiss()
    }
}
