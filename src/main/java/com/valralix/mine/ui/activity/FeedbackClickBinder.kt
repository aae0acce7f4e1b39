/*
 * Routes clicks on the ll_go view of each feedback row to a message result callback tied to the
 * list activity.
 */
package com.valralix.mine.ui.activity

import app.feedback.listener.MessageResultCallback
import adapter.builder.LoadMoreBuilder2
import com.valralix.mine.R

class FeedbackClickBinder(private val activity: FeedbackListActivity) : (LoadMoreBuilder2) -> Unit {
    override fun invoke(builder: LoadMoreBuilder2) {
        builder.proxies[R.id.ll_go] = MessageResultCallback(activity)
    }
}
