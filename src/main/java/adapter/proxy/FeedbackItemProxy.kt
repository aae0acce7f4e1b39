/*
 * Binds a feedback row from item_feed_back. It fills in the suggestion text, the station name and
 * a yyyy-MM-dd date formatted from evaluateAt.
 */
package adapter.proxy

import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.mine.R
import com.valralix.mine.model.FeedbackItem
import viewholder.ProxyRegistry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 意见反馈
 */
class FeedbackItemProxy : IItemProxy {

    /**
     * One formatter per proxy instance is reused for every row this proxy binds.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        data as FeedbackItem
        holder.setText(R.id.tv_feedback, data.suggestion)
        holder.setText(
            R.id.tv_time, try {
                // evaluateAt is read as epoch milliseconds. If the conversion throws, tv_time is
                // set to empty text and the bind does not fail.
                dateFormat.format(Date(data.evaluateAt.toLong()))
            } catch (ignore: Exception) {
                ""
            }
        )
        holder.setText(R.id.tv_station, data.stationName)
    }

    override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh {
        return ProxyRegistry.createVh(parent, R.layout.item_feed_back)
    }
}
