package app.feedback.listener

import android.view.View
import com.valralix.mine.ui.activity.FeedbackActivity

/**
 * action 0 loads the stations, 1 launches contactRepository, and any other value toggles complain and
 * rechecks the submit state.
 */
class ActionClickListener(private val activity: FeedbackActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.viewModel.submitter.launchRequest(
                null
            )

            1 -> activity.viewModel.contactRepository.launchRequest(
                null
            )

            else -> activity.binding.ivComplain.run { isSelected = !isSelected }.also {
                activity.updateSubmitState()
            }
        }
    }
}
