package app.feedback.listener

import android.content.Intent
import android.view.View
import com.valralix.mine.ui.activity.FeedbackActivity
import com.valralix.mine.ui.activity.FeedbackListActivity
import request.launchRequest

/**
 * action chooses the behaviour: 0 opens the feedback list, 1 uploads attachments, 2 loads types,
 * and any other value toggles secondOption.
 */
class FeedbackClickListener(private val activity: FeedbackActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> activity.viewModel.attachmentUploader.launchRequest(activity.buildRequest())
            2 -> activity.viewModel.typeRequest.launchRequest(null)
            0 -> Intent(activity, FeedbackListActivity::class.java).run { activity.startActivity(this) }
            else -> activity.binding.ivSuggest.run { isSelected = !isSelected }.also {
                // Runs after the toggle, so the submit state reflects the new selection.
                activity.updateSubmitState()
            }
        }
    }
}
