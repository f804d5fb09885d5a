/*
 * Runs every five minutes and checks whether the network session's page state is missing or
 * failed, or the config manager has no live state. For each condition it finds, it schedules
 * follow-up work through SyncWorker. The same two private checks drive both isEnabled and
 * fetchEnabled, and fetchEnabled evaluates each one on its own.
 */
package app.cache.timed

import app.banner.load.PageLoader
import app.clean.sdk.config.AbstractTask
import app.clean.sdk.config.SyncWorker
import app.core.net.auth.signature.SettingsStore
import app.log.TaggedLogger
import app.network.coroutine.SessionManager
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionRefreshTask : AbstractTask() {

    override val tag: String get() = NativeStringDecoder.decodeString(byteArrayOf(), 16)

    private fun isSessionExpired(): Boolean {
        val pagesState = SessionManager.instance.getPagesState()
        // A null page state counts as expired, the same as an error state.
        val isExpired = pagesState == null || pagesState.isError
        return isExpired
    }

    private fun hasNoUser(): Boolean {
        val state = PageLoader.ConfigManager.instance.liveState.value
        return state == null
    }

    override fun isEnabled(): Boolean = isSessionExpired() || hasNoUser()

    /**
     * The index is ignored, so every delay is the companion's five-minute interval.
     */
    override fun getDelayMillis(index: Int): Long = intervalMillis

    override suspend fun fetchEnabled(): Boolean {
        if (isSessionExpired()) {
            TaggedLogger.log(SettingsStore, StringDecoder.decode(byteArrayOf(), 0), NativeStringDecoder.decodeString(byteArrayOf(), 128))
            withContext(Dispatchers.Main) {
                // An expired session queues SessionTimerTask with zero delay.
                SyncWorker.schedule(SessionTimerTask::class.java, TimeUnit.SECONDS.toMillis(0))
            }
        }
        if (hasNoUser()) {
            TaggedLogger.log(SettingsStore, NativeStringDecoder.decodeString(byteArrayOf(), 138), NativeStringDecoder.decodeString(byteArrayOf(), 108))
            val isEnabled = app.core.SessionManager.instance.isEnabled().value
            // Comparing against true treats a null value the same as disabled.
            if (isEnabled == true) {
                withContext(Dispatchers.Main) {
                    SyncWorker.schedule(UpdateWorker::class.java, TimeUnit.SECONDS.toMillis(1))
                }
            }
        }
        // Always reports true, whichever branches ran.
        return true
    }

    companion object {
        private var intervalMillis: Long = TimeUnit.MINUTES.toMillis(5)
        @JvmField
        val keyName: String = StringDecoder.decode(byteArrayOf(), 101)
    }
}
