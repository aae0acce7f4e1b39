package platform

import app.suppress.ThrowableSuppressionStrategy
import app.suppress.android.AndroidSuppressionStrategy

/**
 * The platform's suppression and random-source strategy.
 */
object Implementations {
    @JvmField
    val current: ThrowableSuppressionStrategy = AndroidSuppressionStrategy()
}
