package base

import androidx.fragment.app.Fragment

/** The browser module's fragment base: a log tag named after the class. */
open class BaseFragment : Fragment() {
    val logTag: String = javaClass.simpleName
}
