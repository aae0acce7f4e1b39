/*
 * Confirming the dialog finishes the feedback activity; the dialog argument is not used.
 */
package app.feedback.listener

import com.valralix.bsm.common.base.BaseDialog
import com.valralix.mine.ui.activity.FeedbackActivity

class FeedbackDialogCallback(private val activity: FeedbackActivity) : BaseDialog.ConfirmListener {
    override fun onConfirm(dialog: BaseDialog?) {
        activity.finish()
    }
}
