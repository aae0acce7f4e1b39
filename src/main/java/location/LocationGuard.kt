/*
 * Base for location checks. requestLocation runs the subclass's permission step at once when GPS
 * is on. Otherwise it shows a dialog whose LocationTask confirm sends the user to location
 * settings.
 */
package location

import android.app.Activity
import app.monitor.isGpsEnabled
import app.ui.dialogs.ImageConfirmDialogs
import com.valralix.bsm.common.R
import org.aspectj.lang.ProceedingJoinPoint

abstract class LocationGuard {

    fun requestLocation(activity: Activity, joinPoint: ProceedingJoinPoint) {
        if (activity.isGpsEnabled()) {
            onLocationGranted(joinPoint, activity)
        } else {
            ImageConfirmDialogs.show("需要打开系统定位开关", "用于提供精确的定位及导航类服务", R.mipmap.gps_img, 0, 0, LocationTask(activity, this, joinPoint))
        }
    }

    abstract fun onLocationGranted(joinPoint: ProceedingJoinPoint, activity: Activity);

}
