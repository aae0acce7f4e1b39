package service

import services.ServiceHub

/** The same lookup as ServiceHub, under the name the common module's BaseActivity calls. */
object ServiceRegistry {
    @JvmStatic
    fun <T> get(cls: Class<T>): T? = ServiceHub.getService(cls)
}
