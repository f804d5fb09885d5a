package app.service2

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.router.privacy.PrivacyConfig
import app.router.privacy.filter.PrivacyFilter
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey

/**
 * Registers, at start, the DRouter services of the privacy consent (DRouter's build-time table is
 * missing here): app.service2.AppInfoService as the [PrivacyConfig] (its `@Service(function = [PrivacyConfig])`)
 * and the privacy dialog app.page.view.MineTabPage as the [PrivacyFilter] (its `@Service(function = [PrivacyFilter])`).
 * A module of app.clean.sdk.init.ModuleManager; the consent code calls [register] too before its
 * lookups, so the services are there whichever runs first.
 */
class ConsentRoutes : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onAttachApp(app: Application) {
        register()
    }

    override fun onCreateApp(app: Application) {
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithContext(app: Application, baseContext: Context, isDebuggable: Boolean) {
    }

    override fun initWithDebug(app: Application, isDebug: Boolean) {
    }

    companion object {
        @Volatile
        private var registered = false

        /** Registers the consent services once. */
        @JvmStatic
        @Synchronized
        fun register() {
            if (registered) return
            registered = true
            register(PrivacyConfig::class.java, "app.service2.AppInfoService")
            register(PrivacyFilter::class.java, "app.page.view.MineTabPage")
        }

        /** Registers a new [name] as the [function] service; a class not in the build is skipped. */
        private fun <T> register(function: Class<T>, name: String) {
            val service = try {
                function.cast(Class.forName(name).getDeclaredConstructor().newInstance())
            } catch (e: ReflectiveOperationException) {
                null
            } ?: return
            DRouter.register(ServiceKey.build(function), service)
        }
    }
}
