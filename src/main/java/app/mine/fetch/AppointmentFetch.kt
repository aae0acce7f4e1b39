/*
 * Fetches the whole appointment list in one call for a BaseFlowHandler. request builds a query map
 * from an optional AppointmentInput, adding each filter only when it is non-empty. onFail runs the
 * base handling, then toasts the error message.
 */
package app.mine.fetch

import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.AppointmentBean
import com.valralix.bsm.common.model.HomeApiKt
import app.concurrent.BaseFlowHandler
import kotlinx.coroutines.CoroutineScope
import app.ui.net.ApiClient
import app.util.ToastDispatcher

class AllAppointmentFetch(scope: CoroutineScope) : BaseFlowHandler<Any?, AppointmentBean>(scope) {

    override suspend fun request(params: Any?): AppointmentBean {
        // A null params sends no filters. Any other non-null type makes the cast throw.
        val param = params as AppointmentInput?
        val map = mutableMapOf<String, Any>()
        param?.let {
            // Unlike the order fetch, the dates are passed exactly as given, with no time of day
            // appended.
            if (it.startDate.isNotEmpty()) {
                map["startDate"] = it.startDate
            }
            if (it.endDate.isNotEmpty()) {
                map["endDate"] = it.endDate
            }
            if (it.stationName.isNotEmpty()) {
                map["stationName"] = it.stationName
            }
            if (it.plateNumber.isNotEmpty()) {
                map["plateNumber"] = it.plateNumber
            }
            if (it.bookStatus.isNotEmpty()) {
                map["bookStatus"] = it.bookStatus
            }
        }
        // A single page of up to 9999 rows, so no paging is needed.
        map["pageNum"] = 1
        map["pageSize"] = 9999
        return ApiClient.create(HomeApiKt::class.java).getAppointmentList(map)
    }

    override suspend fun onFail(error: PageEvent.Error<AppointmentBean>) {
        super.onFail(error)
        val message = error.t.message
        // The toast is skipped when the message is null or empty.
        if (!message.isNullOrEmpty()) {
            ToastDispatcher.postToast(message)
        }
    }
}
