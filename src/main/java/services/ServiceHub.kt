package services

import routing.Router

/** Objects that offer themselves as services (a screen registers itself), looked up by type; else the router's. */
object ServiceHub {
    private val registered = mutableListOf<java.lang.ref.WeakReference<Any>>()

    @JvmStatic
    fun register(service: Any) {
        registered.removeAll { it.get() == null }
        registered.add(java.lang.ref.WeakReference(service))
    }

    @JvmStatic
    fun <T> getService(cls: Class<T>): T? {
        for (ref in registered.asReversed()) {
            val service = ref.get()
            if (cls.isInstance(service)) {
                return cls.cast(service)
            }
        }
        return Router.get(cls)
    }
}
