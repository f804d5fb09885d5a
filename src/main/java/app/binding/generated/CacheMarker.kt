package app.binding.generated

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The SDK's debug switch: the value set through [setOverridden] when there is one, otherwise
 * whether the app is built debuggable (read through the context provider).
 */
object CacheMarker {
    private var contextProvider: (() -> Context)? = null

    @Volatile
    private var overridden: Boolean? = null

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setOverridden(enabled: Boolean) {
        overridden = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        overridden?.let { return it }
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isActive(): Boolean = isEnabled()
}
