package com.x.tabs

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.clean.sdk.init.RouteTables
import app.lifecycle.ActivityStack
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey
import app.model.Identifiable
import app.model.NamedItem
import app.router.privacy.observer.PrivacyObserver
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Registers, at start, the ARouter route the splash goes on to: "/app/main", the tab home
 * [PermissionActivity] (ARouter's build-time route table is missing here), the battery pages its
 * cards and tools open ([PageGroup]), and the DRouter
 * services its tabs are built from ([registerServices]). Runs after ARouter's init, as a module of
 * app.clean.sdk.init.ModuleManager.
 */
class TabRoutes : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
        // The live activities, which the privacy withdraw of the mine tab closes.
        ActivityStack.register(app)
        registerServices()
        register()
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithContext(app: Application, baseContext: Context, isDebuggable: Boolean) {
    }

    override fun initWithDebug(app: Application, isDebug: Boolean) {
    }

    /** The "app" route group. */
    class AppGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            RouteTables.put(atlas, RouteType.ACTIVITY, PermissionActivity::class.java, MAIN)
        }
    }

    /**
     * The battery pages that the fragment host (com.garrilix.launch.FragmentHostActivity) shows for
     * app.ads.splash2's navigateToFragment, under the hidden routes their openers name: the usage and
     * traffic page (the toolbox's page 101), the record book (a tip card; MeanFragment and
     * OverviewFragment are one page, the fuller is routed) with its entry form (the routes of its add
     * button), and the days page (a tip card).
     */
    class PageGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            RouteTables.put(atlas, RouteType.FRAGMENT, app.battery.ui.usage.UsageAccessFragment::class.java,
                NativeStringDecoder.decode(byteArrayOf(), 30))
            RouteTables.put(atlas, RouteType.FRAGMENT, app.battery.feedback.OverviewFragment::class.java,
                NativeStringDecoder.decodeString(byteArrayOf(), 237))
            RouteTables.put(atlas, RouteType.FRAGMENT, app.battery.feedback.FeedbackFragment::class.java,
                NativeStringDecoder.decode(byteArrayOf(), 127))
            RouteTables.put(atlas, RouteType.FRAGMENT, app.battery.feedback.FeedbackFragment::class.java,
                NativeStringDecoder.decodeString(byteArrayOf(), 163))
            RouteTables.put(atlas, RouteType.FRAGMENT, app.battery.ui.days.BatteryFragment::class.java,
                StringDecoder.decodeString(byteArrayOf(), 101))
        }
    }

    companion object {
        const val MAIN = "/app/main"

        @Volatile
        private var registered = false

        @Volatile
        private var servicesRegistered = false

        /**
         * The DRouter services of the tab home (their `@Service` annotations; DRouter's build-time
         * table is missing here): the tab elements, listed first to last by priority, the
         * tab-state holder (`cache = 2`, one instance) and the Wi-Fi speed tab's component.
         */
        @JvmStatic
        @Synchronized
        fun registerServices() {
            if (servicesRegistered) return
            servicesRegistered = true
            val tabs = listOf<NamedItem>(
                app.battery.usage.adapter.HomeRouteService(),
                app.databinding.know.NetSafeTabService(),
                app.wifispeed.ui.WifiSpeedService(),
                app.tab.HomeTabService(),
                app.tab.MineTabService(),
            )
            tabs.forEachIndexed { index, tab ->
                DRouter.register(ServiceKey.build(NamedItem::class.java).setPriority(tabs.size - index), tab)
            }
            DRouter.register(
                ServiceKey.build(PrivacyObserver::class.java),
                o0OoO0oo.oo0OO000.OOO00O.livedata.TabLiveDataHolder()
            )
            // The Wi-Fi speed tab's component (its page is looked up by this id).
            DRouter.register(ServiceKey.build(Identifiable::class.java), speed.route.FragmentRouteService())
        }

        /** Adds the route group once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (!registered) registered = RouteTables.addGroup(AppGroup()) && RouteTables.addGroup(PageGroup())
            return registered
        }
    }
}
