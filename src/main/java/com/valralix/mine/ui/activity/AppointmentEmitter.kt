/*
 * Collects paged appointment results for FeedbackActivity. On each success event it opens an
 * AppointmentSelectDialog with the loaded page, the appointment text now shown in tvAppointment,
 * and a BookOrderSelectHandler as its listener; all other events are ignored.
 */
package com.valralix.mine.ui.activity

import androidx.lifecycle.lifecycleScope
import app.appointment.dialog.AppointmentSelectDialog
import app.util.ToastDispatcher
import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.AppointmentBean
import kotlinx.coroutines.flow.FlowCollector

class AppointmentEmitter(
    private val activity: FeedbackActivity,
) : FlowCollector<PageEvent<AppointmentBean>> {
    override suspend fun emit(value: PageEvent<AppointmentBean>) {
        if (value is PageEvent.Success) {
            val scope = activity.lifecycleScope
            val appointment = value.data
            val current = activity.binding.tvAppointment.text.toString()
            val listener = BookOrderSelectHandler(activity)
            AppointmentSelectDialog(activity, scope, appointment, current, listener).show()
            // The dialog opens even for a null or empty list, and the toast is posted on top of
            // it.
            if (value.data.list.isNullOrEmpty()) ToastDispatcher.postToast("无关联预约记录")
        }
    }
}
