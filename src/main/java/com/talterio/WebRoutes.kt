package com.talterio

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.clean.sdk.init.RouteTables
import app.common.text.codec.strings.StringDecoder
import app.ui.webcontainer.ToolbarFragment
import app.ui.webcontainer.WebDetailFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.y.nativecodec.NativeStringDecoder

/**
 * Registers, at start, the ARouter routes of the web container (ARouter's build-time route table
 * is missing here): the container activity [MainActivity] and the two pages it hosts, the web page
 * [WebDetailFragment] and its [ToolbarFragment]. The code names these routes by hidden strings,
 * whose tokens carry no '/': [RouteTables] gives each such path the "/group/name" form ARouter
 * needs. A module of app.clean.sdk.init.ModuleManager.
 */
class WebRoutes : AppInitializer {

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

    /** The routes, each under the path [RouteTables] makes of the token the code builds. */
    class WebGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // Navigator.navigate, with a context and without one
            RouteTables.put(atlas, RouteType.ACTIVITY, MainActivity::class.java, StringDecoder.decodeString(byteArrayOf(), 122))
            RouteTables.put(atlas, RouteType.ACTIVITY, MainActivity::class.java, StringDecoder.decodeString(byteArrayOf(), 152))
            // MainActivity's two containers: the web page and the toolbar over it
            RouteTables.put(atlas, RouteType.FRAGMENT, WebDetailFragment::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 145))
            RouteTables.put(atlas, RouteType.FRAGMENT, ToolbarFragment::class.java, StringDecoder.decode(byteArrayOf(), 111))
            // Navigator.navigateToLazy
            RouteTables.put(atlas, RouteType.FRAGMENT, WebDetailFragment::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 44))
        }
    }

    companion object {
        @Volatile
        private var registered = false

        /** Adds the routes once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (!registered) registered = RouteTables.addGroup(WebGroup())
            return registered
        }
    }
}
