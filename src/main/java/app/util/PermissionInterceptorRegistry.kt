/*
 * A single registry that forwards each permission-request event to every registered interceptor in
 * the order they were added. Except for request stop, it then runs the interface's own default
 * handling. Adding the first interceptor installs this registry as PermissionSettings.registry, so
 * events flow through it only once something is registered. The registry also answers lookups for
 * the tip text of modal interceptors.
 */
package app.util

import android.app.Activity
import app.settings.PermissionListener as PermissionCallback
import app.settings.PermissionInterceptor
import app.settings.PermissionSettings

/**
 * 权限拦截器的注册表
 */
object PermissionInterceptorRegistry : PermissionInterceptor {

    /**
     * The list is shared by all callbacks. Duplicates are not filtered, so an interceptor added
     * twice is called twice per event.
     */
    private val interceptors = mutableListOf<PermissionInterceptor>()

    override fun onPermissionDenied(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        // Interceptors run before the inherited default, so they see the event first.
        interceptors.forEach {
            it.onPermissionDenied(activity, allPermissions, deniedPermissions, flag, callback)
        }
        super.onPermissionDenied(activity, allPermissions, deniedPermissions, flag, callback)
    }

    override fun onPermissionGranted(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        interceptors.forEach {
            it.onPermissionGranted(activity, allPermissions, grantedPermissions, flag, callback)
        }
        super.onPermissionGranted(activity, allPermissions, grantedPermissions, flag, callback)
    }

    override fun onRequestStart(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: PermissionCallback?,
    ) {
        interceptors.forEach {
            it.onRequestStart(activity, allPermissions, callback)
        }
        super.onRequestStart(activity, allPermissions, callback)
    }

    override fun onRequestStop(
        activity: Activity,
        allPermissions: MutableList<String>,
        flag: Boolean,
        callback: PermissionCallback?,
    ) {
        interceptors.forEach {
            it.onRequestStop(activity, allPermissions, flag, callback)
        }
    }

    fun addInterceptor(interceptor: PermissionInterceptor) {
        // The registry is installed only on the first add. Later adds just extend the list that
        // the installed registry already iterates.
        if (interceptors.isEmpty()) {
            PermissionSettings.registry = this
        }
        interceptors.add(interceptor)
    }

    /**
     * 根据所有的权限, 寻找对应的提示信息
     */
    fun findPermissionText(list: MutableList<String>): PermissionText? {
        // Only PermissionModalIntercept entries are considered, and the first one whose
        // permissions contain every requested permission wins. For example, an interceptor holding
        // [CAMERA, RECORD_AUDIO] matches [CAMERA] but not [CAMERA, LOCATION]. An empty list
        // matches the first modal interceptor.
        interceptors.forEach {
            if (it !is PermissionModalIntercept) {
                return@forEach
            }
            if (it.permissions.containsAll(list)) {
                return it.permissionText
            }
        }
        return null
    }
}
