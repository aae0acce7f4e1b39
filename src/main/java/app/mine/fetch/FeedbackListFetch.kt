/*
 * Loads the feedback list with no parameters, so params is ignored. On failure it runs the base
 * handling, then shows any non-empty error message as a long toast.
 */
package app.mine.fetch

import api.FeedbackApi
import com.blankj.utilcode.util.ToastUtils
import com.ralveza.pagehelper.PageEvent
import app.concurrent.BaseFlowHandler
import kotlinx.coroutines.CoroutineScope
import app.ui.net.ApiClient

class FeedbackListFetch(scope: CoroutineScope) : BaseFlowHandler<Any?, Any?>(scope) {

    override suspend fun request(params: Any?): Any? {
        return ApiClient.create(FeedbackApi::class.java).listFeedback()
    }

    override suspend fun onFail(error: PageEvent.Error<Any?>) {
        // The base handling runs before the toast.
        super.onFail(error)
        val message = error.t.message
        if (!message.isNullOrEmpty()) {
            ToastUtils.showLong(message)
        }
    }
}
