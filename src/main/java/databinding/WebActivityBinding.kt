/*
 * A ViewBinding that can only be built through inflate, because the constructor is private.
 * inflate creates web_activity with no parent, finds the navigation bar, buttons, texts and
 * progress bar by id, and getRoot returns the LinearLayout holding them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lorreno.browser.R

/** The views of web_activity.xml (the web view is added to the root below them). */
class WebActivityBinding private constructor(
    private val rootView: LinearLayout,
    val navBar: View,
    val btnBack: ImageView,
    val tvTitle: TextView,
    val tvAction: TextView,
    val btnClose: ImageView,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WebActivityBinding {
            // The root is inflated detached from any parent, so its XML layout params are dropped
            // and the caller attaches it. It must be a LinearLayout, or the cast throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.web_activity, null, false) as LinearLayout
            // Each lookup uses requireViewById, which throws if an id is absent, so a missing view
            // stops construction at once.
            return WebActivityBinding(root, root.requireViewById(R.id.nav_bar), root.requireViewById(R.id.btn_back),
                root.requireViewById(R.id.tv_title), root.requireViewById(R.id.tv_action), root.requireViewById(R.id.btn_close),
                root.requireViewById(R.id.progress_bar))
        }
    }
}
