/*
 * Fetches the whole order list in one call for a BaseFlowHandler. request turns an optional
 * OrderInput into a query map, adding only the non-empty filters. onFail runs the base handling,
 * then shows the error message as a toast.
 */
package app.mine.fetch

import com.ralveza.pagehelper.PageEvent
import com.valralix.bsm.common.model.OrderBean
import com.valralix.bsm.common.model.HomeApiKt
import app.concurrent.BaseFlowHandler
import kotlinx.coroutines.CoroutineScope
import app.ui.net.ApiClient
import app.util.ToastDispatcher

class AllOrderFetch(scope: CoroutineScope) : BaseFlowHandler<Any?, OrderBean>(scope) {

    override suspend fun request(params: Any?): OrderBean {
        // A null params sends no filters. A non-null value of another type makes this cast throw.
        val param = params as OrderInput?
        val map = mutableMapOf<String, Any>()
        param?.let {
            if (it.start.isNotEmpty()) {
                // The start and end dates are widened to whole days. Start gets " 00:00:00" and
                // end gets " 23:59:59", so the same date in both covers that full day.
                map["startDate"] = it.start + " 00:00:00"
            }
            if (it.end.isNotEmpty()) {
                map["endDate"] = it.end + " 23:59:59"
            }
            if (it.stationName.isNotEmpty()) {
                map["stationName"] = it.stationName
            }
            if (it.plateNumber.isNotEmpty()) {
                map["plateNumber"] = it.plateNumber
            }
            if (it.paymentStatus.isNotEmpty()) {
                map["paymentStatus"] = it.paymentStatus
            }
        }
        // A single page of up to 9999 rows, so the list comes back unpaged.
        map["pageNum"] = 1
        map["pageSize"] = 9999
        return ApiClient.create(HomeApiKt::class.java).getOrderList(map)
    }

    override suspend fun onFail(error: PageEvent.Error<OrderBean>) {
        super.onFail(error)
        val message = error.t.message
        // A toast appears only when the exception carries a non-empty message.
        if (!message.isNullOrEmpty()) {
            ToastDispatcher.postToast(message)
        }
    }
}
