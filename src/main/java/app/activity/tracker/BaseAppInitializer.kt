/*
 * Abstract startup base for an Application that runs its setup in stages through Consumer2 hook
 * overrides. Subclasses supply two things: the service config and the SDK init listener. The
 * channel and debug state flow through the open accessors, so an override changes what ARouter,
 * the SDK, CacheMarker and ChannelStore receive. The async stage runs only in the main process. It
 * settles the channel, toggles ARouter debug or rewrites a preferences file when the stored
 * channel changed, and then initializes ARouter. onInitError brings up WorkManager, WebView
 * isolation, the SDK, MMKV, HTTP, timestamps, activity tracking and reset scheduling.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors

import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.android.rich.mean.battery.R
import com.tencent.mmkv.MMKV
import com.y.nativecodec.NativeStringDecoder

import app.base.consumer.Consumer2
import app.binding.generated.AppSdk
import app.binding.generated.CacheMarker
import app.core.registry.FeatureFlags
import app.retry.policy.ResetScheduler
import app.cache.CacheSettings
import app.cache.channel.ChannelStore
import app.cache.params.LogProxy
import app.binding.layout.ValueStore
import app.core.plugin.InitHook
import app.core.registry.IntentHandler as ConfigParams
import app.core.registry.FragmentProviderHost
import app.core.registry.RegistryConfig
import app.core.service.ItemRecord
import app.core.service.ServiceManager
import app.file.io.ProcessUtils
import app.http.client2.HttpClientFactory
import app.logging.Logger2
import app.text.builder.DecodedText
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.InitListener
import lib.gson.provider.ErrorCallback
import lib.gson.provider.GsonProvider

/**
 * 通用应用启动初始器基类 - 子类适配项目特定配置
 */
