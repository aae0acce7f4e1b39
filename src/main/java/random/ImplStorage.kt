package random

import java.util.Random

/**
 * Holds one [java.util.Random] per thread.
 */
internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
