/*
 * Wraps Collections.singletonList for Kotlin and Java callers, giving an immutable one-item list.
 */
package util

object ClassListUtils {
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)
}