abstract class BaseAppInitializer(application: Application) :
    Consumer2(application),
    FragmentProviderHost {

    private val channelName: String = StringDecoder.decode(byteArrayOf(), 209)
    /**
     * Starts empty. initLibrariesAsync fills it only if it is still empty, so a value passed to
     * setChannel beforehand takes precedence.
     */
    private var channel: String = ""
    /**
     * onCoreReady overwrites this from getServiceConfig().isDebug(), which discards any earlier
     * setDebugMode call.
     */
    private var debugMode: Boolean = false

    open fun getChannelValue(): String = channel
    open fun setChannel(value: String) { channel = value }

    open fun isDebugMode(): Boolean = debugMode
    open fun setDebugMode(value: Boolean) { debugMode = value }

    open fun getChannelName(): String = channelName

    // -- 生命周期 --

    override fun attachContext(context: Context?) {
        StringDecoder.decode(byteArrayOf(), 130)
        super.attachContext(context)
    }

    /**
     * getServiceConfig is also read in onCoreReady, so a subclass returning different records
     * would register one and take the debug flag from another.
     */
    override fun initLibraries() {
        val config = getServiceConfig()
        ServiceManager.getInstance().register(config)
    }

    /**
     * In non-main processes this returns before ARouter.init, so ARouter is not initialized by
     * this method there.
     */
    override fun initLibrariesAsync() {
        // 非主进程保护
        if (ProcessUtils.isOtherProcess(
            application, ProcessUtils.currentProcessName()
        )) return

        // Two-step fallback: the resource string first, then a natively decoded constant. For
        // example, an empty resource leads to the decoded value, while a non-empty resource skips
        // the second check.
        if (getChannelValue().isNullOrEmpty()) {
            val string = application.getString(R.string.dp6)
            setChannel(string)
        }
        if (getChannelValue().isNullOrEmpty()) {
            setChannel(NativeStringDecoder.decodeString(byteArrayOf(), 190))
        }

        // ARouter 初始化
        NativeStringDecoder.decodeString(byteArrayOf(), 83)
        // With CacheMarker enabled, only ARouter logging and debug are switched on and the
        // stored-channel comparison is skipped, so preferences are never touched in that mode.
        if (CacheMarker.isEnabled()) {
            // 打开 ARouter 日志
            ARouter.openLog()
            // 打开 ARouter 调试模式
            ARouter.openDebug()
        } else {
            // Stored channel "a" against current "b" logs both values and rewrites the preferences
            // file. Equal values leave the file alone.
            val storedChannel = AppSdk.getStoredChannel()
            // 渠道变化时清空缓存
            if (storedChannel != getChannelValue()) {
                val builder = StringBuilder()
                DecodedText.appendTo(byteArrayOf(), 87, builder, storedChannel)
                Logger2.logEmergency(
                    builder.append(StringDecoder.decode(byteArrayOf(), 65))
                        .append(getChannelValue())
                        .toString()
                )
                // Mode 0 is MODE_PRIVATE. SharedPreferences applies clear() before the puts
                // regardless of call order, so the file ends up holding only these two entries, an
                // empty string and 0.
                application
                    .getSharedPreferences(
                        NativeStringDecoder.decodeString(byteArrayOf(), 97), 0
                    )
                    .edit()
                    .putString(
                        NativeStringDecoder.decodeString(byteArrayOf(), 239), ""
                    )
                    .putInt(NativeStringDecoder.decodeString(byteArrayOf(), 4), 0)
                    .clear()
                    .apply()
            }
        }
        StringDecoder.decode(byteArrayOf(), 133)
        val currentApp = application
        // Runs on every main-process path and comes after the debug toggles, so those settings are
        // already in place when ARouter initializes.
        ARouter.init(currentApp)
    }

    override fun onCoreReady() {
        super.onCoreReady()
        // Debug state flows from the service config to debugMode, then to the CacheMarker
        // override, then to CacheSettings. CacheSettings reads CacheMarker.isEnabled(), not
        // debugMode directly.
        setDebugMode(getServiceConfig().isDebug())

        CacheMarker.setContextProvider { application }
        CacheMarker.setOverridden(isDebugMode())

        CacheSettings.getInstance()
            .setDebugEnabled(CacheMarker.isEnabled())
        ChannelStore.getInstance()
            .setChannelName(getChannelName())

        Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 159))
        // Each call installs a fresh callback, replacing any previous one globally.
        GsonProvider.errorCallback = InitErrorCallback()
    }

    override fun onInitError(path: String, skipInit: Boolean) {
        // WorkManager
        try {
            // WorkManager throws if it is already initialized. The empty catch absorbs that and
            // any other exception, so the remaining setup still runs.
            val config = Configuration.Builder()
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .build()
            WorkManager.initialize(application, config)
        } catch (e: Exception) {}

        // WebView 数据目录隔离
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above, a path differing from the package name gets its own WebView
            // data directory suffix. Setting the suffix only has effect before any WebView is used
            // in the process.
            if (AppSdk.getPackageName() != path) {
                WebView.setDataDirectorySuffix(path)
            }
        }

        if (skipInit) return

        StringDecoder.decode(byteArrayOf(), 106)

        // 初始化 SDK
        if (FeatureFlags.getInstance().useAsyncInit()) {
            // FeatureFlags picks async or synchronous SDK init. Both paths receive the same
            // listener and channel.
            AppSdk.initAsync(application, getInitListener(), getChannelValue())
        } else {
            AppSdk.initialize(application, getInitListener(), getChannelValue())
        }

        // MMKV
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(application)
            Logger2.logEmergency(
                NativeStringDecoder.decodeString(byteArrayOf(), 65)
            )
        } else {
            Logger2.logEmergency(
                StringDecoder.decode(byteArrayOf(), 141)
            )
        }

        // HTTP
        HttpClientFactory.init(application)
        HttpClientFactory.loggingEnabled = CacheMarker.isEnabled()

        if (!skipInit) {
            val store = MmkvStore.getLazyInstance()
            // Values below 1000 are treated as unset and replaced with the current epoch millis.
            // For example, a stored 0 becomes the current time, while a stored 1700000000000 is
            // kept.
            if (store.getStoredLong() < 1000L) {
                store.setStoredLong(System.currentTimeMillis())
            }
            ValueStore.get(NativeStringDecoder.decodeString(byteArrayOf(), 50))
            StringDecoder.decode(byteArrayOf(), 165)
            AppSdk.flushInBackground()
        }

        ActivityTracker.getInstanceLazy()
            .register(application)

        ResetScheduler.start()

        LogProxy.getInstance()
            .send(NativeStringDecoder.decodeString(byteArrayOf(), 66))
    }

    override fun init() {
        // In the main process, a registered InitHook takes over: it receives this initializer and
        // the startup task is cleared. Other processes always run the default task. super.init()
        // runs last in both cases.
        if (!ProcessUtils.isOtherProcess(application, ProcessUtils.currentProcessName())) {
            // 存在启动钩子时交由钩子处理
            val hook = ValueStore.get(StringDecoder.decode(byteArrayOf(), 98)) as InitHook?
            if (hook == null) {
                runStartupTask(defaultStartupTask())
            } else {
                hook.onAttach(this)
                setStartupTask(null)
            }
        } else {
            runStartupTask(defaultStartupTask())
        }
        StringDecoder.decode(byteArrayOf(), 123)
        super.init()
    }

    override fun getFragmentHost(): ConfigParams {
        return ConfigParams.DefaultIntentHandler()
    }

    override fun getRegistryConfig(): RegistryConfig {
        return RegistryConfig.getInstance()
    }

    override fun getAppKey(): String {
        return AppSdk.getAppKey()
    }

    // -- 子类提供 --
    abstract fun getServiceConfig(): ItemRecord
    abstract fun getInitListener(): InitListener

    /** 异常回调 */
    class InitErrorCallback : ErrorCallback {
        override fun onError(
            msg: String?,
            e: Exception?,
        ) {
            // A null msg is replaced with a decoded default. The exception is passed on with a
            // decoded tag even when e is null.
            Logger2.logNotice(msg ?: StringDecoder.decode(byteArrayOf(), 90))
            Logger2.logException(e, NativeStringDecoder.decodeString(byteArrayOf(), 126))
        }
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 170)
    }
}
