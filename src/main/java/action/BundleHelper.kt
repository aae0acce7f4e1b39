package action

import java.io.Serializable

/**
 * The bodies of [BundleSupport]: every read goes through getBundle, so a screen without extras
 * reads null (or 0 for ints).
 */
object BundleHelper {
    @JvmStatic
    fun getStringExtra(support: BundleSupport, key: String?): String? {
        return support.getBundle()?.getString(key)
    }

    /** Throws when the extra is missing, since callers cast the result directly. */
    @JvmStatic
    fun getSerializableExtra(support: BundleSupport, key: String?): Serializable {
        @Suppress("DEPRECATION")
        return support.getBundle()?.getSerializable(key)
            ?: throw IllegalStateException("Missing extra $key")
    }

    @JvmStatic
    fun getIntExtra(support: BundleSupport, key: String?): Int {
        return support.getBundle()?.getInt(key) ?: 0
    }
}
