package random

import platform.Implementations
import java.io.Serializable

/**
 * A base class for random number sources.
 */
abstract public class RandomSource {
    /** Returns the next random int. */
    public abstract fun nextInt(): Int

    /** The default instance, which delegates to the platform's default source. */
    public companion object : RandomSource(), Serializable {
        /**
         * Resolved once when the companion initializes; a later change to Implementations.current
         * does not reach this instance.
         */
        val defaultRandom = Implementations.current.createStrategy()
        
        /** Returns the next random int from the default source. */
        override fun nextInt(): Int = defaultRandom.nextInt()

    }
}
