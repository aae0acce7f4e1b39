package app.collections

/**
 * A read-only map with an additional value lookup.
 */
interface KeyedMap<K, V> : Map<K, V> {
    /**
     * Returns null when no value is found for key.
     */
    fun findValue(key: K): V?
}
