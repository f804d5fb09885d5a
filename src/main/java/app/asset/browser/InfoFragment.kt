/*
 * Builds a scrolling list of diagnostic rows, where each row is a nested BaseItem subclass that
 * computes its own text in a suspend getValue, and some rows open a dialog when clicked.
 * buildItems creates the rows in a fixed order, and getRecyclerView hands the binding's
 * RecyclerView to the base class. Row text comes from shared singletons such as AppSdk,
 * ConfigStore.currentConfig, AdManager and the KvStore counters. Many rows block on RxJava Singles
 * with blockingGet inside their suspend functions. createBinding must run before onActivityCreated
 * and getRecyclerView, because both read the lateinit binding.
 */
package app.asset.browser

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.generated.InfoBinding
import app.config.AppConfig
import app.config.ConfigStore
import app.binding.generated.AppSdk
import app.device.check2.UsageLimiter
import app.config.meta.MetaConfig
import app.config.model.AdCacheEntry
import app.config.model.ConfigSummary
import app.config.strings.StringConstants
import app.common.text.codec.strings.StringDecoder
import app.ads.config.AdManager
import app.ads.registry.SdkRegistry
import app.queue.QueueMonitor
import app.cache.store2.CacheStore
import app.session.holder.AppContextProvider
import app.session.holder.core.SdkCore
import app.banner.load.PageLoader
import app.storage.KvStore
import app.storage.keys.StoreKeys
import app.logging.Logger2
import app.navigation.ToastHelper
import com.y.nativecodec.StringDecryptor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.y.b.PlatformValues

/**
 * Fragment listing diagnostic info items.
 */
class InfoFragment : BaseFragment() {

    /**
     * Created lazily and scoped to this fragment through ViewModelProvider; the first access is in
     * onActivityCreated, so the same instance serves the binding and the coroutine started there.
     */
    private val viewModel: EnabledViewModel by lazy {
        ViewModelProvider(this).get(EnabledViewModel::class.java)
    }

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InfoBinding

