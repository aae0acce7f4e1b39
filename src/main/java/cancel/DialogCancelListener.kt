package cancel

import android.app.Activity
import android.view.View
import com.valralix.bsm.common.base.BaseDialog
import keyboard.KeyboardUtils

/**
 * Click listener that cancels: on a dialog's view it dismisses the dialog; on a screen's root view
 * it hides the soft keyboard.
 */
class DialogCancelListener private constructor(
    private val dialog: BaseDialog.Builder<*>?,
    private val activity: Activity?
) : View.OnClickListener {

    constructor(dialog: BaseDialog.Builder<*>) : this(dialog, null)

    constructor(activity: Activity) : this(null, activity)

    override fun onClick(view: View) {
        dialog?.dismiss()
        activity?.let { KeyboardUtils.hideKeyboard(it, it.currentFocus) }
    }
}
