package proxy

/**
 * The view type of an item is the index of the entry registered for its class, else of the first
 * entry registered for any class.
 */
object ViewTypeResolver {
    fun resolve(data: Any?, proxies: List<ProxyEntry<*>>): Int {
        val type = data?.javaClass
        val index = proxies.indexOfFirst { entry -> entry.classes.any { it == type } }
        if (index >= 0) {
            return index
        }
        val fallback = proxies.indexOfFirst { it.classes.isEmpty() }
        if (fallback >= 0) {
            return fallback
        }
        throw IllegalStateException("no proxy registered for $type")
    }
}
