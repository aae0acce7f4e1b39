package config

/** Switches of the app's features; the native navigation bar of web pages is on. */
class FeatureFlags private constructor() {

    class Feature(private var enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    val feature = Feature(true)

    companion object {
        private val instance = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = instance
    }
}
