/*
 * Runs when the location settings screen returns. If GPS is now on, it reruns the guard's
 * permission step; otherwise the intercepted method is dropped.
 */
package location

import android.app.Activity
import android.content.Intent
import app.monitor.isGpsEnabled
import com.valralix.bsm.common.base.BaseActivity
import org.aspectj.lang.ProceedingJoinPoint

class RetryLocationCallback(val activity: Activity, val guard: LocationGuard, val joinPoint: ProceedingJoinPoint) : BaseActivity.ActivityResultListener {
    override fun onActivityResult(requestCode: Int, data: Intent?) {
        if (activity.isGpsEnabled()) {
            guard.onLocationGranted(joinPoint, activity)
        }
    }
}
