/*
 * Submits one feedback form. request copies an Input's fields into the JsonBodyBuilder's parameter
 * map, builds the body and posts it through FeedbackApi. onFail runs the base handling, then shows
 * any non-empty error message as a long toast.
 */
package app.mine.fetch

import android.util.Log
import api.FeedbackApi
import app.network.json.JsonBodyBuilder
import com.blankj.utilcode.util.ToastUtils
import com.ralveza.pagehelper.PageEvent
import app.concurrent.BaseFlowHandler
import app.feedback.FeedbackType
import kotlinx.coroutines.CoroutineScope
import app.ui.net.ApiClient

class FeedbackFetch(scope: CoroutineScope) : BaseFlowHandler<Any?, Any?>(scope) {

    override suspend fun request(params: Any?): Any? {
        // With null params, the body is built with none of the fields set.
        val param = params as Input?
        val pack = JsonBodyBuilder.create()
        param?.let {
            // the builder keeps its form fields in a backing map
            val map = pack.params as HashMap<String, Any?>
            // The type is sent as its text, not as the enum value.
            map["suggestType"] = it.suggestType.text
            map["suggestion"] = it.suggestion
            map["stationName"] = it.stationName
            map["stationNo"] = it.stationNo
            map["inRecordOrderNo"] = it.inRecordOrderNo
            map["bookOrderNo"] = it.bookOrderNo
            // Unlike the list filters, all seven fields are sent even when they are empty strings.
            map["contactInfo"] = it.contactInfo
        }
        Log.d("jdoe", " FeedbackFetch suggestType ${param?.suggestType?.text} ")
        return ApiClient.create(FeedbackApi::class.java).submitFeedback(pack.build())
    }

    override suspend fun onFail(error: PageEvent.Error<Any?>) {
        super.onFail(error)
        val message = error.t.message
        if (!message.isNullOrEmpty()) {
            ToastUtils.showLong(message)
        }
    }

    /**
     * Each field is required and is copied to the body under its own name.
     */
    data class Input(
        val suggestType: FeedbackType,
        val suggestion: String,
        val stationName: String,
        val stationNo: String,
        val inRecordOrderNo: String,
        val bookOrderNo: String,
        val contactInfo: String
    )
}
