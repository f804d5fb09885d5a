package app.core.registry

interface FeatureFlags {
    val isDebug: Boolean
    val isLogging: Boolean
    val isCrashReporting: Boolean
    val isAnalytics: Boolean

    /** Whether the SDK starts on a background thread; off unless a flag set says so. */
    fun useAsyncInit(): Boolean = false

    companion object FlagsHolder {
        private val enabledLazy = lazy { EnabledFlags() }
        private val disabledLazy = lazy { DisabledFlags() }

        val enabled: FeatureFlags by enabledLazy
        val disabled: FeatureFlags by disabledLazy

        /** The flags in force: [disabled] until [current] is set. */
        @Volatile
        var current: FeatureFlags? = null

        @JvmStatic
        fun getInstance(): FeatureFlags = current ?: disabled
    }

    class EnabledFlags : FeatureFlags {
        override val isDebug: Boolean = true
        override val isLogging: Boolean = true
        override val isCrashReporting: Boolean = true
        override val isAnalytics: Boolean = true
    }

    class DisabledFlags : FeatureFlags {
        override val isDebug: Boolean = false
        override val isLogging: Boolean = false
        override val isCrashReporting: Boolean = false
        override val isAnalytics: Boolean = false
    }
}
