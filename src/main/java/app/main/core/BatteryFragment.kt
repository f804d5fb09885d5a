/*
 * Holds one process-wide login state: a lazily created instance exposes observable logged-in and
 * pending flags, the current app info, and an enabled switch mirrored into the log manager.
 * Logging in stores the info, runs cache and sizing setup, then marks the session logged in.
 */
package app.main.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.text.codec.strings.StringDecoder
import app.main.core.category.LogCategory
import app.clean.util.function.AppInfo
import app.log.LogManager
import app.log.TaggedLogger
import app.clean.sdk.StubAppInfo
import app.clock.sync.ExpiringCache
import app.core.AutoSizeInitializer
import com.y.nativecodec.StringDecryptor

class BatteryFragment private constructor() {

    val loggedIn = MutableLiveData(false)
    val pending = MutableLiveData(false)
    var appInfo: AppInfo = StubAppInfo()

    var enabled: Boolean = false
        set(v) {
            field = v
            // Every assignment is pushed to the shared log manager, so its enabled state follows
            // this flag.
            LogManager.getInstance().isEnabled = v
        }

    fun login(info: AppInfo) {
        // Once logged in, further calls return here and the first appInfo stays.
        if (isLoggedIn()) return
        TaggedLogger.log(
            LogCategory,
            StringDecoder.decodeString(byteArrayOf(), 225),
            StringDecoder.decodeString(byteArrayOf(), 39)
        )
        appInfo = info
        ExpiringCache.getInstance().hash()
        AutoSizeInitializer.init()
        // Set last, so observers see true only after setup has run.
        loggedIn.value = true
        TaggedLogger.log(
            LogCategory,
            StringDecoder.decodeString(byteArrayOf(), 129),
            StringDecryptor.decrypt(byteArrayOf(), 154)
        )
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 4)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { BatteryFragment() }

        @JvmStatic
        fun getInstance(): BatteryFragment = instanceLazy.value
    }

    /**
     * An unset value counts as logged out.
     */
    fun isLoggedIn(): Boolean = loggedIn.value ?: false

    /** Whether the session is logged in, as SessionRefreshTask reads it. */
    fun isEnabled(): LiveData<Boolean> = loggedIn

    /** The same logged-in state, under the name the start-up initializer reads. */
    val enabledLiveData: LiveData<Boolean>
        get() = loggedIn

    /** Logs the session in with [info], under the name the start-up initializer uses. */
    fun setValueDirect(info: AppInfo) = login(info)
}
