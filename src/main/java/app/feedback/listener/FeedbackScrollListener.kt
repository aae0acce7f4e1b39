/*
 * On every scroll change, calls the activity's hideKeyboard with the binding root, ignoring the
 * scroll offsets.
 */
package app.feedback.listener

import android.view.View
import com.valralix.mine.ui.activity.FeedbackActivity

class FeedbackScrollListener(private val activity: FeedbackActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.hideKeyboard(activity.binding.root)
    }
}
