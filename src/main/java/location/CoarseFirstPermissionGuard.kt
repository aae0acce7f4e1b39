/*
 * Requests fine and coarse location and lets the intercepted method proceed when both are granted,
 * or when the first granted permission is coarse, so approximate location alone is enough. On a
 * permanent denial, with no rationale due before the request, it shows a dialog only if both
 * permissions are in the denied list. That dialog's confirm opens permission settings through
 * ClickActionHandler.
 */
package location

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import app.settings.PermissionListener
import app.settings.PermissionRequest
import app.ui.dialogs.ImageConfirmDialogs
import app.util.PermissionInterceptorRegistry
import com.valralix.bsm.common.R
import org.aspectj.lang.ProceedingJoinPoint

object CoarseFirstPermissionGuard : LocationGuard() {
    override fun onLocationGranted(joinPoint: ProceedingJoinPoint, activity: Activity) {
        // Read before requesting, so the denial check uses the rationale state from before this
        // prompt.
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val request = PermissionRequest(activity)
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        request.request(object : PermissionListener {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                //鉴权失败
                if (never && !showRationale) {
                    // Requires both permissions to be denied, unlike LocationPermissionGuard,
                    // which reacts to either one.
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) && permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        PermissionInterceptorRegistry.findPermissionText(permissions)?.let { it -> ImageConfirmDialogs.show(it.title, it.content, R.mipmap.location_img, 14, 36, ClickActionHandler(activity, permissions)) }
                    }
                }
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                //成功鉴权
                if (all) LocationAspect.proceed(joinPoint) else if (permissions.getOrNull(0) == Manifest.permission.ACCESS_COARSE_LOCATION) LocationAspect.proceed(joinPoint)
            }
        })
    }
}
