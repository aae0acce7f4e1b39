package app.settings

import android.app.Activity

/**
 * Hooks around a permission request: its start and stop, and the granted and denied outcome.
 */
interface PermissionInterceptor {

    /** Starts the request for allPermissions; the outcome goes to callback. */
    fun onRequestStart(activity: Activity, allPermissions: MutableList<String>, callback: PermissionListener?) {
        if (callback != null) {
            PermissionRequest(activity).permission(*allPermissions.toTypedArray()).request(callback)
        }
    }

    /** flag: every requested permission was granted. */
    fun onPermissionGranted(activity: Activity, allPermissions: MutableList<String>, grantedPermissions: MutableList<String>, flag: Boolean, callback: PermissionListener?) {
        callback?.onGranted(grantedPermissions, flag)
    }

    /** flag: denied for good. */
    fun onPermissionDenied(activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>, flag: Boolean, callback: PermissionListener?) {
        callback?.onDenied(deniedPermissions, flag)
    }

    fun onRequestStop(activity: Activity, allPermissions: MutableList<String>, flag: Boolean, callback: PermissionListener?) {
    }
}
