package app.binding.generated

import android.util.Log
import app.storage.mmkv.MmkvStore

/**
 * The SDK's analytics entry: named events, bare or with parameters, written to the log under one
 * tag, plus the key-value part the SDK keeps its report bookkeeping in (last report times,
 * reported keys), kept in the app's MMKV store so that it outlives a start.
 * app.analytics.facade.Analytics is a facade over this object.
 */
object AnalyticsLogger {
    private const val TAG = "analytics"

    private val values by lazy { MmkvStore() }

    /** Records an event that has no parameters. */
    fun sendMessage(event: String) {
        Log.i(TAG, event)
    }

    /** Records an event with its parameters. */
    @JvmOverloads
    fun logEvent(event: String, params: Map<String, Any?> = emptyMap()) {
        if (params.isEmpty()) sendMessage(event) else Log.i(TAG, "$event $params")
    }

    /** The same as [logEvent]. */
    fun trackEvent(event: String, params: Map<String, Any?>) {
        logEvent(event, params)
    }

    fun getString(key: String): String = values.getString(key, "")

    fun putString(key: String, value: String) {
        values.setString(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = values.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        values.setLong(key, value)
    }
}
