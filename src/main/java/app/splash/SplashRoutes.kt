package app.splash

import android.app.Application
import android.content.Context
import app.ads.loader.AdLoader
import app.clean.sdk.init.AppInitializer
import app.consent.ConsentGrantor
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey

/**
 * Registers, at start, the DRouter service the splash looks up: [ConsentGrantor] as the
 * [AdLoader] (its `@Service(function = [AdLoader::class])`; DRouter's build-time table is missing
 * here). A module of app.clean.sdk.init.ModuleManager.
 */
class SplashRoutes : AppInitializer {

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

        /** Registers the splash's services once. */
        @JvmStatic
        @Synchronized
        fun register() {
            if (registered) return
            registered = true
            DRouter.register(ServiceKey.build(AdLoader::class.java), ConsentGrantor())
        }
    }
}
