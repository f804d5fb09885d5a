package com.x.tabs

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registers, at start, the ARouter route the splash goes on to: "/app/main", the tab home
 * [PermissionActivity] (ARouter's build-time route table is missing here). Runs after ARouter's
 * init, as a module of app.clean.sdk.init.ModuleManager.
 */
class TabRoutes : AppInitializer {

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

    /** The "app" route group. */
    class AppGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas[MAIN] = RouteMeta.build(
                RouteType.ACTIVITY, PermissionActivity::class.java, MAIN, GROUP, null, -1, Int.MIN_VALUE
            )
        }
    }

    companion object {
        const val MAIN = "/app/main"
        private const val GROUP = "app"

        @Volatile
        private var registered = false

        /** Adds the route group once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (registered) return true
            registered = try {
                ARouter.getInstance().addRouteGroup(AppGroup())
            } catch (e: InitException) {
                false
            }
            return registered
        }
    }
}
