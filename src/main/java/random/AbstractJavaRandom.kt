package random

import java.util.Random

/**
 * A random source that draws from the [java.util.Random] returned by [impl].
 */
internal abstract class AbstractJavaRandom : RandomSource() {
    abstract fun impl(): Random

    override fun nextInt(): Int = impl().nextInt()
}
