/*
 * A checked exception that wraps an IllegalAccessException as its cause.
 */
package reflection.util

class ReflectionException(cause: IllegalAccessException) : Exception(cause)
