package app.ads

import android.app.Application
import android.content.Context
import app.ads.listener.AdService
import app.clean.sdk.init.AppInitializer
import app.lifecycle2.SplashAdTracker
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey

/**
 * Registers, at start, the ad service the pages look up: [NativeAdService] as the [AdService] (its
 * `@Service(function = [AdService::class])`; DRouter's build-time table is missing here), and
 * starts the back-from-background ad ([SplashAdTracker]). A module of app.clean.sdk.init.ModuleManager.
 */
class AdRoutes : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onAttachApp(app: Application) {
        register()
    }

    override fun onCreateApp(app: Application) {
        SplashAdTracker.getInstance().register(app)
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

        /** Registers the ad service once. */
        @JvmStatic
        @Synchronized
        fun register() {
            if (registered) return
            registered = true
            DRouter.register(ServiceKey.build(AdService::class.java), NativeAdService())
        }
    }
}
