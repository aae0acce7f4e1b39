/*
 * Only a click on the StationType load-status item sends PageEvent.Refresh to the message list;
 * all other item clicks are ignored.
 */
package app.feedback.listener

import app.pagehelper.PageEvent
import com.valralix.mine.ui.activity.MessageActivityNew
import adapter.item.ItemClickCallback
import adapter.item.ItemResult
import adapter.item.LoadStatus

class MessageResultHandler(private val activity: MessageActivityNew) : ItemClickCallback {
    override fun onItemClick(result: ItemResult<*>) {
        if (result.data is LoadStatus.StationType) {
            activity.viewModel.messages.sendEvent(PageEvent.Refresh)
        }
    }
}
