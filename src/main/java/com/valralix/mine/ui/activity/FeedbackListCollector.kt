/*
 * Forwards loaded feedback pages to the list adapter. Only Success events are used, their data
 * must be a FeedbackBean, and its list replaces the adapter's contents.
 */
package com.valralix.mine.ui.activity

import com.ralveza.pagehelper.PageEvent
import com.valralix.mine.model.FeedbackBean
import kotlinx.coroutines.flow.FlowCollector

class FeedbackListCollector(private val activity: FeedbackListActivity): FlowCollector<PageEvent<Any?>> {
        override suspend fun emit(value: PageEvent<Any?>) {
            if (value is PageEvent.Success) {
                val data = (value.data as FeedbackBean).data
                activity.mAdapter.submitList(data)
            }
        }
    }
