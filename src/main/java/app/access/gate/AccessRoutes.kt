package app.access.gate

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.clean.sdk.init.RouteTables
import app.splash.SplashFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.x.tabs.PermissionActivity
import com.y.nativecodec.NativeStringDecoder

/**
 * Registers, at start, the ARouter routes of the setup flow [HostFragment] (ARouter's build-time
 * tables are missing here), under the hidden paths it builds: its inner page, the splash page
 * [SplashFragment], and the page it goes on to when done, the tab home [PermissionActivity] (the
 * destination of "/app/main"). A module of app.clean.sdk.init.ModuleManager.
 */
class AccessRoutes : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
        register()
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithContext(app: Application, baseContext: Context, isDebuggable: Boolean) {
    }

    override fun initWithDebug(app: Application, isDebug: Boolean) {
    }

    /** The token paths of the setup flow. */
    class AccessGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            RouteTables.put(atlas, RouteType.FRAGMENT, SplashFragment::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 211))
            RouteTables.put(atlas, RouteType.ACTIVITY, PermissionActivity::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 102))
            // The fragment host that app.ads.splash2's navigateToFragment goes to, with the page's route.
            RouteTables.put(atlas, RouteType.ACTIVITY, com.garrilix.launch.FragmentHostActivity::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 133))
        }
    }

    companion object {
        @Volatile
        private var registered = false

        /** Adds the routes once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (!registered) registered = RouteTables.addGroup(AccessGroup())
            return registered
        }
    }
}
