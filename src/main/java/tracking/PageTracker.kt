package tracking

import android.app.Activity

/** Page-view tracking: a registered service is told when a page starts, ends, pauses and resumes. */
interface PageTracker {
    fun onPageStart(activity: Activity, page: String)
    fun onPageEnd(activity: Activity, page: String)
    fun onPagePause(activity: Activity, page: String)
    fun onPageResume(activity: Activity, page: String)
}
