package action

import android.app.Activity
import android.content.Context

/**
 * What a screen offers for moving between screens: its context, its activity, and starting the
 * next screen (optionally closing this one).
 */
interface HomeController {
    fun getContext(): Context

    fun getActivity(): Activity

    fun startActivityTo(cls: Class<*>?)

    fun startActivityAndFinish(cls: Class<*>?)
}
