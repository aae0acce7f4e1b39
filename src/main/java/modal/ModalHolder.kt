/*
 * Holds one shared ModalRootResolver, created when this object is first initialized.
 */
package modal

internal object ModalHolder {

    @JvmField
    val instance = ModalRootResolver()

}
