/*
 * Consumes the back press while enabled, dismissing the modal only when it is cancelable and
 * otherwise ignoring the press.
 */
package com.valralix.bsm.common.modal

import androidx.activity.OnBackPressedCallback
import modal.AbsModal

class AbsModalBackPressCallback(val modal: AbsModal) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (modal.cancelable) {
            modal.dismiss()
        }
    }

}
