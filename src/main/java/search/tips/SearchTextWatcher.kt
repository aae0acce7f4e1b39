/*
 * Turns each edit of the text field into an input-tips query that runs on the IO dispatcher in the
 * activity's lifecycle scope, then passes the result to SearchListenerHelper. For
 * FindElectricityActivity, the query is set to its current coordinates, and an edit made while
 * isManualSearch is false is skipped. The activity must also be a LifecycleOwner, or the cast
 * below throws.
 */
package search.tips

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.concurrent.ConcurrentLimit
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.valralix.home.model.SearchListener
import com.valralix.home.ui.activity.FindElectricityActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val activity: Activity,
    private val editText: AppCompatEditText,
    private val listener: SearchListener.SearchCallback?
) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val query = InputtipsQuery(text, "")
        if (activity is FindElectricityActivity) {
            // The first change only sets the flag; later changes search around the activity's position
            if (activity.isManualSearch) {
                query.setLocation(
                    LatLonPoint(
                        activity.currentLat,
                        activity.currentLng
                    )
                )
            } else {
                activity.isManualSearch = true
                return
            }
        }
        (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            // Every search passes the same key and 300 to runLimit, whatever watcher or activity
            // started it.
            ConcurrentLimit.instanceLazy.value.runLimit("SearchListenerHelper", 300) {
                // Empty text skips the request and reports onEmpty instead.
                if (text.isEmpty()) {
                    SearchListenerHelper.onEmpty(editText, listener)
                    return@runLimit
                }
                try {
                    val tips = Inputtips(activity, query).requestInputtips()
                    SearchListenerHelper.onSucceed(editText, tips, listener)
                } catch (e: Exception) {
                    // Any exception from the request is reported the same way as empty input, so
                    // the callback cannot tell the two apart.
                    SearchListenerHelper.onEmpty(editText, listener)
                }
            }
        }
    }
}
