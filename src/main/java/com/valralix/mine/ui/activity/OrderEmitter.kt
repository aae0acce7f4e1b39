/*
 * Collects paged order results for FeedbackActivity. On a success event it opens an
 * OrderSelectDialog with the page, the order text now in tvOrder, and an OrderSelectHandler; all
 * other events are ignored.
 */
package com.valralix.mine.ui.activity

import androidx.lifecycle.lifecycleScope
import app.appointment.dialog.OrderSelectDialog
import app.util.ToastDispatcher
import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.OrderBean
import kotlinx.coroutines.flow.FlowCollector

class OrderEmitter(
    private val activity: FeedbackActivity,
) : FlowCollector<PageEvent<OrderBean>> {
    override suspend fun emit(value: PageEvent<OrderBean>) {
        if (value is PageEvent.Success) {
            val scope = activity.lifecycleScope
            val order = value.data
            val current = activity.binding.tvOrder.text.toString()
            val listener = OrderSelectHandler(activity)
            OrderSelectDialog(activity, scope, order, current, listener).show()
            // The dialog still opens for a null or empty list; the toast adds a notice.
            if (value.data.list.isNullOrEmpty()) ToastDispatcher.postToast("无关联订单")
        }
    }
}
