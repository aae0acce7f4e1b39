/*
 * Configures the feedback list adapter by registering the feedback item proxy with a click binder
 * for its rows, and binding a single proxy to the StationType load status.
 */
package com.valralix.mine.ui.activity

import adapter.proxy.FeedbackItemProxy
import placeholder.SingleProxy
import adapterdsl.AdapterBuilder
import adapter.item.LoadStatus

class FeedbackAdapterInitializer(private val activity: FeedbackListActivity): (AdapterBuilder) -> Unit {
    override fun invoke(builder: AdapterBuilder) {
        builder.addProxy(
            FeedbackItemProxy(),
            FeedbackClickBinder(activity)
        )
        builder.bindLoadStatus(
            LoadStatus.StationType::class, SingleProxy()
        )
    }
}
