/*
 * Receives application startup work forwarded by BaseApplication: attachContext runs first and
 * init runs later. attachContext counts activities, builds and publishes the AppComponent, runs
 * the subclass hooks onCoreReady, onReady and initLibraries in that order, then attaches modules.
 * init installs the RxJava error handler and creates modules, and the memory and terminate
 * callbacks go to ModuleManager.
 */
package app.ui.base2

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import app.clean.sdk.init.ModuleManager
import app.di.AppComponent
import app.di.AppModule
import app.file.io.ProcessUtils
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Application 代理基类
 * 负责：
 * 1. 生命周期回调
 * 2. 子类注入（initLibraries）
 */
abstract class BaseAppDelegate
/**
 * @param application Application 实例
 */(application: Application) {
    var application: Application = application
    // When set, getEffectiveApplication returns it instead of application. Set it before
    // attachContext, because the activity counter is registered on whichever application is
    // effective at that moment.
    var overrideApplication: Application? = null
    // Assigned in attachContext; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var foregroundChecker: ForegroundState

    open fun init() {
        StringDecoder.decode(byteArrayOf(), 68)
        val currentProcessName: String = ProcessUtils.currentProcessName()
        // The process name is looked up once and reused for both the other-process check and
        // onInitError.
        val otherProcess: Boolean = ProcessUtils.isOtherProcess(getEffectiveApplication(), currentProcessName)

        // Installed before createModules, so errors from Rx work started while modules are created
        // reach this handler.
        RxJavaPlugins.setErrorHandler(RxErrorHandler())
        StringDecryptor.decodeString(byteArrayOf(), 58)
        ModuleManager.companion.createModules(getEffectiveApplication())
        if (!otherProcess) {
            StringDecoder.decode(byteArrayOf(), 196)
            // Runs only when the process is not classified as another process, so the second
            // argument is always false here.
            onInitError(currentProcessName, otherProcess)
        }
    }

    /**
     * 由子类实现，在 attachContext 中调用
     */
    abstract fun initLibraries()

    /**
     * 注册 Activity 生命周期统计、构建依赖组件，并依次回调各初始化阶段
     */
    open fun attachContext(base: Context?) {
        StringDecryptor.decodeString(byteArrayOf(), 226)
        val counter = ActivityCounter()

        getEffectiveApplication().registerActivityLifecycleCallbacks(counter)
        foregroundChecker = ForegroundChecker(counter)
        val appComponent = AppComponent.builder().appModule(AppModule(this, foregroundChecker)).build()

        // Published before the hooks below, so onCoreReady, onReady and initLibraries all run
        // after the component is set.
        AppHolder.setProvider(appComponent)

        StringDecoder.decode(byteArrayOf(), 48)
        onCoreReady()

        StringDecoder.decode(byteArrayOf(), 28)
        onReady()

        StringDecryptor.decodeString(byteArrayOf(), 189)
        initLibraries()
        // A null base skips module attachment. getProcessName is supplied by the subclass.
        if (base != null) {
            StringDecryptor.decodeString(byteArrayOf(), 205)
            ModuleManager.companion.attachModules(getEffectiveApplication(), base, getProcessName())
        }
    }

    open fun onCoreReady() {
    }

    open fun onReady() {
    }

    open fun onInitError(processName: String, isMainProcess: Boolean) {
    }

    // This method and the two below only forward to ModuleManager, so overrides should call super
    // to keep that.
    open fun onTrimMemory(level: Int) {
        ModuleManager.companion.trimModules(getEffectiveApplication(), level)
    }

    open fun onTerminate() {
        ModuleManager.companion.terminateModules(getEffectiveApplication())
    }

    open fun onLowMemory() {
        ModuleManager.companion.lowMemoryModules(getEffectiveApplication())
    }

    /** 优先返回 overrideApplication，否则返回构造时传入的 Application */
    fun getEffectiveApplication(): Application {
        return overrideApplication ?: application
    }

    abstract fun getProcessName(): String

    /**
     * 统计 Activity 生命周期状态，用于判断应用是否处于前台或是否仍有存活的 Activity
     */
    class ActivityCounter : ActivityLifecycleCallbacks {
        var resumedCount: Int = 0
        var aliveCount: Int = 0
        /**
         * Stays 0 until aliveCount first drops to zero, and is not reset when a new activity is
         * created.
         */
        var lastBackgroundTime: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveCount++
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            aliveCount--
            if (aliveCount == 0) {
                // Example: two activities created and then both destroyed take aliveCount through
                // 2, 1 and 0, and only the second destroy stamps the time.
                lastBackgroundTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 基于 ActivityCounter 实现的 ForegroundState
     */
    class ForegroundChecker
    /**
     * @param counter 当前 ActivityCounter
     */(val counter: ActivityCounter) : ForegroundState {

        // True while at least one activity sits between resume and pause.
        override fun isForeground(): Boolean = counter.resumedCount > 0

        override fun getDataProvider(): Boolean = counter.aliveCount > 0
    }
}
