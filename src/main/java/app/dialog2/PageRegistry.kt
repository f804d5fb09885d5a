package app.dialog2

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.ui.base2.AppContextHolder

/**
 * The flow pages by their type, and the switches that change how they show. Pages are added with
 * [register]; [findFlow] gives the page of a type and [openPage] runs it.
 */
class PageRegistry {

    var mode: Mode = Mode.Full

    private val registered = LinkedHashMap<Int, BaseFlowPage>()

    val pages: Map<Int, BaseFlowPage>
        get() = registered

    /** Plain texts in place of the sizes and counts the cards would show. */
    var enabled: Boolean = false

    var isOn: Boolean = false

    var isAuto: Boolean = false

    val dateParser: DeviceState
        get() = DeviceState(AppContextHolder.getApplication())

    fun isEnabled(): Boolean = enabled

    fun isOpen(): Boolean = isOn

    fun isLocked(): Boolean = dateParser.isLocked

    fun register(page: BaseFlowPage) {
        registered[page.getSettings().type] = page
    }

    fun findFlow(type: Int): BaseFlowPage? = registered[type]

    fun findPage(type: Int): BaseFlowPage? = findFlow(type)

    /** Runs the page of the type: asks for what it needs, then records and starts it. */
    fun openPage(context: Context, type: Int): Boolean = findFlow(type)?.ensureAllowed(context) ?: false

    fun requestAccess(context: Context, type: Int): Boolean = openPage(context, type)

    fun requestPermission(context: Context, type: Int): Boolean = openPage(context, type)

    /** True while the storage access the cleaning pages need is not granted. */
    fun shouldShowPermissionTip(): Boolean =
        !app.dialog.prompt.PermissionHelper.isPermissionGranted(AppContextHolder.getApplication())

    /** Screen lock and charge state, read when asked. */
    class DeviceState(context: Context) {
        private val battery: Intent? =
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        private val status: Int = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

        val isLocked: Boolean =
            (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked ?: false

        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING

        val isFull: Boolean = status == BatteryManager.BATTERY_STATUS_FULL

        val isPlugged: Boolean = (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
    }

    companion object ScanSettings {
        /** The app's flow pages, made by name so that this registry builds without them. */
        private val PAGE_CLASSES = listOf(
            "app.cache.clean2.ApiResponseData",
            "app.cache.clean2.BatteryAnimPromo",
            "app.cache.clean2.BatteryTipPage",
            "app.cache.clean2.BatteryTipPage3",
            "app.cache.clean2.CacheCleanPage",
            "app.cache.clean2.FragmentAdPrompt",
            "app.cache.clean2.ItemBinding",
            "app.cache.clean2.JunkScanFragment",
            "app.cache.clean2.JunkScanTask",
            "app.cache.clean2.NavigationCard",
            "app.cache.clean2.NavigationPromo",
            "app.cache.clean2.PromoBannerCard",
            "app.cache.clean2.RewardPromptDialog",
            "app.cache.clean2.SimplePromptDialog",
            "app.cache.clean2.SplashPage",
            "app.tips.provider.BatteryFragment",
            "app.tips.provider.BatteryViewModel",
            "app.tips.provider.ByteStringDecoder",
            "app.tips.provider.EventLogger",
            "app.tips.provider.TorchItem",
            "app.main.feature.page.cache.clean.CacheCleanPage",
            "app.main.feature.page.cache.clean.DialogViewModel",
        )

        @JvmStatic
        val config: PageRegistry by lazy {
            PageRegistry().apply {
                for (name in PAGE_CLASSES) {
                    val page = try {
                        Class.forName(name).getDeclaredConstructor().newInstance() as? BaseFlowPage
                    } catch (e: ReflectiveOperationException) {
                        null
                    } catch (e: LinkageError) {
                        null
                    }
                    if (page != null) register(page)
                }
            }
        }

        val instance: PageRegistry
            @JvmName("instanceValue") get() = config

        val dateParser: DeviceState
            get() = config.dateParser

        @JvmStatic
        fun getInstance(): PageRegistry = config

        @JvmStatic
        fun get(): PageRegistry = config

        @JvmStatic
        fun current(): PageRegistry = config

        @JvmStatic
        fun repository(): PageRegistry = config
    }
}
