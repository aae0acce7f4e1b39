/*
 * Stores a picked station's number as the view model content, shows its name, then rechecks submit
 * state.
 */
package com.valralix.mine.ui.activity

import com.valralix.bsm.common.model.StationBean

class StationSelectHandler(private val activity: FeedbackActivity):(StationBean.ListDTO)->Unit {
    override fun invoke(item: StationBean.ListDTO) {
        activity.viewModel.content = item.number
        activity.binding.tvStation.text = item.name
        activity.updateSubmitState()
    }
}