    /**
     * Inflates without attaching to the container, keeps the binding in the field for later use,
     * and returns the same instance to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = InfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    /**
     * The order of the addItem calls is the order the rows are displayed in, not the order the
     * classes are declared. The capacity of 16 is only an initial size; the list grows to hold the
     * 22 rows added here.
     */
    override suspend fun buildItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>(16)
        list.addItem(VersionItem())
        list.addItem(NameItem())
        list.addItem(LocaleItem())
        list.addItem(RuntimeItem())
        list.addItem(ModelItem())
        list.addItem(CoreItem())
        list.addItem(LocaleItemAlt())
        list.addItem(OsItem())
        list.addItem(NetworkItem())
        list.addItem(StorageItem())
        list.addItem(CacheItem())
        list.addItem(EntryCountItem())
        list.addItem(ProcessItem())
        list.addItem(ThemeItem())
        list.addItem(ConnectionItem())
        list.addItem(StatusItem())
        list.addItem(ProviderItem())
        list.addItem(VersionNameItem())
        list.addItem(ChannelItem())
        list.addItem(AdCacheItem())
        list.addItem(SensorItem())
        list.addItem(ServiceItem())
        return list
    }

    /**
     * Shows AppConfig.dpId under a decoded label.
     */
    class VersionItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 103)) {

        override suspend fun getValue(): CharSequence {
            // Logs the same value it returns, prefixed with a decoded message, every time the row
            // text is computed.
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 55), StringDecryptor.decodeString(byteArrayOf(), 218) + AppConfig.dpId)
            return AppConfig.dpId

        }
    }

    /**
     * Joins AppSdk.appName with a value from MetaConfig between a decoded separator and a closing
     * parenthesis.
     */
    class NameItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 23)) {

        override suspend fun getValue(): CharSequence {
            val config = MetaConfig.logIfEnabled(context, StringDecoder.decode(byteArrayOf(), 1), "")
            return AppSdk.appName + StringDecryptor.decodeString(byteArrayOf(), 159) + config + ")"
        }
    }

    /**
     * Shows the installed versionName followed by versionCode and a closing parenthesis.
     */
    class RuntimeItem : BaseItem(StringDecoder.decode(byteArrayOf(), 119)) {

        override suspend fun getValue(): CharSequence {
            return try {
                // Any exception thrown during the package lookup or the formatting is caught and
                // replaced with the fixed fallback text below.
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                "${packageInfo.versionName}${StringDecoder.decode(byteArrayOf(), 156)}${packageInfo.versionCode})"
            } catch (e: Exception) {
                StringDecryptor.decodeString(byteArrayOf(), 80)
            }
        }

        /**
         * Calls super first, then returns quietly when the context is null or no host activity is
         * found; otherwise it shows VersionDialog.
         */
        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)

            context ?: return
            // Find the host activity so the dialog can use its fragment manager
            val activity = ToastHelper.findActivity(context) ?: return
            val dialog = VersionDialog.newInstance()
            // The empty onNext means values emitted by the dialog are ignored; subscribing is what
            // starts the dialog stream.
            dialog.showDialog(activity.supportFragmentManager, StringDecryptor.decodeString(byteArrayOf(), 198))
                .subscribeBy(onNext = { })
        }
    }

    /**
     * Reads locale and region from the store context and joins them between decoded separators.
     */
    class LocaleItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 67)) {

        override suspend fun getValue(): CharSequence {
            val storeContext = AppSdk.getStoreContext()
            return StringDecryptor.decodeString(byteArrayOf(), 8) + storeContext.getLocale() + StringDecoder.decode(byteArrayOf(), 205) + storeContext.getRegion()
        }
    }

    class ModelItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 230)) {

        override suspend fun getValue(): CharSequence {
            return AppSdk.getDeviceModel()
        }
    }

    /**
     * The core SDK version, behind a decoded prefix.
     */
    class CoreItem : BaseItem(StringDecoder.decode(byteArrayOf(), 8)) {

        override suspend fun getValue(): CharSequence {
            return StringDecoder.decode(byteArrayOf(), 185) + AppSdk.getCoreVersion()
        }
    }

    class OsItem : BaseItem(StringDecoder.decode(byteArrayOf(), 66)) {

        override suspend fun getValue(): CharSequence {
            // Despite its name, storeContext is AppSdk itself. The row shows the OS version, then
            // the device id, and closes with ")".
            val storeContext = AppSdk
            return storeContext.getOsVersion() + StringDecoder.decode(byteArrayOf(), 77) + storeContext.getDeviceId() + ")"
        }
    }

    class NetworkItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 182)) {

        override suspend fun getValue(): CharSequence {
            return AppSdk.getNetworkType()
        }
    }

    class LocaleItemAlt : BaseItem(StringDecoder.decode(byteArrayOf(), 174)) {

        override suspend fun getValue(): CharSequence {
            return AppSdk.getLocaleTag()
        }
    }

    /**
     * Has three outcomes: no ad config, an empty adCodes list, or the code count followed by "]".
     * For example, three codes give the prefix followed by "3]".
     */
    class StorageItem : BaseItem(StringDecoder.decode(byteArrayOf(), 111)) {

        override suspend fun getValue(): CharSequence {
            val adConfig = AdManager.getInstance().getConfig()
            if (adConfig == null) {
                return StringDecoder.decode(byteArrayOf(), 108)
            }
            if (adConfig.adCodes.isEmpty()) {
                return StringDecryptor.decodeString(byteArrayOf(), 64)
            }
            return StringDecoder.decode(byteArrayOf(), 241) + adConfig.adCodes.size + "]"
        }
    }

    /**
     * Uses the same decoded label as StorageItem. Produces one long multi-section summary of the
     * current cache configuration and its stored counters.
     */
    class CacheItem : BaseItem(StringDecoder.decode(byteArrayOf(), 111)) {

        override suspend fun getValue(): CharSequence {
            // Read once into a local so every section below sees the same config snapshot, even if
            // ConfigStore is updated meanwhile.
            val config = ConfigStore.currentConfig

            val cacheAdConfig = config?.cacheConfig

            // Null when the config, cacheConfig or platforms is missing; StringBuilder.append
            // later writes such a null as the text "null".
            val platformText: String? = cacheAdConfig?.platforms?.joinToString(transform = { it.toString() })
            val listText: String? = config?.cacheConfig?.let { listConfig ->
                val listPlatformText = listConfig.listPlatforms?.joinToString(transform = { it.toString() })
                // blockingGet blocks the calling thread until the store returns the shown count.
                val shownCount = KvStore.getStore().getInt(StoreKeys.showCountKey()).blockingGet()
                val listLimit = listConfig.listLimit
                "${StringDecryptor.decodeString(byteArrayOf(), 198)}${listConfig.listStatus}" +
                    "${StringDecoder.decode(byteArrayOf(), 46)}$listPlatformText" +
                    "${StringDecoder.decode(byteArrayOf(), 148)}$shownCount($listLimit" +
                    StringDecoder.decode(byteArrayOf(), 3)
            }
            val slotText: String? = config?.adTypes?.let { types ->
                "${StringDecoder.decode(byteArrayOf(), 120)}${types.primarySlot?.type}" +
                    "${StringDecryptor.decodeString(byteArrayOf(), 169)}${types.secondarySlot?.type}" +
                    "${StringDecoder.decode(byteArrayOf(), 103)}${types.backupSlot?.type}" +
                    "${StringDecryptor.decodeString(byteArrayOf(), 255)}${types.extraSlot?.type}"
            }
            val cacheHeader = config?.header
            val cacheHeaderCount: String? = cacheHeader?.let { StringDecryptor.decodeString(byteArrayOf(), 172) + cacheHeader.count }
            // A missing config, adCache or entries list counts as 0 entries.
            val cacheCount: Int = config?.adCache?.entries?.size ?: 0
            val cacheCountText = StringDecoder.decode(byteArrayOf(), 27) + cacheCount

            // A missing time becomes -1, which formatCacheTime shows as fallback text in place of
            // a number.
            val listCacheTime: String = formatCacheTime(cacheAdConfig?.listCacheTime ?: -1L, StringDecryptor.decodeString(byteArrayOf(), 5))
            val cacheCommonTime: String = formatCacheTime(cacheAdConfig?.commonCacheTime ?: -1L, StringDecryptor.decodeString(byteArrayOf(), 248))
            val listGroupTime: String = formatCacheTime(cacheAdConfig?.groupCacheTime ?: -1L, StringDecryptor.decodeString(byteArrayOf(), 31))

            // When the config has no daily limit, 50 is shown as the limit.
            val dailyLimit = config?.cacheConfig?.dailyLimit ?: 50
            // Another blocking store read, done once per row refresh.
            val dailyCount = KvStore.getStore().getInt(StoreKeys.dailyCountKey()).blockingGet()
            val dailyText = StringDecoder.decode(byteArrayOf(), 153) + dailyCount + "(" + dailyLimit + ")"

            // Also falls back to 50 when no extra limit is configured.
            val extraLimit = config?.cacheConfig?.extraLimit ?: 50
            val extraCount = KvStore.getStore().getInt(StoreKeys.extraCountKey()).blockingGet()
            val extraName: String? = config?.cacheConfig?.extraName
            val extraStyle: String? = config?.cacheConfig?.extraStyle
            val extraTag: String? = config?.cacheConfig?.extraTag
            val extraScene: String? = config?.cacheConfig?.extraScene
            val extraPlatformText: String? = config?.cacheConfig?.extraPlatforms?.joinToString(transform = { it.toString() })
            val extraText = "${StringDecoder.decode(byteArrayOf(), 45)}$extraName" +
                "${StringDecoder.decode(byteArrayOf(), 85)}$extraPlatformText" +
                "${StringDecryptor.decodeString(byteArrayOf(), 207)}$extraCount($extraLimit" +
                "${StringDecoder.decode(byteArrayOf(), 78)}$extraStyle" +
                "${StringDecoder.decode(byteArrayOf(), 230)}$extraScene" +
                "${StringDecoder.decode(byteArrayOf(), 57)}$extraTag"

            // Every section above, including the blocking store reads and timestamp fetches, is
            // computed before these checks, so the early returns still pay that cost.
            if (config == null) {
                return StringDecoder.decode(byteArrayOf(), 153)
            }
            if (!config.hasContent()) {
                return StringDecryptor.decodeString(byteArrayOf(), 113)
            }

            // Joins the sections with decoded separators in a fixed order; nullable sections
            // appear as "null".
            return buildString {
                append(StringDecoder.decode(byteArrayOf(), 83))
                append(listCacheTime)
                append(StringDecoder.decode(byteArrayOf(), 46))
                append(cacheCommonTime)
                append(StringDecoder.decode(byteArrayOf(), 144))
                append(listGroupTime)
                append(StringDecoder.decode(byteArrayOf(), 118))
                append(platformText)
                append(StringDecoder.decode(byteArrayOf(), 152))
                append(listText)
                append(StringDecoder.decode(byteArrayOf(), 76))
                append(cacheCountText)
                append(StringDecoder.decode(byteArrayOf(), 65))
                append(slotText)
                append(StringDecoder.decode(byteArrayOf(), 19))
                append(cacheHeaderCount)
                append(StringDecoder.decode(byteArrayOf(), 132))
                append(dailyText)
                append(StringDecoder.decode(byteArrayOf(), 169))
                append(extraText)
                append(StringDecoder.decode(byteArrayOf(), 236))
            }
        }

        /**
         * Unlike most items, this override does not call super.onClick before opening CacheDialog.
         */
        override fun onClick(context: Context?, position: Int) {

            context ?: return
            // Acquire the host activity so the dialog can use its fragment manager
            val activity = ToastHelper.findActivity(context) ?: return
            CacheDialog.create()
                .showDialog(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 232))
                .subscribeBy(onNext = { })
        }

        /**
         * Fetches a timestamp and measures the elapsed seconds since then. The state switches to
         * the second text only when limit is positive and the elapsed time is below it. For
         * example, with limit 600 and a timestamp 300 s old, 300 < 600 selects the second state. A
         * limit of 0 keeps the default state and prints "0"; a limit of -1 keeps the default state
         * and prints the fallback text.
         */
        private fun formatCacheTime(limit: Long, label: String): String {
            return AppSdk.fetchTimestamp().map { time ->
                var state = StringDecoder.decode(byteArrayOf(), 134)
                if (limit > 0L) {
                    val now: Long = System.currentTimeMillis()
                    // abs makes a timestamp in the future count the same as one in the past;
                    // integer division truncates, so 1999 ms gives 1 s.
                    val diff = abs(now - time) / 1000L // convert ms to seconds
                    if (diff < limit) {
                        state = StringDecryptor.decodeString(byteArrayOf(), 75)
                    }
                }
                val limitText: String = if (limit != -1L) {
                    limit.toString()
                } else {
                    StringDecryptor.decodeString(byteArrayOf(), 122)
                }
                "$label${StringDecoder.decode(byteArrayOf(), 94)}$limitText${StringDecoder.decode(byteArrayOf(), 83)}$state"
            }.blockingGet()
        }
    }

    /**
     * Shows the same text for a null list and an empty one; otherwise it shows the entry count
     * followed by "]".
     */
    class EntryCountItem : BaseItem(StringDecoder.decode(byteArrayOf(), 174)) {

        override suspend fun getValue(): CharSequence {
            val list = ConfigStore.currentConfig?.platformList
            if (list.isNullOrEmpty()) {
                return StringDecoder.decode(byteArrayOf(), 14)
            }
            return StringDecryptor.decodeString(byteArrayOf(), 24) + list.size + "]"
        }
    }

    class ProcessItem : BaseItem(StringDecoder.decode(byteArrayOf(), 61)) {

        override suspend fun getValue(): CharSequence {
            val foregroundLabel = if (AppSdk.isInForeground) {
                StringDecoder.decode(byteArrayOf(), 200)
            } else {
                StringDecoder.decode(byteArrayOf(), 200)
            }
            // The ready state is shown as 1 or 0.
            val readyFlag = if (AppSdk.isReady) 1 else 0
            // Typed Any so that the Int fallback of -1 can stand in when the config, cacheConfig
            // or switchInterval is missing.
            val interval: Any = ConfigStore.currentConfig?.cacheConfig?.switchInterval ?: -1
            return "$foregroundLabel[$readyFlag${StringDecoder.decode(byteArrayOf(), 180)}$interval]"
        }

        /**
         * Same pattern as the other clickable rows: super first, then early returns, then
         * ProcessDialog.
         */
        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)

            context ?: return
            // Get the host activity so the dialog can use its fragment manager
            val activity = ToastHelper.findActivity(context) ?: return
            val dialog = ProcessDialog.newInstance()
            dialog.showDialog(activity.supportFragmentManager, StringDecryptor.decodeString(byteArrayOf(), 185))
                .subscribeBy(onNext = { })
        }
    }

    /**
     * Shows, inside brackets, the limiter's enabled flag, its pending count and the SDK run state,
     * separated by decoded text.
     */
    class ThemeItem : BaseItem(StringDecoder.decode(byteArrayOf(), 120)) {

        override suspend fun getValue(): CharSequence {
            return buildString {
                append("[")
                val limiter = UsageLimiter
                // The comparison with true turns a null LiveData value into false.
                append(limiter.getEnabled().value == true)
                append(StringDecoder.decode(byteArrayOf(), 187))
                append(limiter.getPendingCount())
                append(StringDecryptor.decodeString(byteArrayOf(), 123))
                append(AppSdk.getRunState())
                append("]")
            }
        }

        /**
         * Resolves a route through the navigation helper and shows it only if the result is a
         * BaseFragment.
         */
        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)

            context ?: return
            val activity = ToastHelper.findActivity(context) ?: return
            // Resolve the target through the router and show it when it is a dialog-capable fragment
            StringConstants.navigation()
                .create(StringDecoder.decode(byteArrayOf(), 72))
                .navigation()
                .let { it as? BaseFragment }
                .also {
                // When the cast fails, it is null and the safe calls skip both the dialog and the
                // subscription.
                it?.showDialog(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 123))
                    ?.subscribeBy(onNext = { })
                }
        }
    }

    /**
     * Maps the loader's value to one of five texts: -1, 0, 1, 2, or anything else.
     */
    class ConnectionItem : BaseItem(StringDecoder.decode(byteArrayOf(), 237)) {

        override suspend fun getValue(): CharSequence {
            // The nullable cast lets a null lookup through, and the else branch then covers it; an
            // object of any other type throws ClassCastException.
            val current = (AppContextProvider.get(StringDecryptor.decodeString(byteArrayOf(), 214)) as PageLoader?)?.value
            return when (current)  {
                -1 -> StringDecryptor.decodeString(byteArrayOf(), 121)
                0 -> StringDecoder.decode(byteArrayOf(), 143)
                1 -> StringDecryptor.decodeString(byteArrayOf(), 164)
                2 -> StringDecryptor.decodeString(byteArrayOf(), 201)
                else -> StringDecryptor.decodeString(byteArrayOf(), 229)
            }
        }

        /**
         * Adds nothing beyond the base click handling.
         */
        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)

        }
    }

    /**
     * Shows the queue monitor's status inside a decoded prefix and "]".
     */
    class StatusItem : BaseItem(StringDecoder.decode(byteArrayOf(), 25)) {

        override suspend fun getValue(): CharSequence {
            return StringDecoder.decode(byteArrayOf(), 103) + QueueMonitor.getStatus() + "]"
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
        }
    }

    /**
     * Shows the SDK registry state inside a decoded prefix and "]".
     */
    class ProviderItem : BaseItem(StringDecoder.decode(byteArrayOf(), 218)) {

        override suspend fun getValue(): CharSequence {
            return StringDecryptor.decodeString(byteArrayOf(), 71) + SdkRegistry.getInstance().getState() + "]"
        }

        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)
        }
    }

    /**
     * A missing namespace is shown as "[null]".
     */
    class ServiceItem : BaseItem(StringDecoder.decode(byteArrayOf(), 124)) {

        override suspend fun getValue(): CharSequence {
            val namespace = CacheStore.getNamespace()
            return "[" + namespace?.value + "]"
        }

        /**
         * Opens ServiceDialog after the same null-context and missing-activity early returns.
         */
        override fun onClick(context: Context?, position: Int) {
            super.onClick(context, position)

            context ?: return
            val activity = ToastHelper.findActivity(context) ?: return
            ServiceDialog.newInstance()
                .showDialog(activity.supportFragmentManager, StringDecryptor.decodeString(byteArrayOf(), 75))
                .subscribeBy(onNext = { })
        }
    }

    /**
     * The prefix text depends on whether SdkCore is initialized. A missing channel appears as
     * "null", and the summary comes from the toString of a new ConfigSummary.
     */
    class ChannelItem : BaseItem(StringDecoder.decode(byteArrayOf(), 49)) {

        override suspend fun getValue(): CharSequence {
            val prefix = if (SdkCore.isInitialized()) {
                StringDecryptor.decodeString(byteArrayOf(), 254)
            } else {
                StringDecryptor.decodeString(byteArrayOf(), 48)
            }
            val channelName: String? = ConfigStore.currentConfig?.channel?.name
            // A new instance is created on every refresh.
            val summary = ConfigSummary()
            return "$prefix${StringDecoder.decode(byteArrayOf(), 234)}$channelName" +
                "${StringDecryptor.decodeString(byteArrayOf(), 146)}$summary${StringDecoder.decode(byteArrayOf(), 49)}"
        }
    }

    /**
     * Lists each ad cache entry as id:type:state, in entry order.
     */
    class AdCacheItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 244)) {

        /**
         * Decoded once per item instance and reused for every key built in loadShowTime.
         */
        private val keyPrefix = StringDecoder.decode(byteArrayOf(), 34)

        /**
         * The key is built from the prefix and the entry id, and the read returns 0 when nothing
         * is stored.
         */
        private fun loadShowTime(entry: AdCacheEntry): Single<Long> {
            return KvStore.getStore().getLong(KvStore.buildKey(keyPrefix, entry.id), 0L)
        }

        override suspend fun getValue(): CharSequence {
            val adCache = ConfigStore.currentConfig?.adCache
                ?: return StringDecryptor.decodeString(byteArrayOf(), 225)
            // A disabled cache returns before any stored times are read.
            if (!adCache.isEnabled()) {
                return StringDecryptor.decodeString(byteArrayOf(), 46)
            }
            val entriesText: String? = adCache.entries?.map { entry ->
                val id = entry.id
                val type = entry.type
                // Two known types are renamed for display; any other type is shown as it is.
                val typeLabel = when (type) {
                    StringDecryptor.decodeString(byteArrayOf(), 33) -> StringDecoder.decode(byteArrayOf(), 94)
                    StringDecoder.decode(byteArrayOf(), 211) -> StringDecoder.decode(byteArrayOf(), 205)
                    else -> entry.type
                }
                val showTime = loadShowTime(entry).blockingGet()
                // Only stored values above 1000 select the first text; an absent key reads as 0
                // and gets the second.
                val state = if (showTime > 1000L) {
                    StringDecryptor.decodeString(byteArrayOf(), 109)
                } else {
                    StringDecoder.decode(byteArrayOf(), 247)
                }
                "$id:$typeLabel:$state"
            }?.joinToString(transform = { it })
            // A null entries list prints as "[null]" and an empty one as "[]"; entries are
            // separated by joinToString's default ", ".
            return "[$entriesText]"
        }
    }

    /**
     * Formats the fetched timestamp as a date after InfoHeader's prefix; any exception leaves the
     * date empty while the rest of the text still shows.
     */
    class VersionNameItem : BaseItem(StringDecoder.decode(byteArrayOf(), 223)) {

        override suspend fun getValue(): CharSequence {
            val dateString = try {
                val buildTime = AppSdk.fetchTimestamp().blockingGet()
                // SimpleDateFormat uses the device's default locale and time zone.
                val format = SimpleDateFormat(PlatformValues.datePattern(StringDecryptor.decodeString(byteArrayOf(), 95)))
                format.format(Date(buildTime))
            } catch (e: Exception) {
                ""
            }
            return InfoHeader.getPrefix() + StringDecoder.decode(byteArrayOf(), 217) + dateString + ")"
        }
    }

    /**
     * Shows the version reported by SdkCore.
     */
    class SensorItem : BaseItem(StringDecryptor.decodeString(byteArrayOf(), 15)) {

        override suspend fun getValue(): CharSequence {
            return SdkCore.getVersion()
        }
    }

    /**
     * Runs after createBinding, so the binding is set. loadState finishes before the observer is
     * registered, and every later emission calls syncEnabled without using the emitted value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)

        fragmentScope.launch {
            viewModel.loadState()

            viewModel.getEnabledState().observe(this@InfoFragment) { enabled ->
                viewModel.syncEnabled()
            }
        }
    }

    /**
     * Relies on createBinding having run; otherwise the lateinit binding throws.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
