/*
 * Collects paged station results for FeedbackActivity. On a success event it opens a
 * StationSelectDialog with the page, the current tvStation text, and a StationSelectHandler; other
 * events are ignored.
 */
package com.valralix.mine.ui.activity

import androidx.lifecycle.lifecycleScope
import app.appointment.dialog.StationSelectDialog
import app.util.ToastDispatcher
import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.StationBean
import kotlinx.coroutines.flow.FlowCollector

class StationEmitter(
    private val activity: FeedbackActivity,
) : FlowCollector<PageEvent<StationBean>> {
    override suspend fun emit(value: PageEvent<StationBean>) {
        if (value is PageEvent.Success) {
            val scope = activity.lifecycleScope
            val station = value.data
            val current = activity.binding.tvStation.text.toString()
            val listener = StationSelectHandler(activity)
            StationSelectDialog(activity, scope, station, current, listener).show()
            // The picker still opens when no stations are returned; the toast only adds a notice.
            if (value.data.list.isEmpty()) ToastDispatcher.postToast("暂无换电站")
        }
    }
}
