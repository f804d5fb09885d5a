/*
 * Waits out a session timeout and then asks the network session manager to refresh its status. The
 * timeout comes from remote config. The elapsed time and result flag come from a TimedResult that
 * the companion loads from PreferenceStore once and that setSettings replaces and persists. Each
 * setEnabled call raises a shared counter, and once it is positive fetchEnabled flushes a logger
 * looked up in ValueStore before requesting the refresh with true.
 */
package app.cache.timed

import app.logging.Logger2
import app.binding.layout.ValueStore
import app.clean.sdk.config.AbstractTask
import app.config.RemoteConfigReader
import app.core.net.auth.signature.SettingsStore
import app.log.TaggedLogger
import app.network.coroutine.SessionManager
import app.preferences2.PreferenceStore
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class SessionTimerTask : AbstractTask() {

    override val tag: String get() = StringDecoder.decode(byteArrayOf(), 161)

    /**
     * The setting is read in seconds with six hours (21600) passed in, and the result is scaled to
     * milliseconds, so 21600 becomes 21600000.
     */
    private fun getSessionTimeoutMillis(): Long = RemoteConfigReader.getLongSettingB(sixHoursMillis / 1000) * 1000

    override fun getDelayMillis(index: Int): Long {
        val timeoutMs = getSessionTimeoutMillis()
        val elapsedMillis = settings.getElapsedMillis()
        val result = settings.getResult()
        TaggedLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 7), NativeStringDecoder.decodeString(byteArrayOf(), 96) + result + StringDecoder.decode(byteArrayOf(), 19) + elapsedMillis + NativeStringDecoder.decodeString(byteArrayOf(), 12) + timeoutMs)
        // Wait out the rest of the timeout, otherwise retry after five minutes.
        return if (result && elapsedMillis <= timeoutMs)
            // For example, with a 21600000 timeout and 3600000 elapsed, the next run is 18000000
            // ms (five hours) away.
            timeoutMs - elapsedMillis
        else
            fiveMinutesMillis
    }

    override suspend fun fetchEnabled(): Boolean {
        TaggedLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 107), NativeStringDecoder.decodeString(byteArrayOf(), 112) + openCount)
        if (openCount > 0) {
            (ValueStore.findLogger(StringDecoder.decode(byteArrayOf(), 189)) as Logger2?)?.flush()
        }
        return SessionManager.instance.refreshStatus(openCount > 0)
    }

    // Only counts the calls; the flag itself is not used.
    override fun setEnabled(enabled: Boolean) {
        openCount++
    }

    companion object {
        const val sixHoursMillis: Long = 6 * 60 * 60 * 1000
        private const val fiveMinutesMillis: Long = 5 * 60 * 1000
        /**
         * Read once, when the class initializes. If nothing is stored, it starts with zero elapsed
         * and a true result.
         */
        private var settings: TimedResult = PreferenceStore.getSerializable(NativeStringDecoder.decodeString(byteArrayOf(), 222), TimedResult::class.java)
            ?: TimedResult(0, true)
        @JvmField
        val logPrefix: String = StringDecoder.decode(byteArrayOf(), 23)
        @JvmField
        val logSuffix: String = NativeStringDecoder.decodeString(byteArrayOf(), 82)
        /**
         * Shared by every instance, and never lowered in this class.
         */
        private var openCount: Int = 0
        fun getSettings(): TimedResult = settings
        fun setSettings(value: TimedResult) {
            settings = value
            PreferenceStore.putSerializable(NativeStringDecoder.decodeString(byteArrayOf(), 222), value)
        }
    }
}
