/*
 * Loads ad and splash configuration in background coroutines, stores each outcome as a payload or
 * error StatusValue in PageLoader.ConfigManager, and then queues display work onto AdDisplayQueue.
 * reloadAll fetches the ad config, turns its rules into a TabCatalog through loadEntries, stores
 * it, and then calls startFetch and launchInsertion. requestUpdate does the same for the splash
 * config through buildRecord. startFetch and launchInsertion are each gated by an AtomicBoolean,
 * and once a flag is set, later calls return null. Because startFetch reads the stored status, the
 * status has to be written before it runs.
 */
package app.overlay.report

import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.binding2.ActivityTracker
import app.ad.cache.AdCache
import app.ad.cache.NativeModelRenderTask
import ads.schedule.AdDisplayQueue
import app.banner.load.TaskQueue
import app.ui.cards.UserProfile
import app.request.config.RequestConfig
import app.request.config.TabCatalog
import app.request.config.TabSpec
import app.settings3.SessionConfig
import app.banner.load.PageLoader
import app.download.api.BackgroundRunner
import app.clean.util.function.StatusValue
import app.ads.sdk.wrapper.AdSdkManager
import app.ad.xml.ConfigStore
import app.sdk.ads.core.xml.XmlNode
import com.y.nativecodec.StringDecryptor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContentSync {

    /** The object itself, for callers that reach it as ContentSync.instance. */
    @JvmStatic
    val instance: ContentSync
        get() = this

    /**
     * Set by startFetch just before it launches. Nothing in this object clears it, so after the
     * first launch every later startFetch call returns null.
     */
    private val loadStarted = AtomicBoolean(false)
    /**
     * Plays the same role as loadStarted, but for launchInsertion.
     */
    private val refreshStarted = AtomicBoolean(false)
    val tag = StringDecoder.decodeString(byteArrayOf(), 98)

    /**
     * Returns the launched Job, or null when the flag is already set, the stored status is missing
     * or not idle, or the tracked activity is not resumed.
     */
    fun startFetch(): Job? {
        if (loadStarted.get()) return null

        val sv = PageLoader.ConfigManager.getInstance().getStatusValue()
        val value = sv.value
        // A null status counts the same as a non-idle one. Because the flag is left unset on this
        // path, a later call, such as the one from reloadAll, can still succeed.
        if (value == null || !value.isIdle()) {
            SessionConfig.warn(
                StringDecryptor.decodeString(byteArrayOf(), 79),
                TextBuilder.decode(
                    byteArrayOf(),
                    207,
                    StringBuilder()
                        .append(StringDecryptor.decodeString(byteArrayOf(), 144))
                        .append(value?.isIdle())
                )
            )
            return null
        }

        val isResumed = ActivityTracker.instance.isResumed
        if (!isResumed) {
            SessionConfig.warn(
                StringDecryptor.decodeString(byteArrayOf(), 159),
                TextBuilder.decode(
                    byteArrayOf(),
                    54,
                    StringBuilder()
                        .append(StringDecoder.decodeString(byteArrayOf(), 66))
                        .append(isResumed)
                )
            )
            return null
        }
        // The flag is set before launching so that a second call made during the 5-second delay
        // returns null instead of starting another replay.
        loadStarted.set(true)
        return BackgroundRunner.CoroutineScopes.launch {
            // Replay the cached candidates after a short delay.
            delay(5000L)
            // getCandidates may return null, and the safe calls then log a null size and enqueue
            // nothing.
            val cached = AdCache.companion.getInstance().getCandidates()
            SessionConfig.info(StringDecoder.decodeString(byteArrayOf(), 236),
                "${StringDecoder.decodeString(
                    byteArrayOf(),
                    206
                )}${cached?.size}]")
            // Each cached candidate is pushed through enqueueFront in list order.
            cached?.forEach {
                AdDisplayQueue.companion.getInstance().enqueueFront(it)

            }
        }
    }

    /**
     * Builds one NativeModelRenderTask per TaskQueue entry and queues them, but only when
     * TaskQueue reports isDebug as true and the entry list is neither null nor empty.
     */
    fun launchInsertion(): Job? {
        if (refreshStarted.get()) return null
        if (!TaskQueue.companion.getInstance().isDebug()) {
            SessionConfig.warn(
                StringDecoder.decodeString(byteArrayOf(), 78),
                StringDecoder.decodeString(byteArrayOf(), 95)
            )
            return null
        }
        val entries = TaskQueue.companion.getInstance().getEntries()
        if (entries.isNullOrEmpty()) {
            SessionConfig.warn(
                StringDecoder.decodeString(byteArrayOf(), 69),
                StringDecoder.decodeString(byteArrayOf(), 178)
            )
            return null
        }
        refreshStarted.set(true)
        // The entries list was captured before launch, so the coroutine works on the same list the
        // emptiness check saw.
        return BackgroundRunner.CoroutineScopes.launch {
            entries.forEach { entry ->
                SessionConfig.info(
                    StringDecoder.decodeString(byteArrayOf(), 124),
                    "${StringDecoder.decodeString(byteArrayOf(), 42)}$entry"
                )
                val task =
                    NativeModelRenderTask(RequestConfig(entry.tabId), entry)
                AdDisplayQueue.companion.getInstance()
                    .enqueueFront(task)
            }
        }
    }

    /**
     * When force is false, an existing value in the getStatus holder makes this a no-op. When
     * force is true, the splash config is always fetched again.
     */
    fun requestUpdate(force: Boolean) {
        SessionConfig.info(
            StringDecoder.decodeString(byteArrayOf(), 73),
            "${StringDecoder.decodeString(byteArrayOf(), 128)}$force"
        )
        val sv = PageLoader.ConfigManager.getInstance().getStatus()
        if (!force && sv.value != null) {
            return
        }
        BackgroundRunner.CoroutineScopes.launch {
            // Any Exception from fetching or from buildRecord becomes an error StatusValue that
            // carries the exception's message, so the holder receives a value on both success and
            // failure.
            val result = try {
                val config = AdSdkManager.getSharedInstance().getSplashConfig()
                StatusValue.factory.ofPayload(buildRecord(config))
            } catch (e: Exception) {
                e.printStackTrace()
                StatusValue.factory.ofError(message = e.message)
            }
            // The result is written to the same getStatus holder that was checked at the start, so
            // a later non-forced call returns early.
            PageLoader.ConfigManager.getInstance().getStatus().setValue(result)
        }
    }

    fun reloadAll(force: Boolean) {
        SessionConfig.info(
            StringDecryptor.decodeString(byteArrayOf(), 128),
            "${StringDecoder.decodeString(byteArrayOf(), 104)}$force"
        )
        // This reads the getStatusValue holder, which is also the one startFetch inspects, unlike
        // the getStatus holder used by requestUpdate.
        val sv = PageLoader.ConfigManager.getInstance().getStatusValue()
        if (!force && sv.value != null) {
            return
        }
        BackgroundRunner.CoroutineScopes.launch {
            val result = try {
                val cfg = AdSdkManager.getSharedInstance().getAdConfig()
                StatusValue.factory.ofPayload(loadEntries(cfg))
            } catch (e: Exception) {
                e.printStackTrace()
                StatusValue.factory.ofError(message = e.message)
            }
            // The result is stored before startFetch runs because startFetch reads this holder and
            // needs an idle value. On the error path, that check decides whether anything is
            // fetched.
            PageLoader.ConfigManager.getInstance().getStatusValue()
                .setValue(result)
            // With the catalog stored, start both follow-up loads.
            startFetch()
            launchInsertion()
        }
    }

    /**
     * Throws a NullPointerException when the store is null or has no rules, and reloadAll turns
     * that into an error status. The rule filtering runs on Dispatchers.IO.
     */
    suspend fun loadEntries(store: ConfigStore?): TabCatalog {
        if (store == null) {
            throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 158))
        }
        val list = store.rules
        if (list.isNullOrEmpty()) {
            throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 40))
        }
        return withContext(Dispatchers.IO) {
            val entries = ArrayList<TabSpec>()
            list.forEach { rule ->
                val tabId = rule.key
                val template = rule.type
                val label = rule.primaryLabel
                // Any rule that lacks a key, type or primaryLabel is dropped without notice. For
                // example, three rules where one has a null label produce a catalog of two
                // entries, and the logged size reads 2.
                if (tabId != null && template != null && label != null) {
                    entries.add(TabSpec(tabId, template, label))
                }
            }
            SessionConfig.info(
                StringDecoder.decodeString(byteArrayOf(), 233),
                "${StringDecoder.decodeString(byteArrayOf(), 232)}${entries.size}]"
            )
            SessionConfig.logList(StringDecoder.decodeString(byteArrayOf(), 101), entries)
            TabCatalog(entries)
        }
    }

    /**
     * Throws a NullPointerException for a null node. Otherwise it fills a new UserProfile from
     * four attributes, passing an empty string as the fallback each time.
     */
    suspend fun buildRecord(item: XmlNode?): UserProfile {
        if (item == null) {
            throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 70))
        }
        val user = UserProfile()
        user.setName(
            item.getAttribute(
                StringDecoder.decodeString(byteArrayOf(), 151),
                ""
            ))
        user.setEmail(
            item.getAttribute(
                StringDecoder.decodeString(byteArrayOf(), 147),
                ""
            ))
        user.setPhone(
            item.getAttribute(
                StringDecoder.decodeString(byteArrayOf(), 101),
                ""
            ))
        user.setAddress(
            item.getAttribute(
                StringDecryptor.decodeString(byteArrayOf(), 47),
                ""
            ))
        // This log line includes the profile's string form.
        SessionConfig.info(
            StringDecoder.decodeString(byteArrayOf(), 69),
            "${StringDecoder.decodeString(byteArrayOf(), 14)}$user"
        )
        return user
    }

}
