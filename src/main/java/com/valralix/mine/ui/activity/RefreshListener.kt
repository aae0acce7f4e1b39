package com.valralix.mine.ui.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.pagehelper.PageEvent

/**
 * Pull-to-refresh of the message list reloads it from the first page.
 */
class RefreshListener(private val activity: MessageActivityNew) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.messages.sendEvent(PageEvent.Refresh)
    }
}
