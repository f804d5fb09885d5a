/*
 * Serves as the single process-wide entry point that installs an AppContextProvider and exposes
 * its values through many small getters. Startup runs through initialize. Its synchronized block
 * runs at most once per process: it installs the provider, registers the connectivity receiver and
 * runs the optional Initializer. Outside the lock it then starts status monitoring, observes
 * session responses, schedules workers, registers ActivityTracker, records a first-run timestamp
 * and the key, and posts true to the initialized LiveData. initAsync instead defers initialize
 * into pendingInit, which runPendingInit runs later. Getters read whichever provider was last
 * installed, which is DefaultAppInfo until an init method runs.
 */
package app.binding.generated

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import app.banner.load.ConfigManager
import app.bannerlayout.AdInfo
import app.binding.generated.recents.RecentsListener
import app.binding.layout.AdParam
import app.binding.layout.prefs.PrefsHolder
import app.cache.store2.CacheStore
import app.cache.store2.KvEntity
import app.cache.store2.PrefsStore
import app.cache.timed.SessionRefreshTask
import app.cache.timed.SessionTimerTask
import app.refresh.timer.RefreshTimer
import app.clean.sdk.config.SyncWorker
import app.config.AppConfig
import app.config.RemoteConfigReader
import app.config.facade.RemoteConfig
import app.config.flags.DeviceProbe
import app.config.flags.FeatureFlags
import app.config.io.ResourceReader
import app.core.ForegroundTracker
import app.core.net.auth.signature.DeviceFilter
import app.core.net.auth.signature.ReflectionHelper
import app.daily.reset.worker.UniqueWorkScheduler
import app.file.io.ConnectionReceiver
import app.info.impl.device.DefaultAppInfo
import o0OoO0oo.o0oooo.oooO0000.oo0OO000.livedata.StatusMonitor
import app.logging.Logger2
import app.net.response.ApiResponse
import app.network.coroutine.SessionManager
import app.prefs.ConfigRefresher
import app.report.daily.EventLogger
import app.session.holder.AppContextProvider
import app.session.holder.SessionHolder
import app.base.ui.BatteryViewModel
import app.strings.builder.StringAppender
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import app.ui.cards.UserProfile
import com.qq.e.base.IInApp
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppSdk {
    /**
     * isInitialized reads this outside the lock, hence volatile. It is set only inside
     * initialize's synchronized block and never cleared, so the first call wins and later calls
     * return early.
     */
    @Volatile
    private var initialized = false

    /**
     * Holds the deferred initialize call built by initAsync. initialize clears it on entry, so a
     * second runPendingInit finds null and only logs a warning.
     */
    private var pendingInit: Runnable? = null
    /**
     * Runs only if set before the first initialize, because it is called inside the once-only
     * block.
     */
    private var initializer: Initializer? = null

    /**
     * Replaced by initialize and initAsync. Until then every getter that goes through
     * getSharedConfig reads from this default.
     */
    private var config: AppContextProvider = DefaultAppInfo() // 默认实现

    @get:JvmName("lazyRepository")
    private val repository: ConfigRefresher by lazy { ConfigRefresher }

    /**
     * Created on first use through getLifecycleTracker. Its init block starts a permanent
     * ForegroundTracker observer, so creating it has a lasting side effect.
     */
    private val activityTracker: ActivityTracker by lazy { ActivityTracker() }

    fun interface Initializer { fun init() }

    /**
     * Kept apart from activityTracker: this one takes the visibility updates and RecentsListener
     * registrations, while activityTracker only supplies the current activity.
     */
    private var lifecycleTracker = RecentsVisibilityController()

    /**
     * Starts false and is posted true at the end of initialize. Because postValue is used,
     * observers see the change later on the main thread, not synchronously.
     */
    private val initializedLiveData = MutableLiveData(false)
    @JvmField
    val logTag: String = StringDecoder.decodeString(byteArrayOf(), 106)

    /**
     * Evaluated once on first access, so it keeps the value of whatever provider is installed at
     * that moment. Reading it before initialize caches the default provider's value.
     */
    val appName: String by lazy { getSharedConfig().getAppName()}
    @get:JvmName("lazyAppVersion")
    private val appVersion: String by lazy { getSharedConfig().getAppVersion()}

    /**
     * Cache for getSuffixFlag: -1 means not computed yet, after which it holds 1 or 0.
     */
    private var debugFlag = -1


    @JvmStatic
    fun initialize(context: Context, config: AppContextProvider, key: String) {
        // The cast requires the application context to be an Application, which registerLifecycle
        // needs.
        val app = context.applicationContext as Application
        pendingInit = null
        val configClass: RemoteConfig
        // initAsync locks on the same object, so checking and setting initialized is atomic and
        // two threads cannot both run the setup steps.
        synchronized(this) {
            if (initialized) return
            initialized = true
            this.config = config

            val eventLogger = EventLogger
            eventLogger.logRetention()

            configClass = RemoteConfig
            // The remote string reaches the provider before its init runs. persistConfig below
            // then registers the provider back with RemoteConfig.
            this.config.setRemoteValue(configClass.getString())
            this.config.init(app)
            SessionHolder.setIfAbsent(this.config)
            persistConfig()
            eventLogger.logAdLoad()

            ConnectionReceiver.register(context)
            getEventLogger().log(StringDecoder.decodeString(byteArrayOf(), 181) + readPackageProperty())

            LaunchTracker.instance.recordLaunch()

            // Runs while the lock is still held, so a slow Initializer delays any concurrent
            // initialize or initAsync.
            initializer?.init()
        }

        // Everything from here runs outside the lock. isInitialized can therefore be true while
        // these steps are still running and the initialized LiveData is still false.
        StatusMonitor.start()
        // Reached once per process because of the early return above, which keeps observeForever
        // from stacking duplicate observers.
        observeAppState()
        configureWorkers()
        registerLifecycle(app)
        syncAndStore(context, key)
        initializedLiveData.postValue(true)
        // Fetches only after the provider has been registered through persistConfig.
        configClass.fetch()
        DeviceProbe.initializeAsync()
        clearCache()
    }

    @JvmStatic
    fun initDefault(context: Context, provider: AppContextProvider) {
        // An empty key is stored as it is by syncAndStore and replaces any earlier key.
        initialize(context, provider, "")
    }

    /** Records the current time unless a time is already stored, then saves the key under the prefs name. */
    private fun syncAndStore(context: Context, key: String) {
        // Reads the stored time, with -1 for a missing entry, and recordAndFlush decides from it
        // whether to write. The read is asynchronous, so the key below may be stored before the
        // timestamp.
        val storageKey = getStorageKey()
        CacheStore.getRxCache().getLongOrDefault(storageKey, -1L)
            .flatMapCompletable { recordAndFlush(storageKey, it) }
            .subscribeBy(onComplete = {})

        val prefName = getPrefsName()
        // Writes only when the stored key differs, so repeated starts with the same key do no
        // write.
        if (PrefsStore.getString4(prefName) != key) {
            PrefsStore.putString(prefName, key)
        }
    }

    private fun getSuffixFlag(): Int {
        // Computed once from the channel. A result computed before initialize replaces the
        // provider stays cached afterwards.
        if (debugFlag == -1) {
            debugFlag = if (getChannel().endsWith(StringDecoder.decodeString(byteArrayOf(), 70), true)) 1 else 0
        }
        return debugFlag
    }

    private fun getStorageKey(): String =
        CacheStore.makeKey(
            StringDecoder.decodeString(byteArrayOf(), 46),
            StringDecoder.decodeString(byteArrayOf(), 26),
            StringDecoder.decodeString(byteArrayOf(), 191)
        )

    /**
     * The second argument is the stored timestamp. Any value above 1000 counts as already recorded
     * and is only logged, so an existing first-run time is never overwritten. The -1 default for a
     * missing entry, or a stored 0, takes the else branch, which logs an install event and writes
     * the current time. For example, -1 leads to a write, while 5000 is left alone.
     */
    private fun recordAndFlush(storageKey: String, interval: Long): CompletableSource {
        when {
            interval > 1000L -> {
                val logger = getEventLogger()
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 186, builder, storageKey)
                logger.debug(builder.append(StringDecoder.decodeString(byteArrayOf(), 164)).append(interval).toString())
                return Completable.complete()
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val logger = getEventLogger()
                val builder = StringBuilder()
                StringAppender.insertDecoded(byteArrayOf(), 140, builder, storageKey)
                logger.log(builder.append(StringDecoder.decodeString(byteArrayOf(), 103)).append(currentTime).toString())
                EventLogger.logAppInstall()
                // Written to both stores: lastTimestamp reads this PrefsStore copy and
                // loadStoredTimestamp reads the Rx cache copy.
                PrefsStore.putLong(storageKey, currentTime)
                return CacheStore.getRxCache().putLongRx(storageKey, currentTime).flatMapCompletable {
                    completeNow(it)
                }
            }
        }
    }

    /**
     * Ignores the written entity, so the chain completes as soon as the Rx write emits.
     */
    private fun completeNow(entity: KvEntity): CompletableSource = Completable.complete()

    /**
     * Key under which syncAndStore saves the init key and getStoredValue reads it back.
     */
    private fun getPrefsName(): String =
        CacheStore.makeKey(
            NativeStringDecoder.decodeString(byteArrayOf(), 244),
            NativeStringDecoder.decodeString(byteArrayOf(), 16),
            NativeStringDecoder.decodeString(byteArrayOf(), 12)
        )

    /** 状态监听 */
    private fun handleStateChange(response: ApiResponse<*>) {
        // Acts only on a successful response whose AppConfig data has params; any other response
        // is ignored. When DeviceFilter rejects the device, a track counter of 0 only logs and
        // sends a message. Any other value, null included because null == 0 is false, refreshes
        // the session and then starts it.
        if (response.isSuccess()) {
            if ((response.getData() as AppConfig?)?.getParams() != null) {

                if (DeviceFilter.isAllowedForDevice(StringDecoder.decodeString(byteArrayOf(), 134))) {

                    Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 16), NativeStringDecoder.decodeString(byteArrayOf(), 65))
                    AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 27))
                } else {
                    val trackcounter = (response.getData() as AppConfig?)?.getTrackCounter()
                    Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 88) + trackcounter + "]")
                    if (trackcounter == 0) {
                        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 254), StringDecoder.decodeString(byteArrayOf(), 8))
                        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 69))
                    } else {
                        // refreshSession comes before startSession, and the message is sent
                        // between the two calls.
                        getSharedConfig().refreshSession()
                        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 158))
                        getSharedConfig().startSession()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun initAsync(context: Context, config: AppContextProvider, key: String) {
        // Installs the provider and the activity callbacks at once but leaves initialized false,
        // so the full setup waits for runPendingInit. Calling this again replaces the pending
        // runnable.
        val app = context.applicationContext as Application
        getEventLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 146))
        synchronized(this) {

            this.config = config
            SessionHolder.setIfAbsent(this.config)

            registerLifecycle(app)
            // The runnable captures these arguments. When it runs, initialize installs config
            // again, or returns early if setup has already happened.
            pendingInit = Runnable { initAfterDelay(app, config, key) }
        }
    }

    private fun initAfterDelay(app: Application, config: AppContextProvider,key: String) =
        initialize(app, config, key)

    @JvmStatic
    fun runPendingInit() {
        // Reads the field once, so the null check and the run use the same runnable.
        val init = pendingInit
        if (init == null) {
            getEventLogger().warn(NativeStringDecoder.decodeString(byteArrayOf(), 237))
            return
        }
        getEventLogger().log(StringDecoder.decodeString(byteArrayOf(), 151))
        init.run()
    }

    /**
     * A lookup that yields null skips that clear. The casts require the component under each name
     * to have that type.
     */
    private fun clearCache() {
        (AdParam.instance.getComponent(NativeStringDecoder.decodeString(byteArrayOf(), 206)) as AdInfo?)?.clearCache()
        (AdParam.instance.getComponent(StringDecoder.decodeString(byteArrayOf(), 253)) as PrefsHolder?)?.clearPrefs()
    }

    private fun persistConfig() {
        RemoteConfig.setProvider(config)
    }

    private fun requireNetwork(builder: Constraints.Builder) {
        builder.setRequiredNetworkType(NetworkType.CONNECTED)
    }

    /**
     * Schedules SessionTimerTask with a 0 ms argument, RefreshTimer with 60000 ms and
     * SessionRefreshTask with 30000 ms plus a connected-network constraint; TimeUnit converts the
     * seconds to milliseconds.
     */
    private fun configureWorkers() {
        UniqueWorkScheduler.updateSkipFlag()
        SyncWorker.apply {
            schedule(SessionTimerTask::class.java, TimeUnit.SECONDS.toMillis(0))
            schedule(RefreshTimer::class.java, TimeUnit.SECONDS.toMillis(60))
            scheduleWithConstraints(SessionRefreshTask::class.java, TimeUnit.SECONDS.toMillis(30)) {
                requireNetwork(it)
            }
        }

        EventLogger.logAdImpression()
    }

    /**
     * Launches in GlobalScope, so the session check is not tied to any lifecycle and is not
     * cancelled with a screen.
     */
    fun flushInBackground() { GlobalScope.launch {
        SessionManager.getInstance().checkSession(false)
    }}

    fun getConsentLiveData(): LiveData<Boolean> = getSharedConfig().getConsentLiveData()
    fun getInitializedLiveData(): MutableLiveData<Boolean> = initializedLiveData
    /**
     * Returns activityTracker, not lifecycleTracker.
     */
    fun getActivityTracker(): ScreenHost = getLifecycleTracker()

    @JvmStatic
    fun getSharedConfig(): AppContextProvider { return config }
    /**
     * LiveData requires observeForever to run on the main thread, and this observer is never
     * removed. initialize, which calls this, must therefore also run on the main thread.
     */
    fun observeAppState() { SessionManager.getInstance().getResponseLiveData().observeForever { handleStateChange(it) } }
    fun setInitializer(init: Initializer) { this.initializer = init }
    /**
     * Unregistering first keeps the tracker registered only once, even though both initAsync and
     * initialize call this.
     */
    fun registerLifecycle(app: Application) {
        app.unregisterActivityLifecycleCallbacks(getLifecycleTracker())
        app.registerActivityLifecycleCallbacks(getLifecycleTracker())
    }
    /**
     * Does nothing when no activity has been resumed yet or the last resumed one has been
     * garbage-collected.
     */
    fun updateRecentsVisibility(visible: Boolean) {
        val activity = getLifecycleTracker().getActivity()
        if (activity != null) {
            lifecycleTracker.update(activity, visible)
        }
    }
    fun addListener(listener: RecentsListener) { lifecycleTracker.addListener(listener) }
    fun removeListener(listener: RecentsListener) { lifecycleTracker.removeListener(listener) }
    /**
     * Reads the PrefsStore copy written by recordAndFlush, or 0 when nothing has been written.
     */
    val lastTimestamp: Long get() = PrefsStore.getLong3(getStorageKey(), 0)
    fun getPartner(): String { return getSharedConfig().getPartner() }
    fun getDeviceType(): Int { return getSharedConfig().getPageCount() }
    fun getConfig(): AppContextProvider { return getSharedConfig() }
    /**
     * Only a true value counts. A null value, before the LiveData has been set, gives false.
     */
    fun isInForeground(): Boolean { return getConsentLiveData().value == true }
    fun getSessionId(): String { return getSharedConfig().getSessionId() }
    fun getDeviceId(): String { return getSharedConfig().getDeviceId() }
    fun getMediaId(): String { return getSharedConfig().getMediaId() }
    fun getSessionStore(): UserProfile { return ConfigManager.getInstance().getSessionStore() }
    fun getVersionCode(): Int { return getSharedConfig().getVersionCode() }
    fun isInitialized(): Boolean { return initialized }
    fun getAppVersion(): String { return appVersion }
    private fun getLifecycleTracker() = activityTracker
    fun getPackageName() = getSharedConfig().getPackageName()
    fun getAppKey() = getSharedConfig().getAppKey()
    fun getAppTitle() = getSharedConfig().getAppTitle()
    fun getOaid(): String = getSharedConfig().getOaid()
    fun getConfigValue(key: String): String = getSharedConfig().getConfigValue(key)


    fun getReporter() = ConfigManager.getInstance().getReporter()
    fun getEventLogger() = Logger2.getLogger(StringDecoder.decodeString(byteArrayOf(), 88))
    private fun getRepository(): ConfigRefresher = repository
    fun getAppId(): String { return getSharedConfig().getAppId() }
    fun getChannel(): String { return getSharedConfig().getChannel() }
    /**
     * Returns true only when the status LiveData holds true; null and false both give false, and
     * each case is logged.
     */
    fun isReady(): Boolean { Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 204) + getStatusLiveData().value.toString()); if (getStatusLiveData().value == true) { Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 164) + true); return true } else { Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 164) + false); return false }}
    fun loadStoredTimestamp(): Single<Long> {
        return CacheStore.getRxCache().getLongOrDefault(getStorageKey(), 0L) }
    fun getStoredValue(): String { return PrefsStore.getString4(getPrefsName()) }
    /**
     * True when the channel ends, ignoring case, with the suffix checked in getSuffixFlag.
     */
    fun isDebugMode(): Boolean { return getSuffixFlag() == 1 }
    fun getSetting(): String { return getSharedConfig().getConfigValue(StringDecoder.decodeString(byteArrayOf(), 192)) }
    fun getExtraSetting(): String { return getSharedConfig().getConfigValue(NativeStringDecoder.decodeString(byteArrayOf(), 162)) }

    private fun getStatusLiveData() = StatusMonitor.getStatusLiveData()

    /** This object, for callers that reach it as an instance. */
    val instance: AppSdk get() = this
    val Companion: AppSdk get() = this

    val isReady: Boolean @JvmName("readyValue") get() = isReady()
    val isInForeground: Boolean @JvmName("foregroundValue") get() = isInForeground()
    val partner: String @JvmName("partnerValue") get() = getPartner()
    val clientInfo: String get() = getAppVersion()
    val deviceModel: String @JvmName("deviceModelValue") get() = getSetting()
    fun getDeviceModel(): String = getSetting()

    /** The channel saved by the last [initialize] (its key argument). */
    fun getStoredChannel(): String = getStoredValue()
    fun fetchTimestamp(): Single<Long> = loadStoredTimestamp()
    fun getRunState(): Boolean = isInitialized()
    fun getCoreVersion(): Int = getVersionCode()
    fun getNetworkType(): String = getSharedConfig().getNetworkType().toString()
    fun getLocaleTag(): String = Locale.getDefault().toLanguageTag()
    /**
     * The elvis turns a null platform string into an empty one.
     */
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getStoreContext(): StoreContext = StoreContext

    object StoreContext {
        fun getLocale(): String = Locale.getDefault().language
        fun getRegion(): String = Locale.getDefault().country
    }

    /**
     * Calls, by reflection on the PackageManager, a method named by StringDecoder, passing this
     * package name. A null or non-String result falls back to one decoded default, and any
     * exception to another.
     */
    fun readPackageProperty(): String {
        return try {
            val manager = ReflectionHelper.on(AppHolder.AppContextHolder.getApplication().packageManager)
                .call(StringDecoder.decodeString(byteArrayOf(), 142),
                    getPackageName()).getValue() as? String
            manager ?: NativeStringDecoder.decodeString(byteArrayOf(), 56)
        } catch (e: Exception) {
            StringDecoder.decodeString(byteArrayOf(), 212)
        }
    }

    /**
     * Calls a method found by reflection on a class looked up by name, passing the application
     * Context. A null or non-String result gives an empty string. Any exception is logged and also
     * gives an empty string, and the final value is logged in every case.
     */
    fun readOaid(): String =
        (try {
            var oaid: String = ""
            val clazz = ReflectionHelper.forName(StringDecoder.decodeString(byteArrayOf(), 138))
            val value = clazz.call(
                StringDecoder.decodeString(byteArrayOf(), 183),
                arrayOf<Class<*>>(Context::class.java),
                AppHolder.AppContextHolder.getApplication()
            ).getValue() as? String
            if (value != null) {
                oaid = value
            }
            oaid
        } catch (e: Exception) {
            Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 193) + e.message)
            ""
        }).also { Logger2.logEmergency(StringDecoder.decodeString(byteArrayOf(), 91) + it) }

    fun logIfEnabled(event: String) {
        // With false as the default, nothing is sent when the remote flag is missing.
        if (RemoteConfigReader.getBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 233), false)) {
            AnalyticsLogger.sendMessage(event)
        }
    }

    /**
     * Counts activities by lifecycle stage and exposes the counts through ScreenHost under other
     * names: getScreenWidth returns the resumed count, getScreenHeight the live BatteryViewModel
     * count, getScreenId the created count, and getStartTimeMillis the last pause time.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ScreenHost {
        /**
         * A weak reference, so the tracker does not keep a finished activity from being collected.
         */
        private var currentActivity: WeakReference<Activity>? = null
        private var pausedTime = 0L
        private val createdCount = AtomicInteger()
        private val pageCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val startedCount = AtomicInteger()
        /**
         * Only the lifecycle callbacks set this, and they run on the main thread, as setValue
         * requires.
         */
        private val resumedLiveData = MutableLiveData<Int>()

        init {
            // Registered for the tracker's lifetime; observeForever needs the main thread, so the
            // first getLifecycleTracker call must happen there.
            ForegroundTracker.instance.foreground.observeForever { isUp -> onInitChanged(isUp) }
        }

        private fun onInitChanged(isUp: Boolean) {
            if (isUp == true) { AppSdk.logIfEnabled(NativeStringDecoder.decodeString(byteArrayOf(), 13)) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Runs before any counting when the resource reads 1. FLAG_SECURE stops the window
            // content from appearing in screenshots and on non-secure displays.
            if (ResourceReader.getIntResource(activity, NativeStringDecoder.decodeString(byteArrayOf(), 59)) == 1) { activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) }
            createdCount.incrementAndGet()
            // Counted in pageCount here and decremented again in onActivityDestroyed, so pageCount
            // tracks live BatteryViewModel activities.
            if (activity is BatteryViewModel) {
                val className1 = StringDecoder.decodeString(byteArrayOf(), 65)
                val tag = StringDecoder.decodeString(byteArrayOf(), 88)
                StringAppender.formatDecoded(byteArrayOf(48), 184, tag, className1)
                pageCount.incrementAndGet()
                FeatureFlags.INSTANCE.incrementLaunchCount()
            }
            getSharedConfig().recordCreated(activity)
            Logger2.logTrace(NativeStringDecoder.decodeString(byteArrayOf(), 172) + createdCount.get())
            // An activity that is both a BatteryViewModel and an IInApp raises the launch count
            // twice.
            if (activity is IInApp) {
                FeatureFlags.INSTANCE.setLaunchCount(FeatureFlags.INSTANCE.getLaunchCount() + 1)
            }
            AppSdk.logIfEnabled(NativeStringDecoder.decodeString(byteArrayOf(), 22))
        }

        override fun onActivityStarted(activity: Activity) { startedCount.incrementAndGet() }

        override fun onActivityResumed(activity: Activity) {
            getSharedConfig().recordResumed(activity)
            currentActivity = WeakReference(activity)
            // Publishes the new count of resumed-but-not-paused activities, for example 1 after
            // the first resume and 0 after its pause.
            resumedLiveData.setValue(resumedCount.incrementAndGet())
        }

        override fun onActivityPaused(activity: Activity) {
            getSharedConfig().recordPaused(activity)
            // pausedTime keeps only the latest pause. Resuming again does not reset it.
            pausedTime = System.currentTimeMillis();resumedLiveData.setValue(resumedCount.decrementAndGet())
        }

        override fun onActivityStopped(activity: Activity) { startedCount.decrementAndGet() }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is BatteryViewModel) { pageCount.decrementAndGet() }
            Logger2.logTrace(NativeStringDecoder.decodeString(byteArrayOf(), 43) + createdCount.get())
        }

        override fun getActivity(): Activity? = currentActivity?.get()
        /**
         * True while at least one activity has been started and not yet stopped.
         */
        override fun isReady() = startedCount.get() > 0
        override fun getScreenWidth() = resumedCount.get()
        override fun getScreenHeight() = pageCount.get()
        override fun getStartTimeMillis() = pausedTime
        override fun getScreenId() = createdCount.get()
        override fun getStatusLiveData(): LiveData<Int> = resumedLiveData
    }

}
