/*
 * A click relaunches the attachment upload request with input freshly built by the activity; the
 * finish callback does nothing.
 */
package app.feedback.listener

import app.ui.dialogs.ClickListener
import app.ui.dialogs.FinishListener
import com.valralix.mine.ui.activity.FeedbackActivity

class FeedbackRefreshListener(private val activity: FeedbackActivity) : ClickListener, FinishListener {
    override fun onFinish() {

    }

    override fun onClick() {
        activity.viewModel.attachmentUploader.launchRequest(activity.buildInput())
    }
}
