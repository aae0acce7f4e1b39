/*
 * Minimal modal contract: a dismiss action, plus a nested listener that is told which modal was
 * shown.
 */
package modal

interface Modal {

    fun dismiss()

    interface ModalListener {
        fun onModalShown(modal: Modal)
    }

}
