/*
 * Returns the calling thread's ThreadLocalRandom on each impl call, so each thread uses its own
 * generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractJavaRandom

internal class ThreadLocalRandomSource : AbstractJavaRandom() {

    override fun impl(): Random {
        return ThreadLocalRandom.current()
    }
}
