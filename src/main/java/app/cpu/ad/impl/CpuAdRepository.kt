/*
 * Supplies content-feed ad sections through the MessageDao interface, backed by NativeCPUManager
 * from the ads SDK. Callers go through the lazy singleton. updateItem, or findItemById with the
 * fixed placement, checks the current FontScaleConfig state for an app id, then requestCpuAd turns
 * the SDK's callback into a suspending call. Loaded sections can be parked in a weak-reference
 * cache with deleteItem and read back by channel with insertItem, both only while the config's
 * visible flag is set. loadItemsPage returns a fixed list of channel pairs for the positions it
 * handles.
 */
package app.cpu.ad.impl

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.y.b.hpJx
import app.network.api.message.dao.MessageDao
import app.cpu.ads.CpuFeedLoader
import app.cpu.ads.Section
import app.clean.util.function.StatusValue
import app.fontscale.config.log.YamlLogger
import app.fontscale.config.session.StringPair
import app.feed.remote.FontScaleConfig
import app.preferences2.PreferenceStore
import app.storage.util.AppHolder
import app.ui.actions.AdActionLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CpuAdRepository : MessageDao {
    
    /**
     * Default channel pair used by findItemById, built once in the constructor.
     */
    private val placement: StringPair
    
    init {
        placement = StringPair(
            hpJx.oo0OO000(byteArrayOf(), 57),
            hpJx.oo0OO000(byteArrayOf(), 230)
        )
        // These permission flags go to the SDK's global settings on every construction, before
        // requestCpuAd creates any manager.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }
    
    /**
     * Keyed by the second value of a section's channel pair. Weak references let cached sections
     * be garbage-collected, so an existing entry can still yield null. It is a plain HashMap with
     * no locking.
     */
    private val adCache: HashMap<String, WeakReference<Section>> = HashMap()
    
    /**
     * Suspends until the callback passed to NativeCPUManager resumes the continuation. That
     * callback must resume exactly once: with no resume the caller stays suspended, and a second
     * resume throws IllegalStateException. updateItem turns a null result into an error.
     */
    private suspend fun requestCpuAd(id: String, position: Int, appId: String, channel: StringPair): StatusValue<Section>? {
        return suspendCoroutine<StatusValue<Section>?> { continuation ->
            val feedListener = CpuFeedLoader(hpJx.oo0OO000(byteArrayOf(), 220))
            // The loader carries the channel so the callback can attach it to the section it
            // reports.
            feedListener.pair = channel
            
            val cpuAdManager = NativeCPUManager(
                AppHolder.context,
                appId,
                feedListener.CpuAdCallback { continuation.resume(it) }
            )
            
            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)
            // A random user id is generated once and then reused from the preferences
            var userId: String = PreferenceStore.getString2(hpJx.oo0OO000(byteArrayOf(), 89), "")
            // Empty means no id has been stored yet; after the first call the same id is reused
            // across requests and launches.
            if (userId.isEmpty()) {
                // Removes every occurrence of the fixed substring from the random UUID and keeps
                // the first 16 characters, so the remaining text must be at least 16 characters
                // long or substring throws.
                userId = UUID.randomUUID().toString().replace(hpJx.oo0OO000(byteArrayOf(), 12), "").substring(0, 16)
                PreferenceStore.putString(hpJx.oo0OO000(byteArrayOf(), 89), userId)
            }
            requestBuilder.setCustomUserId(userId)
            requestBuilder.setLpFontSize(
                when (FontScaleConfig.getInstance().getFontLevel2()) {
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }
            )
            // The sub-channel is derived from the request id, then both logged and sent with the
            // request.
            val subChannelId: String = AdActionLauncher.SubChannelResolver.resolve(id)
            val tag = o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 203)
            val logMessage = StringBuilder()
            o0OoO0oo.o0OoO0oo.oOOOoOOO.oo0OO000.oo0OO000.oOOOOooO(byteArrayOf(), 76, logMessage, appId)
            YamlLogger.info(tag, o0OoO0oo.o0OoO0oo.oOOOoOOO.oo0OO000.oo0OO000.oO00oooo(byteArrayOf(), 242, logMessage, subChannelId))
            requestBuilder.setSubChannelId(subChannelId)
            cpuAdManager.setRequestParameter(requestBuilder.build())
            // Ten-second timeout.
            cpuAdManager.setRequestTimeoutMillis(10000)
            // The channel's second value is parsed as the numeric channel; a non-numeric value
            // such as "abc" falls back to 1022.
            cpuAdManager.loadAd(position, channel.second.toIntOrNull() ?: 1022, true)
        }
    }
    
    /**
     * Position 0 yields twelve fixed pairs and position 2 yields eight. Any other position, e.g.
     * 1, yields an empty list wrapped as a payload rather than an error.
     */
    override suspend fun loadItemsPage(position: Int): StatusValue<List<StringPair>> {
        val res: MutableList<StringPair> = ArrayList()
        if (position == 0) {
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 61), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 212)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 245), hpJx.oo0OO000(byteArrayOf(), 252)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 56), hpJx.oo0OO000(byteArrayOf(), 193)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 168), hpJx.oo0OO000(byteArrayOf(), 50)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 108), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 26)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 63), hpJx.oo0OO000(byteArrayOf(), 123)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 172), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 169)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 89), hpJx.oo0OO000(byteArrayOf(), 62)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 252), hpJx.oo0OO000(byteArrayOf(), 226)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 29), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 124)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 116), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 60)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 77), hpJx.oo0OO000(byteArrayOf(), 77)))
        } else if (position == 2) {
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 166), hpJx.oo0OO000(byteArrayOf(), 79)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 245), hpJx.oo0OO000(byteArrayOf(), 110)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 190), hpJx.oo0OO000(byteArrayOf(), 17)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 246), hpJx.oo0OO000(byteArrayOf(), 166)))
            res.add(StringPair(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 16), hpJx.oo0OO000(byteArrayOf(), 73)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 15), hpJx.oo0OO000(byteArrayOf(), 255)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 237), hpJx.oo0OO000(byteArrayOf(), 217)))
            res.add(StringPair(hpJx.oo0OO000(byteArrayOf(), 160), o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 216)))
        }
        return StatusValue.Companion.ofPayload(res)
    }
    
    override suspend fun insertItem(channel: StringPair): Section? {
        // Reads from the cache. Returns null when the visible flag is off, when the channel has no
        // entry, or when the section has been collected.
        return if (FontScaleConfig.getInstance().visible) adCache[channel.second]?.get() else null
    }
    
    override suspend fun deleteItem(item: Section): Boolean {
        // Stores the section under its channel's second value, replacing any earlier entry.
        // Returns false without storing when the flag is off or the section has no group.
        if (FontScaleConfig.getInstance().visible) {
            val channel = item.group
            if (channel != null) {
                adCache[channel.second] = WeakReference(item)
                return true
            }
        }
        return false
    }
    
    override suspend fun findItemById(id: String, position: Int): StatusValue<Section> {
        // Uses the placement pair built in the constructor.
        return updateItem(id, placement, position)
    }
    
    override suspend fun updateItem(id: String, channel: StringPair, position: Int): StatusValue<Section> {
        // Runs the checks and the SDK request on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val adConfig = FontScaleConfig.getInstance().currentState
            // Each missing piece (config state, app info or app id) returns its own error before
            // any request is made.
            val result: StatusValue<Section>? = if (adConfig == null) {
                StatusValue.Companion.error(message = hpJx.oo0OO000(byteArrayOf(), 113))
            } else {
                val cpuConfig = adConfig.adAppInfo
                if (cpuConfig == null) {
                    StatusValue.Companion.error(message = o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 106))
                } else {
                    val appId = cpuConfig.appid
                    if (appId.isNullOrEmpty()) {
                        StatusValue.Companion.error(message = o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 146))
                    } else {
                        requestCpuAd(id, position, appId, channel)
                    }
                }
            }
            // Covers the case where the ad callback resumed with null.
            result ?: StatusValue.Companion.error(message = o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 183))
        }
    }
    
    companion object {
        @JvmField
        val logTag: String = hpJx.oo0OO000(byteArrayOf(), 231)
        
        /**
         * Created on the first getInstance call. Kotlin's default lazy is synchronized, so
         * concurrent first calls share one instance.
         */
        private val lazyInstance: CpuAdRepository by lazy { CpuAdRepository() }
        
        @JvmStatic
        fun getInstance(): CpuAdRepository = lazyInstance
    }
}
