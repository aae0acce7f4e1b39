/*
 * impl() returns whatever implStorage holds, cast to Random on each call.
 */
package random

import java.util.Random

internal class ImplStorageRandom : AbstractJavaRandom() {

    val implStorage = ImplStorage()

    override fun impl(): Random =
        implStorage.get() as Random

}
