/*
 * Shows a picked order's osn on the feedback screen, then rechecks whether submitting is allowed.
 */
package com.valralix.mine.ui.activity

import com.valralix.bsm.common.model.OrderBean

class OrderSelectHandler(private val activity: FeedbackActivity):(OrderBean.ListDTO)->Unit {
    override fun invoke(item: OrderBean.ListDTO) {
        activity.binding.tvOrder.text = item.osn
        activity.updateSubmitState()
    }
}
