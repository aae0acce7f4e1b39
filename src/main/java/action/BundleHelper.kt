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

    /** Null when the extra is missing (callers cast the result; CrashActivity checks for null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <S : Serializable?> getSerializableExtra(support: BundleSupport, key: String?): S {
        return support.getBundle()?.getSerializable(key) as S
    }

    @JvmStatic
    fun getIntExtra(support: BundleSupport, key: String?): Int {
        return support.getBundle()?.getInt(key) ?: 0
    }
}
