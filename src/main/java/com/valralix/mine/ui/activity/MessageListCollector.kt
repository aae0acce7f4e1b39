package com.valralix.mine.ui.activity

import com.ralveza.pagehelper.PageEvent
import com.ralveza.pagehelper.isIdleLoading
import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector(private val activity: MessageActivityNew): FlowCollector<PageEvent<*>> {
        override suspend fun emit(pageEvent: PageEvent<*>) {
            activity.mAdapter.apply {
                // Post the update to the adapter's view when there is one, else run it now
                val task = Runnable { applyResult(pageEvent) }
                val container = parentView
                if (container != null) container.post(task) else task.run()
                // The spinner is updated at once, even when applyResult is posted and runs later.
                activity.binding.refreshLayout.isRefreshing = pageEvent.isIdleLoading
            }
        }
    }
