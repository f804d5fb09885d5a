package app.banner.load

import androidx.lifecycle.LiveData
import app.ad.xml.AppConfig
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.request.config.RequestConfig
import app.request.config.TabCatalog
import app.ui.cards.UserProfile
import app.ui.cards.ViewState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad loader's view of the ad configuration (kept by PageLoader.ConfigManager): its state, the
 * catalog of ad tabs, the default load timeouts, and the listeners told of every load result.
 */
class ConfigManager private constructor() {
    companion object {
        /** Load timeout when the configuration names none for the ad type. */
        const val DEFAULT_TIMEOUT_MILLIS = 15000L

        @get:JvmName("shared")
        @JvmStatic
        val instance: ConfigManager by lazy { ConfigManager() }

        @JvmStatic
        fun instance(): ConfigManager = instance

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }

    private val callbacks = CopyOnWriteArrayList<SingleConsumer<ViewState<RequestConfig>>>()

    /** The state of the configuration: set once the splash config was read. */
    fun getState(): LiveData<StatusValue<UserProfile>> = PageLoader.ConfigManager.current().getStatus()

    fun getTabCatalog(): TabCatalog? = PageLoader.ConfigManager.current().catalog

    /** The same as getTabCatalog(), as the property its callers read. */
    val catalog: TabCatalog?
        get() = getTabCatalog()

    fun getSessionStore(): UserProfile = PageLoader.ConfigManager.current().userProfile ?: UserProfile()

    /** The load timeout of the ad type: the app config's extra "timeout_<type>" (ms), else 15 s. */
    fun getDefaultTimeout(type: String): Long =
        AppConfig.getInstance().getExtra("timeout_$type").toLongOrNull() ?: DEFAULT_TIMEOUT_MILLIS

    /** The load connection of a tab spec: how long (ms) its load may run, its type's timeout. */
    fun getConnection(spec: app.request.config.TabSpec): Long = getDefaultTimeout(spec.type)

    /** The listeners told of every load result after its caller. */
    fun callbacks(): MutableList<SingleConsumer<ViewState<RequestConfig>>> = callbacks

    /** The same listeners, as the SDK hands them out (AppSdk.getReporter). */
    fun getReporter(): MutableList<SingleConsumer<ViewState<RequestConfig>>> = callbacks
}
