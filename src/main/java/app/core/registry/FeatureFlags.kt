package app.core.registry

interface FeatureFlags {
    val isDebug: Boolean
    val isLogging: Boolean
    val isCrashReporting: Boolean
    val isAnalytics: Boolean

    companion object FlagsHolder {
        private val enabledLazy = lazy { EnabledFlags() }
        private val disabledLazy = lazy { DisabledFlags() }

        val enabled: FeatureFlags by enabledLazy
        val disabled: FeatureFlags by disabledLazy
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
