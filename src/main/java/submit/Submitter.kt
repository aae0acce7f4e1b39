/*
 * Fetches the power-station list through ApiClient as one large page. On failure, the base
 * handler's failure handling runs first, then the error's message is shown as a toast when it is
 * not empty.
 */
package submit

import app.concurrent.BaseFlowHandler
import app.ui.net.ApiClient
import app.util.ToastDispatcher
import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.HomeApiKt
import com.valralix.bsm.common.model.StationBean
import kotlinx.coroutines.CoroutineScope

/**
 * Loads every power station in one request, for the feedback screen's station choice.
 */
class Submitter(scope: CoroutineScope) : BaseFlowHandler<Any?, StationBean>(scope) {

    override suspend fun request(param: Any?): StationBean {
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = 1
        // Page 1 of 9999 rows, so one request covers lists of up to 9999 stations.
        map["pageSize"] = 9999
        return ApiClient.create(HomeApiKt::class.java).getPowerStation(map)
    }

    override suspend fun onFail(error: PageEvent.Error<StationBean>) {
        super.onFail(error)
        val message = error.t.message
        if (!message.isNullOrEmpty()) {
            ToastDispatcher.postToast(message)
        }
    }
}
