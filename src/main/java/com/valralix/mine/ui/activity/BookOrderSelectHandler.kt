/*
 * Shows a picked appointment's book order number on the feedback screen, then rechecks whether
 * submitting is allowed.
 */
package com.valralix.mine.ui.activity

import com.valralix.bsm.common.model.AppointmentBean

class BookOrderSelectHandler(private val activity: FeedbackActivity):(AppointmentBean.ListDTO)->Unit {
    override fun invoke(item: AppointmentBean.ListDTO) {
        activity.binding.tvAppointment.text = item.bookOrderNo
        activity.updateSubmitState()
    }
}
