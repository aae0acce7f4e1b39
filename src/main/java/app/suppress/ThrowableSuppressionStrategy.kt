package app.suppress

import random.ImplStorageRandom
import random.RandomSource
import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through [Throwable.addSuppressed] looked up by reflection;
 * does nothing when that method is not available.
 */
open class ThrowableSuppressionStrategy {
    /**
     * Adds `exception` to the `suppressed` exceptions of `cause`.
     *
     * @param cause     the exception to attach to.
     * @param exception the exception to add as suppressed.
     */
    open fun tryAddSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found nothing, this silently does nothing and the exception is not
        // attached.
        ThrowableSuppressionStrategy.ThrowableMethodHolder.addSuppressedMethod?.let {
            it.invoke(cause, exception)
            return
        }
    }

    /**
     * Caches the methods of [Throwable] looked up by reflection.
     */
    object ThrowableMethodHolder {
        /**
         * Resolved once when the holder is first used; matches only the addSuppressed form taking
         * exactly one Throwable.
         */
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name.equals("addSuppressed") && method.parameterTypes.singleOrNull() == Throwable::class.java
            }

        /**
         * Matched by name alone, with no parameter check.
         */
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name.equals("getSuppressed")
            }
    }

    open fun createStrategy(): RandomSource = ImplStorageRandom()
}
