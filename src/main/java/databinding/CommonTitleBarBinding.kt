package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding CommonTitleBar exposes: its root view. */
class CommonTitleBarBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
