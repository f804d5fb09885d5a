/*
 * Builds a list screen with one text row for each section of the current app configuration, mostly
 * ad settings and stored counters. loadItems creates fourteen row objects, and each one is a
 * SectionRenderer. A row's getText reads the current config from ConfigStore, picks its section
 * with fetch, then turns it into text with format. Several rows also await counters from
 * CacheStore or a timestamp from StoreSdk, which is why format suspends. createBinding must run
 * before onActivityCreated or getRecyclerView, because both read the binding it stores.
 */
package app.asset.browser

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.asset.browser.core.StoreSdk
import app.asset.browser.core.config.AppConfig
import app.config.AppConfig
import app.config.ConfigStore
import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.ConfigGroup
import app.ads.config.LaunchConfig
import app.ads.config.MessageInfo
import app.ads.config.TabRegistry
import app.asset.browser.core.databinding.AssetListBinding
import app.cache.store.keys.names.impl.PrefKeys
import app.cache.store2.CacheStore
import app.util.builder.support.TextBuilders
import ads.util.text.codec.strings.StringCodec
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.rx3.await

class ItemListFragment : BaseFragment() {

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    private lateinit var binding: AssetListBinding

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding {
        // Passing false keeps inflate from adding the view to viewGroup; the binding is returned
        // so the caller decides where the root goes.
        binding = AssetListBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    override suspend fun loadItems(): ArrayList<BaseFragment.ListItem> {
        // A capacity of 16 holds all fourteen rows without the list growing.
        val items = ArrayList<BaseFragment.ListItem>(16)
        // Each load creates new row objects, so no row state carries over from an earlier load;
        // rows reach addItem in this order.
        addItem(items, TimeItem())
        addItem(items, AdConfig2Item())
        addItem(items, TabRegistryItem())
        addItem(items, SizeRenderer())
        addItem(items, LaunchConfigItem())
        addItem(items, AppInfoItem())
        addItem(items, ListRenderer())
        addItem(items, AdParamItem())
        addItem(items, MessageItem())
        addItem(items, PlacementItem())
        addItem(items, AdResourceItem())
        addItem(items, CleanupItem())
        addItem(items, PakListItem())
        addItem(items, InfoAdapterItem())
        return items
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the binding from createBinding, so this must run after that method has been called.
        binding.setTitle(NativeStringDecoder.decode(byteArrayOf(), 167))
    }

    /**
     * Same binding rule as above: calling this before createBinding throws.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    companion object {
        @JvmStatic
        private fun joinItems(list: List<AdConfig.AdItem>?): String {
            if (list == null) {
                return NativeStringDecoder.decode(byteArrayOf(), 45)
            }
            if (list.isEmpty()) {
                return ""
            }
            return list.joinToString { it.toString() }
        }

        @JvmStatic
        fun create(): ItemListFragment = ItemListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * fetch picks one section from the config, and a null result stops the row before format. As a
     * result, format only ever receives a non-null value.
     */
    abstract class SectionRenderer<F>(name: CharSequence) : BaseFragment.BaseItem(name) {
        abstract fun fetch(config: AppConfig): F?

        abstract suspend fun format(config: AppConfig, value: F): CharSequence

        // Falls back to fixed texts when no config or no section value is available.
        override suspend fun getText(): CharSequence {
            // Each fallback text is different, so the row shows whether the whole config was
            // missing or only this section.
            val config = ConfigStore.getCurrentConfig()
                ?: return StringCodec.decode(byteArrayOf(), 19)
            val fetched = fetch(config) ?: return StringCodec.decode(byteArrayOf(), 50)
            return format(config, fetched)
        }
    }

    /**
     * Base for the nine rows that read adConfig. If adConfig is null, those rows show the
     * missing-section text, even when format would have read other parts of the config.
     */
    abstract class AppConfigRenderer(name: CharSequence) : SectionRenderer<AdConfig>(name) {
        override fun fetch(config: AppConfig): AdConfig? = config.adConfig
    }

    class TimeItem : AppConfigRenderer(NativeStringDecoder.decode(byteArrayOf(), 45)) {

        // The status text changes while the stored timestamp is younger than the delay in seconds.
        private suspend fun awaitTime(delay: Long, label: String): String {
            // Maps the stored timestamp to the finished row text, and await suspends until the
            // reactive source emits it.
            return StoreSdk.getStoredTimestamp().map { timestamp ->
                var status = StringCodec.decode(byteArrayOf(), 240)
                // Example: with delay 60 and a timestamp 30 s old, 30000/1000 = 30 < 60, so the
                // status is swapped. Because of Math.abs, a timestamp 30 s in the future also
                // counts. A delay of 0 or less always keeps the first status.
                if (delay > 0 && Math.abs(System.currentTimeMillis() - timestamp) / 1000 < delay) {
                    status = NativeStringDecoder.decode(byteArrayOf(), 181)
                }
                // -1 is shown as a fixed text instead of a number; any other delay is printed as
                // is, for example 60 as "60".
                val value = if (delay != -1L) delay.toString() else StringCodec.decode(byteArrayOf(), 100)
                // The row text is built in the order label, delay value, status.
                val builder = TextBuilders.startWith(label)
                TextBuilders.appendSegment(byteArrayOf(), 167, builder, value)
                TextBuilders.finishWith(byteArrayOf(), 76, builder, status)
            }.await()
        }

        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            // The six calls run one after another, and each one reads the stored timestamp again
            // through StoreSdk.
            val displayDelay = awaitTime(value.getActivateSubAdSwitch(), StringCodec.decode(byteArrayOf(), 38))
            val adExpireDelay = awaitTime(value.getXhsLandingPageRedirect(), NativeStringDecoder.decode(byteArrayOf(), 51))
            val cacheDelay = awaitTime(value.getNewmineModifyTimeline(), NativeStringDecoder.decode(byteArrayOf(), 232))
            val retryDelay = awaitTime(value.getHalftwentyCpcInterval(), NativeStringDecoder.decode(byteArrayOf(), 226))
            val lastShowDelay = awaitTime(value.getHyych6FuryLaunchSwitch(), StringCodec.decode(byteArrayOf(), 239))
            val modeDelay = awaitTime(value.getNewminehyqqActivityTime(), NativeStringDecoder.decode(byteArrayOf(), 178))
            // The six results are joined in this order, starting with the first one.
            val builder = TextBuilders.startWith(displayDelay)
            TextBuilders.appendField(byteArrayOf(), 241, builder, adExpireDelay)
            TextBuilders.appendSegment(byteArrayOf(), 80, builder, cacheDelay)
            TextBuilders.appendField(byteArrayOf(), 120, builder, retryDelay)
            TextBuilders.appendField(byteArrayOf(), 198, builder, lastShowDelay)
            return TextBuilders.finishField(byteArrayOf(), 145, builder, modeDelay)
        }
    }

