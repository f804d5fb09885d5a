/*
 * Base class for a flow page in the card lists. It builds its settings once, caches them, and uses
 * them for analytics names, permission requests and the time of the last run. Running a page goes
 * through recordEvent or the show/load aliases into saveAndNavigate, which reports an event,
 * stamps the settings and asks RefreshGate to refresh. Fragment display is passed to a
 * FragmentHost or to FragmentNavigator. Other pages are found through
 * PageRegistry.ScanSettings.config.pages.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.battery.hint.BatteryHintFragment
import app.battery.hint.ChargingStatusFragment
import app.battery.hint.SimpleInfoFragment
import app.battery.ui.list.BatteryViewModel as ItemListFragment
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.crash.FragmentNavigator
import app.detail.nav.CardEvent
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.ProbeGroup
import app.detail.nav.TaggedItem
import app.detail.permission.PermissionHelper
import app.events.EventReporter
import app.file.io.FileUtils2
import app.file.io.PackageUtils
import app.index.lookup.IndexLookup
import app.net.status.ResourceHelper
import app.net.status.SpanFormatter
import app.session.RefreshGate
import app.ui.base2.AppHolder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.random.Random

/**
 * Subclasses must supply createSettings. The other members have defaults that subclasses may
 * override.
 */
abstract class BaseFlowPage {
    /**
     * The setter is renamed on the JVM so that it does not clash with the explicit
     * setStarted(Boolean) declared below.
     */
    @set:JvmName("assignStarted")
    var started = false
    var timestamp = 0L

    /**
     * Filled by the first getSettings call and reused after that.
     */
    private var cachedSettings: Notice? = null

    val settings: Notice
        /**
         * Renamed because the property getter would otherwise compile to the same signature as the
         * open getSettings().
         */
        @JvmName("settingsValue") get() = getSettings()
    var key = NativeStringDecoder.decodeString(byteArrayOf(), 133)
    private val repository = FragmentHost()
    var tab = Consumer2.setupSdkFromContext
    open var shown: Boolean = false
    open var ids: List<Int> = mutableListOf()
    open fun getLocalHelper(): ProbeGroup? = null

    open fun getSettings(): Notice {
        // createSettings runs only while the cache is null. Since it returns a non-null Notice, it
        // runs once per instance.
        if (cachedSettings == null) cachedSettings = createSettings()
        return cachedSettings!!
    }

    abstract fun createSettings(): Notice

    /** The page's settings under the name some pages read them by. */
    fun getNotice(): Notice = getSettings()

    val iconRes: Int
        /**
         * Renamed for the same reason as settings, to avoid clashing with getIconRes().
         */
        @JvmName("iconResValue") get() = getIconRes()

    /** A page that the lists show but that does not open yet. */
    open val isDisabled: Boolean
        get() = false

    /** [started] under the names the pages set it by: the page has nothing to offer now. */
    var isStarted: Boolean
        @JvmName("isStartedValue") get() = started
        @JvmName("setStartedValue") set(value) {
            started = value
        }

    fun setStarted(value: Boolean) {
        started = value
    }

    /**
     * Only sets the flag. Nothing is dismissed here.
     */
    fun dismissWhenStarted(value: Boolean) {
        started = value
    }

    /** A page that opens somewhere else than the flow host records its run here. */
    fun show() = saveAndNavigate()

    /**
     * Same as show and load: each one just calls saveAndNavigate with no tab name.
     */
    fun dismissFlow() = saveAndNavigate()

    fun load() = saveAndNavigate()

    /** The size and count a scan found, as the card shows them. */
    open fun buildSpannedMessage(size: Long, count: Long): CharSequence = fetchData(size, count)

    open fun getLabel(): String = NativeStringDecoder.decodeString(byteArrayOf(), 59)


    open fun getRequiredPermissions(): List<String>? = null

    open fun requiresPermissionFlag(): Boolean=false

    open fun getIconRes(): Int = R.drawable.hul

    /**
     * cardType is not used here. When the SDK is ready, resolveFragment gives null and nothing is
     * shown.
     */
    open fun showForType(activity: FragmentActivity, container: ViewGroup, cardType: CardEvent) {
        val frag = resolveFragment(cardType)
        if (frag != null) FragmentNavigator.instance.showFragment(
            activity.supportFragmentManager, frag, container.id
        )
    }


