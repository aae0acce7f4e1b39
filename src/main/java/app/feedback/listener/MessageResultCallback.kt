/*
 * Routes item clicks for two screens chosen by the constructor used. On the message screen, only a
 * click on the AppointmentType load-status item sends PageEvent.Load, and other items are ignored.
 * On the feedback list, a click opens the detail screen with the item passed under
 * "extra_feedback".
 */
package app.feedback.listener

import android.content.Intent
import app.pagehelper.PageEvent
import com.valralix.mine.model.FeedbackItem
import com.valralix.mine.ui.activity.FeedbackDetailActivity
import com.valralix.mine.ui.activity.FeedbackListActivity
import com.valralix.mine.ui.activity.MessageActivityNew
import adapter.item.ItemClickCallback
import adapter.item.ItemResult
import adapter.item.LoadStatus

class MessageResultCallback private constructor(private val type: Int, private val obj: Any) :
    ItemClickCallback {
    constructor(activity: FeedbackListActivity) : this(1, activity)
    constructor(activity: MessageActivityNew) : this(0, activity)

    override fun onItemClick(result: ItemResult<*>) {
        when (type) {
            0 -> {
                if (result.data is LoadStatus.AppointmentType) {
                    (obj as MessageActivityNew).viewModel.messages.sendEvent(
                        PageEvent.Load
                    )
                }
            }

            else -> {
                // This branch requires the clicked data to be a FeedbackItem, since it is cast
                // directly before being put into the intent.
                Intent(obj as FeedbackListActivity, FeedbackDetailActivity::class.java).apply {
                    putExtra(
                        "extra_feedback", result.data as FeedbackItem
                    )
                }.run { obj.startActivity(this) }
            }
        }
    }
}
