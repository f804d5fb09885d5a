package app.clean.sdk.init

import android.app.Application
import android.content.Context
import app.databinding.startup.Initializer
import app.file.io.ProcessUtils

/**
 * Runs the app modules' start-up hooks ([AppInitializer] and its Kotlin form
 * [app.clean.sdk.init.startup.AppInitializer]; an [Initializer] service runs its init on create)
 * for the app delegate, highest priority first.
 * The modules are the initializer classes named in [MODULES]; a class not in the build is skipped.
 */
class ModuleManager private constructor() {

    /** One module under either initializer type. */
    private class Module(val target: Any) {
        val priority: Int
            get() = when (target) {
                is AppInitializer -> target.priority
                is app.clean.sdk.init.startup.AppInitializer -> target.priority
                else -> 0
            }

        fun onAttachApp(app: Application) = when (target) {
            is AppInitializer -> target.onAttachApp(app)
            is app.clean.sdk.init.startup.AppInitializer -> target.onAttachApp(app)
            else -> Unit
        }

        fun onCreateApp(app: Application) = when (target) {
            is AppInitializer -> target.onCreateApp(app)
            is app.clean.sdk.init.startup.AppInitializer -> target.onCreateApp(app)
            is Initializer -> target.init(app)
            else -> Unit
        }

        fun initWithContext(app: Application, base: Context, mainProcess: Boolean) = when (target) {
            is AppInitializer -> target.initWithContext(app, base, mainProcess)
            is app.clean.sdk.init.startup.AppInitializer -> target.initWithContext(app, base, mainProcess)
            else -> Unit
        }

        fun initWithDebug(app: Application, mainProcess: Boolean) = when (target) {
            is AppInitializer -> target.initWithDebug(app, mainProcess)
            is app.clean.sdk.init.startup.AppInitializer -> target.initWithDebug(app, mainProcess)
            else -> Unit
        }

        fun initWithPriority(app: Application, level: Int) = when (target) {
            is AppInitializer -> target.initWithPriority(app, level)
            is app.clean.sdk.init.startup.AppInitializer -> target.initWithPriority(app, level)
            else -> Unit
        }
    }

    private var modules: List<Module>? = null

    /** Whether this is the app's main process, as found when the modules were attached. */
    private var mainProcess: Boolean? = null

    private fun modules(): List<Module> {
        modules?.let { return it }
        val list = MODULES.mapNotNull { name ->
            try {
                val type = Class.forName(name)
                val constructor = type.getDeclaredConstructor()
                constructor.isAccessible = true
                Module(constructor.newInstance())
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: ReflectiveOperationException) {
                null
            }
        }.filter {
            it.target is AppInitializer || it.target is app.clean.sdk.init.startup.AppInitializer ||
                it.target is Initializer
        }
            .sortedByDescending { it.priority }
        modules = list
        return list
    }

    private fun isMainProcess(app: Application, processName: String?): Boolean {
        val name = processName?.takeIf { it.isNotEmpty() } ?: ProcessUtils.currentProcessName()
        return !ProcessUtils.isOtherProcess(app, name)
    }

    /** attachBaseContext: each module's attach and context hooks. */
    fun attachModules(app: Application, base: Context, processName: String?) {
        val main = isMainProcess(app, processName)
        mainProcess = main
        for (module in modules()) {
            module.onAttachApp(app)
            module.initWithContext(app, base, main)
        }
    }

    /** onCreate: each module's create, debug and priority hooks. */
    fun createModules(app: Application) {
        val main = mainProcess ?: isMainProcess(app, null)
        for (module in modules()) {
            module.onCreateApp(app)
            module.initWithDebug(app, main)
            module.initWithPriority(app, module.priority)
        }
    }

    /** onTrimMemory: the modules' hooks hold no trim step. */
    fun trimModules(app: Application, level: Int) {
    }

    /** onTerminate: the modules' hooks hold no terminate step. */
    fun terminateModules(app: Application) {
    }

    /** onLowMemory: the modules' hooks hold no low-memory step. */
    fun lowMemoryModules(app: Application) {
    }

    companion object {
        /** The app's initializer modules: the start's route tables and the start-up classes of com/app/ClassRegistry.java. */
        @JvmField
        val MODULES: List<String> = listOf(
            "app.splash.SplashRoutes",
            "com.x.tabs.TabRoutes",
            "com.talterio.WebRoutes",
            "app.access.gate.AccessRoutes",
            "app.service2.ConsentRoutes",
            "com.torrarex.MediaRoutes",
            "com.garrilix.launch.HostRoutes",
            "app.ads.AdRoutes",
            "com.torrarex.StartupInitializer",
            "com.torrarex.ActivityTrackerInitializer",
            "com.talterio.ActivityTrackerInitializer",
            "com.ro.startup.StartupInitializer",
            "com.zenmeno.setup.StartupAppInitializer",
            "com.garrilix.dmh.AppInitializer",
            "com.garrilix.thh.PushInitializer",
            "com.garrilix.ads.ProcessGateInitializer",
            "com.zalvelia.ModuleInitializer",
            "com.zalvelia.startup.StartupInitializer",
            "com.ads.manager.AdManager",
            "com.ads.manager.LogModuleInit",
            "app.databinding.battery.AppInitializer",
            "app.desk.notify.DeskRoutes",
        )

        @JvmField
        val companion: ModuleManager = ModuleManager()

        @JvmStatic
        fun getInstance(): ModuleManager = companion
    }
}