    class AdConfig2Item : SectionRenderer<AdConfig2>(StringCodec.decode(byteArrayOf(), 22)) {
        override fun fetch(config: AppConfig): AdConfig2? = config.adConfig2

        /**
         * The row shows the section's toString, a decoded separator, the show duration, and then a
         * closing "]".
         */
        override suspend fun format(config: AppConfig, value: AdConfig2): CharSequence = value.toString() + NativeStringDecoder.decode(byteArrayOf(), 149) + value.getShowDuration() + "]"
    }

    class TabRegistryItem : SectionRenderer<TabRegistry>(StringCodec.decode(byteArrayOf(), 185)) {
        override fun fetch(config: AppConfig): TabRegistry? = config.tabRegistry

        override suspend fun format(config: AppConfig, value: TabRegistry): CharSequence {
            // When a tab is null, ?.type gives null and StringBuilder writes the literal text
            // "null" in that slot.
            val builder = StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 82))
            val builder1 = builder.append(value.tab1?.type).append(StringCodec.decode(byteArrayOf(), 178))
            val builder2 = builder1.append(value.tab2?.type).append(NativeStringDecoder.decode(byteArrayOf(), 45))
            val builder3 = builder2.append(value.tab3?.type).append(NativeStringDecoder.decode(byteArrayOf(), 254))
            // The fourth tab type is added last, and the text is closed with '}'.
            return TextBuilders.finishWithChar(builder3, value.tab4?.type, '}')
        }
    }

    class SizeRenderer : SectionRenderer<ConfigGroup>(NativeStringDecoder.decode(byteArrayOf(), 177)) {
        override fun fetch(config: AppConfig): ConfigGroup? = config.sizeConfig

        override suspend fun format(config: AppConfig, value: ConfigGroup): CharSequence {
            // A null items list counts as 0, so an absent list and an empty list look the same.
            val count = value.items?.size ?: 0
            return TextBuilders.finishWithInt(byteArrayOf(), 251, StringBuilder(), count)
        }
    }

    class MessageItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 48)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val adList = value.hyyyChildProtectionSwitchList?.let { joinItems(it) }
            // Suspends until the stored counter is read.
            val cacheCount = CacheStore.instance().getCount(PrefKeys.messageCountKey()).await()
            val limit = value.hyyyChildProtectionSwitch
            val builder = StringBuilder()
            builder.append(StringCodec.decode(byteArrayOf(), 93))
            builder.append(value.hy2HalfscreenInterval)
            TextBuilders.appendField(byteArrayOf(), 238, builder, adList)
            // Shows the count, then '(' and then the limit; count 3 and limit 5 give "3(5" before
            // finishDecoded adds the ending.
            val builder3 = builder.append(StringCodec.decode(byteArrayOf(), 221)).append(cacheCount)
                .append('(').append(limit)
            return TextBuilders.finishDecoded(byteArrayOf(), 20, builder3)
        }
    }

    class PlacementItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 92)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val limit = value.getPlacementShowLimit()
            // The stored counter is awaited before any text is built, so a slow read delays the
            // whole row.
            val count = CacheStore.instance().getCount(PrefKeys.placementCountKey()).await()
            val placementName = value.getPlacementName()
            val appName = value.getAppName()
            val halfScreen = value.getCJYLHalfScreen()
            val extra = value.getPlacementExtra()
            // A null list stays null here instead of reaching joinItems, so joinItems's null text
            // never appears in this row.
            val items = value.getPlacementItems()?.let { joinItems(it) }
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 182))
            builder.append(value.getTencentHalfscreenInterval())
            TextBuilders.appendSegment(byteArrayOf(), 219, builder, placementName)
            TextBuilders.appendSegment(byteArrayOf(), 151, builder, items)
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 221))
            builder.append(count)
            // Same count-then-limit pattern: count 2 and limit 4 give "2(4".
            builder.append('(')
            builder.append(limit)
            TextBuilders.appendField(byteArrayOf(), 18, builder, appName)
            TextBuilders.appendSegment(byteArrayOf(), 91, builder, extra)
            return TextBuilders.finishField(byteArrayOf(), 107, builder, halfScreen)
        }
    }

    class LaunchConfigItem : SectionRenderer<LaunchConfig>(NativeStringDecoder.decode(byteArrayOf(), 36)) {
        override fun fetch(config: AppConfig): LaunchConfig? = config.launchConfig

        /**
         * Wraps the section's own toString in braces.
         */
        override suspend fun format(config: AppConfig, value: LaunchConfig): CharSequence = "{" + value + "}"
    }

    class AppInfoItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 0)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val appName = value.getAppName()
            val appVersion = value.getCJYLHalfScreen()
            val builder = StringBuilder()
            // appendField and appendSegment write into builder, so the order of these calls sets
            // the order of the text.
            TextBuilders.appendField(byteArrayOf(), 131, builder, appName)
            TextBuilders.appendSegment(byteArrayOf(), 220, builder, appVersion)
            return builder.append(NativeStringDecoder.decode(byteArrayOf(), 147))
                .append(value.getHyHalfscreenInterval()).toString()
        }
    }

    class AdParamItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 72)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val limit = value.getParamShowLimit()
            val count = CacheStore.instance().getCount(PrefKeys.paramCountKey()).await()
            val items = value.getParamItems()?.let { joinItems(it) }
            val builder = StringBuilder()
            TextBuilders.appendField(byteArrayOf(), 158, builder, items)
            // Count 2 and limit 10 give "2(10)" after the decoded text.
            return builder.append(NativeStringDecoder.decode(byteArrayOf(), 36)).append(count)
                .append('(').append(limit).append(')').toString()
        }
    }

    class ListRenderer : SectionRenderer<List<MessageInfo>>(NativeStringDecoder.decode(byteArrayOf(), 1)) {
        override fun fetch(config: AppConfig): List<MessageInfo>? = config.messageList

        override suspend fun format(config: AppConfig, value: List<MessageInfo>): CharSequence {
            // An empty message list gets a fixed text instead of a zero summary.
            if (value.isEmpty()) {
                return NativeStringDecoder.decode(byteArrayOf(), 26)
            } else {
                // Counts how many messages share each type. Example: types a, b, a give a→2 and
                // b→1.
                val counts = ArrayMap<String, Int>(4)
                for (message in value) {
                    val type = message.type
                    // A type seen for the first time starts from 0, because the map lookup returns
                    // null for it.
                    counts[type] = (counts[type] ?: 0) + 1
                }
                val summary = StringBuilder()
                // Entries come out in ArrayMap's internal order, which may differ from the order
                // in which the types first appear.
                for ((type, count) in counts) {
                    // The separator goes only between entries, so there is none before the first
                    // one.
                    if (summary.isNotEmpty()) summary.append(NativeStringDecoder.decode(byteArrayOf(), 106))
                    summary.append(type).append(NativeStringDecoder.decode(byteArrayOf(), 19)).append(count)
                }
                // Example: three messages of types a, b, a give the total 3, followed by a summary
                // such as a then 2, b then 1.
                return NativeStringDecoder.decode(byteArrayOf(), 248) + value.size + StringCodec.decode(byteArrayOf(), 30) + summary + "}"
            }
        }
    }

    class AdResourceItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 24)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val textData = value.textAdList?.let { joinItems(it) }
            val hashValue = value.adHashValue
            val showCount = CacheStore.instance().getCount(PrefKeys.resourceCountKey()).await()
            // readCount is given a default of 0, so a missing stored total shows as 0.
            val totalCount = CacheStore.instance().readCount(PrefKeys.resourceTotalKey(), 0).await()
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 59))
            builder.append(value.getCSJStartup())
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 180))
            builder.append(value.getCSJCSJCSJSwitch())
            TextBuilders.appendField(byteArrayOf(), 146, builder, textData)
            TextBuilders.appendField(byteArrayOf(), 226, builder, hashValue)
            // Shows the show counter, then a decoded separator, then the stored total.
            val builder5 = builder.append(NativeStringDecoder.decode(byteArrayOf(), 134)).append(showCount)
                .append(StringCodec.decode(byteArrayOf(), 189)).append(totalCount)
            return TextBuilders.finishDecoded(byteArrayOf(), 30, builder5)
        }
    }

    class CleanupItem : AppConfigRenderer(NativeStringDecoder.decode(byteArrayOf(), 78)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            // If the list is null, verData stays null and is passed on that way to appendField.
            val verData = value.getHyyySplashSwitch()?.let { joinItems(it) }
            val adVerCount = CacheStore.instance().getCount(PrefKeys.cleanupCountKey()).await()
            val builder = StringBuilder()
            builder.append(StringCodec.decode(byteArrayOf(), 17))
            builder.append(value.getHyycHalfscreenInterval())
            TextBuilders.appendField(byteArrayOf(), 12, builder, verData)
            val builder3 = builder.append(NativeStringDecoder.decode(byteArrayOf(), 195)).append(adVerCount)
            // The row text is closed by closeDecoded, unlike the finishDecoded ending used by the
            // other counter rows.
            return TextBuilders.closeDecoded(byteArrayOf(), 14, builder3)
        }
    }

    class PakListItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 8)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            val data = value.getHyyySplashSwitchList()?.let { joinItems(it) }
            // With Kotlin string concatenation, a null data value appears as the text "null".
            return NativeStringDecoder.decode(byteArrayOf(), 25) + value.getHyyymineInterstitial() + StringCodec.decode(byteArrayOf(), 80) + data + "}"
        }
    }

    class InfoAdapterItem : AppConfigRenderer(StringCodec.decode(byteArrayOf(), 203)) {
        override suspend fun format(config: AppConfig, value: AdConfig): CharSequence {
            // This row reads config.info, but it still depends on adConfig being non-null, because
            // AppConfigRenderer checks adConfig before format runs.
            val info = config.info
            // If info or its data list is null, identity stays null and StringBuilder appends it
            // as "null".
            val identity = info?.getDataList()?.let { list -> list.joinToString { it } }
            return StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 77))
                .append(info?.getAppName())
                .append(NativeStringDecoder.decode(byteArrayOf(), 230)).append(identity)
                .append(']').toString()
        }
    }
}
