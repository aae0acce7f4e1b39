package app.settings

/**
 * The interceptor that permission requests report to.
 */
object PermissionSettings {
    @JvmStatic
    var registry: PermissionInterceptor? = null
}