    /**
     * Scans every registered pair, so if ids repeat, the last match wins. An unknown id gives an
     * empty string.
     */
    open fun getNameById(id: Int):String {
        var page: BaseFlowPage? = null
        PageRegistry.ScanSettings.config.pages.forEach { (i, f) -> if (i == id) page = f }
        return page?.getSettings()?.link ?: ""
    }

    open fun findById(id: Int): BaseFlowPage? {
        // Unlike getNameById, this returns the first matching page.
        PageRegistry.ScanSettings.config.pages.forEach { (i, f) -> if (i == id) return f }
        return null
    }

    open fun onDismiss() {}

    /**
     * The !! throws if loadIds returns null. Otherwise the ids field is replaced and returned.
     */
    open fun refreshIds(): List<Int?>? { ids = loadIds()!!;return ids}

    open fun loadIds(): List<Int>? = IndexLookup.findIndices(this)


    /**
     * Records the page's type and current ids through the host, then marks the run.
     */
    fun recordEvent(context: Context) {
        repository.record(
            context, TaggedItem(
                getSettings().type,
                refreshIds()?.filterNotNull(),
                StringDecoder.decodeString(byteArrayOf(), 61),
                NativeStringDecoder.decodeString(byteArrayOf(), 255),
                NativeStringDecoder.decodeString(byteArrayOf(), 116)
            )
        )
        // No tab name is passed, so the event goes to EventReporter under the settings link.
        saveAndNavigate()
    }

    fun saveAndNavigate(tabName: String? = null) {
        // A null or empty tab name reports the settings link. Any other name is sent as the
        // message itself.
        if (tabName.isNullOrEmpty()) EventReporter.trackEvent43(getSettings().link)
        else AnalyticsLogger.sendMessage(tabName)
        // This stamp is what isRecent measures against.
        getSettings().timestamp = System.currentTimeMillis()
        RefreshGate.instance.refresh(false)
    }

    fun verifyWithKey(context: Context, key: String): Boolean {
        // The key is stored before the permission check runs, whatever that check returns.
        this.key = key; return ensureAllowed(context)
    }

    /**
     * 180,000 ms is three minutes. For a stamp at time t, t+179,999 counts as recent and t+180,000
     * does not.
     */
    fun isRecent(): Boolean = System.currentTimeMillis() - getSettings().timestamp < 180_000

    open fun getPrimaryItem(): ProbeConfig? =repository.getPrimary()

    open fun getSecondaryItem(): ProbeConfig? = repository.getSecondary()

    open fun getTertiaryItem(): ProbeConfig? =repository.getTertiary()

    private fun resolveFragment(cardType: CardEvent): Fragment? {
        // Returns null when the SDK reports ready. Otherwise it returns the list fragment.
        return if (AppSdk.instance.isReady()) null else createListFragment()
    }

    // Records whether any indices are available (201) or not (202) before showing the list.
    private fun createListFragment(): Fragment {
        val indices = loadIds()
        // Sets step as a side effect. For example, ids [3] give 201, while null or an empty list
        // give 202.
        step = if (!indices.isNullOrEmpty()) 201 else 202
        return ItemListFragment()
    }

    /**
     * Any card type other than these three gets no fragment.
     */
    private fun createFragmentByType(cardType: CardEvent): Fragment? = when (cardType) {
        CardEvent.Standard -> BatteryHintFragment()
        CardEvent.Deep -> SimpleInfoFragment()
        CardEvent.Realtime -> ChargingStatusFragment()
        else -> null
    }

    open fun requiresPermission(): Boolean = false

    /**
     * flag is only true on return if the permission callback ran before this method returns. If
     * the request answers later, false is returned, even when the user grants it.
     */
    open fun ensurePermission(context: Context, function: ((Boolean) -> Unit)? = null): Boolean {
        var flag = false
        if (requiresPermission()) {
            requestPermission(context) {
                if (it) { flag = true; recordEvent(context) }
                function?.invoke(it)
            }
        } else {
            flag = true; recordEvent(context); function?.invoke(true)
        }
        return flag
    }

    /**
     * A context that is not a FragmentActivity is treated as denied at once.
     */
    fun requestPermission(context: Context, function: (Boolean) -> Unit) {
        if (context is FragmentActivity) {
            PermissionHelper.requestForActivity(
                context, getSettings().link
            ) { function(it) }
        } else {
            function(false)
        }
    }

