package app.suppress.android

import app.suppress.ThrowableSuppressionStrategy

/**
 * Suppression strategy that calls [Throwable.addSuppressed] directly when the SDK level
 * is unknown or at least 19, and otherwise delegates to [ThrowableSuppressionStrategy.tryAddSuppressed].
 */
open class AndroidSuppressionStrategy : ThrowableSuppressionStrategy() {
    override fun tryAddSuppressed(cause: Throwable, exception: Throwable) {
        // Unknown SDK level or API 19+: call addSuppressed directly; otherwise fall back to reflection.
        if (SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt!! >= 19) {
            // A null SDK level also takes this direct path.
            cause.addSuppressed(exception)
        } else {
            super.tryAddSuppressed(cause, exception)
        }
    }

    /**
     * Caches Build.VERSION.SDK_INT read by reflection; null when it is unavailable or not positive.
     */
    object SdkVersionHolder {
        /**
         * Read by reflection so this class still loads off Android, where the lookup throws and
         * the value becomes null.
         */
        private val rawSdkInt = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (t: Throwable) {
            null
        }

        /**
         * Zero or negative readings count as unknown, which sends calls to the direct
         * addSuppressed path.
         */
        @JvmField
        val sdkInt: Int? =
            rawSdkInt?.takeIf { sdk -> sdk > 0 }
    }
}
