/*
 * Passes input-tip search outcomes to a SearchCallback on the main thread, from a suspending
 * caller. Empty input or a failed search reports onSearchStarted, and a successful search filters
 * the tips and reports onTipsLoaded. With a null listener, both calls do nothing.
 */
package search.tips

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.amap.api.services.help.Tip
import com.valralix.home.model.SearchListener.SearchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

object SearchListenerHelper {
    /**
     * Used both for empty input and for a failed request.
     */
    suspend fun onEmpty(editText: AppCompatEditText, listener: SearchCallback?) {
        listener?.run {
            withContext(Dispatchers.Main) {
                listener.onSearchStarted(editText)
            }
        }
    }

    suspend fun onSucceed(editText: AppCompatEditText, list: List<Tip>, listener: SearchCallback?) {
        listener?.run {
            // Only tips with a location and a POI id are passed on
            val tips = ArrayList<Tip>()
            list.forEach {
                if (it.point != null && !TextUtils.isEmpty(it.poiID)) {
                    tips.add(it)
                }
            }
            // The filtering above runs on the caller's dispatcher, and only the callback switches
            // to Main.
            withContext(Dispatchers.Main) {
                listener.onTipsLoaded(editText, tips)
            }
        }
    }
}
