package app.collections

/**
 * Represents a value with its index in a collection.
 */
public data class IndexedValue<out T>(
    val index: Int,
    val value: T
)
