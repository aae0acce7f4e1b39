package action

import android.os.Bundle
import java.io.Serializable

/**
 * Typed reads of the extras a screen was started with.
 */
interface BundleSupport {
    fun getBundle(): Bundle?

    fun getStringExtra(key: String?): String?

    fun getSerializableExtra(key: String?): Serializable

    fun getIntExtra(key: String?): Int
}