    open fun showWithSupport(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) {
        repository.showWithSupport(activity, container, onShown)
    }

    /**
     * The names cross over: showInHost calls the host's showInline, and showIn calls the host's
     * showInHost.
     */
    open fun showInHost(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) {
        repository.showInline(activity, container, onShown)
    }

    open fun showIn(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) {
        repository.showInHost(activity, container, onShown)
    }

    /**
     * count is treated as bytes. Up to 10 MiB (10,485,760), the size shown is a random 10.0–15.9
     * plus a decoded suffix; above that, FileUtils2 formats it. A duration of 10 or less is shown
     * as a random 10–15.
     */
    open fun fetchData(count: Long, duration: Long): CharSequence {
        val resources = mutableListOf<CharSequence>()
        val sizeStr =
            if (count <= 10 * 1024 * 1024) "${Random.nextInt(10, 16)}.${Random.nextInt(10)}${NativeStringDecoder.decodeString(byteArrayOf(), 18)}" else "${
                app.file.io.FileUtils2.formatFileSizeSimple(count)
            }${app.file.io.FileUtils2.sizeUnit(count)}"
        // The value inserted into the string resource also gets a size span of 22 wherever it
        // appears.
        val sizeText =
            SpanFormatter.instance.applySizeToAll(
                String.format(
                    ResourceHelper.getString3(R.string.k1d), sizeStr
                ), arrayOf(sizeStr), 22
            )
        val speedStr =
            if (duration <= 10) "${Random.nextInt(10, 16)}" else "$duration"
        val speedText =
            SpanFormatter.instance.applySizeToAll(
                String.format(
                    ResourceHelper.getString3(R.string.eag), speedStr
                ), arrayOf(speedStr), 22
            )
        // The list is new on each call, so both texts are added and one of the two is returned at
        // random.
        if (resources.isEmpty()) {
            resources.add(sizeText)
            resources.add(speedText)
        }
        return resources.shuffled().take(1)[0]
    }

    open var callback: ((Boolean) -> Unit)? = null


    /**
     * Written by createListFragment as 201 or 202.
     */
    open var step: Int = 0

    /**
     * Starts as allowed. It changes only if the permission callback runs before the return.
     */
    open fun ensureAllowed(context: Context): Boolean {
        var flag = true
        ensurePermission(context) { flag = it }
        return flag
    }

    /**
     * Unlike showForType, this picks the fragment from the card type and ignores SDK readiness.
     */
    open fun showFragmentFor(activity: FragmentActivity, container: ViewGroup, cardType: CardEvent) {
        createFragmentByType(cardType)?.let {
            FragmentNavigator.instance.showFragment(
                activity.supportFragmentManager, it, container.id
            )
        }
    }

    open fun isFirstRun():Boolean=false

    open fun setOnFinished(function: (() -> Unit)? = null) {
    }

    /**
     * Each mode gives fixed type ids with this page's own type added last. Simplified gives the
     * shortest list.
     */
    open fun getAllowedTypes(): MutableList<Int>? {
        return when (PageRegistry.ScanSettings.config.mode) {
            Mode.Full ->         arrayListOf(
                17, 27, 28, 29, 32, 30, 31, 34, 37, 38,
                36, getSettings().type
            )

            Mode.Simplified ->         arrayListOf(
                17,  20,18,28,29,
                getSettings().type
            )

            Mode.Extended ->         arrayListOf(  17,27, 28, 29,32,30,

                31,34,37,38,36, getSettings().type)
        }
    }

     /**
      * Reads the installed package list on every call. Masks 2 and 4 each look for one decoded
      * package name. Any other mask gives false.
      */
     open fun hasInstalledPackage(mask: Int): Boolean {
         val packages = PackageUtils.listInstalledPackages(AppHolder.application)
         var contains = false
         when (mask) {
             2 -> {
                 packages.forEach {
                     if (it.packageName == NativeStringDecoder.decodeString(byteArrayOf(), 4)) contains = true
                 }
             }
             4 -> {
                 packages.forEach {
                     if (it.packageName == StringDecoder.decodeString(byteArrayOf(), 14)) contains = true
                 }
             }
         }
         return contains
     }

}
