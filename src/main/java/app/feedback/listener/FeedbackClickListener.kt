package app.feedback.listener

import android.content.Intent
import android.view.View
import com.valralix.mine.ui.activity.FeedbackActivity
import com.valralix.mine.ui.activity.FeedbackListActivity

/**
 * action chooses the behaviour: 0 opens the feedback list, 1 submits the feedback, 2 loads orders,
 * and any other value toggles suggest.
 */
class FeedbackClickListener(private val activity: FeedbackActivity,private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> activity.viewModel.attachmentUploader.launchRequest(activity.buildInput())
            2 -> activity.viewModel.imageLoader.launchRequest(null)
            0 -> Intent(activity, FeedbackListActivity::class.java).run { activity.startActivity(this) }
            else -> activity.binding.ivSuggest.run { isSelected = !isSelected }.also {
                // Runs after the toggle, so the submit state reflects the new selection.
                activity.updateSubmitState()
            }
        }
    }
}
