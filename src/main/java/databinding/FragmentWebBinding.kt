/*
 * A ViewBinding whose only entry point is inflate, because the constructor is private. inflate
 * builds fragment_web without a parent and finds each child view by its id, and getRoot returns
 * the LinearLayout at the top.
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

/** The views of fragment_web.xml (the web view is added to the root below them). */
class FragmentWebBinding private constructor(
    private val rootView: LinearLayout,
    val navBar: View,
    val backButton: ImageView,
    val historyBackButton: ImageView,
    val titleText: TextView,
    val actionText: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentWebBinding {
            // With a null parent and attachToRoot false, the root comes back unattached for the
            // caller to place. Without a parent, the root's layout params from the XML are not
            // applied. The cast throws ClassCastException if the layout's root is not a
            // LinearLayout.
            val root = inflater.inflate(R.layout.fragment_web, null, false) as LinearLayout
            // requireViewById throws IllegalArgumentException for a missing id. A layout lacking
            // any of these views therefore fails here instead of handing out a null.
            return FragmentWebBinding(root, root.requireViewById(R.id.nav_bar), root.requireViewById(R.id.back_button),
                root.requireViewById(R.id.history_back_button), root.requireViewById(R.id.title_text),
                root.requireViewById(R.id.action_text), root.requireViewById(R.id.progress_bar))
        }
    }
}
