package com.talterio

import android.app.Application
import android.content.Context
import android.net.Uri
import app.clean.sdk.init.AppInitializer
import app.common.text.codec.strings.StringDecoder
import app.ui.webcontainer.ToolbarFragment
import app.ui.webcontainer.WebDetailFragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.y.nativecodec.NativeStringDecoder

/**
 * Registers, at start, the ARouter routes of the web container (ARouter's build-time route table
 * is missing here): the container activity [MainActivity] and the two pages it hosts, the web page
 * [WebDetailFragment] and its [ToolbarFragment]. The code names these routes by hidden strings,
 * whose tokens carry no '/': [HiddenPaths] gives each such path the "/group/name" form ARouter
 * needs. A module of app.clean.sdk.init.ModuleManager; [app.ui.webcontainer.Navigator] and
 * [MainActivity] call [register] too before their routes are built, whichever runs first.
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

    /** The routes, each under the path [HiddenPaths] makes of the token the code builds, and the path service. */
    class WebGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // Navigator.navigate, with a context and without one
            put(atlas, RouteType.ACTIVITY, MainActivity::class.java, StringDecoder.decodeString(byteArrayOf(), 122))
            put(atlas, RouteType.ACTIVITY, MainActivity::class.java, StringDecoder.decodeString(byteArrayOf(), 152))
            // MainActivity's two containers: the web page and the toolbar over it
            put(atlas, RouteType.FRAGMENT, WebDetailFragment::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 145))
            put(atlas, RouteType.FRAGMENT, ToolbarFragment::class.java, StringDecoder.decode(byteArrayOf(), 111))
            // Navigator.navigateToLazy
            put(atlas, RouteType.FRAGMENT, WebDetailFragment::class.java, NativeStringDecoder.decodeString(byteArrayOf(), 44))
            // the path service itself
            atlas[HiddenPaths.SERVICE_PATH] = RouteMeta.build(
                RouteType.PROVIDER, HiddenPaths::class.java, HiddenPaths.SERVICE_PATH, GROUP, null, -1, Int.MIN_VALUE
            )
        }

        private fun put(atlas: MutableMap<String, RouteMeta>, type: RouteType, target: Class<*>, token: String) {
            val path = HiddenPaths.pathOf(token)
            atlas[path] = RouteMeta.build(type, target, path, GROUP, null, -1, Int.MIN_VALUE)
        }
    }

    /** Names [HiddenPaths] as the router's [PathReplaceService]. */
    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PathReplaceService::class.java.name] = RouteMeta.build(
                RouteType.PROVIDER, HiddenPaths::class.java, HiddenPaths.SERVICE_PATH, GROUP, null, -1, Int.MIN_VALUE
            )
        }
    }

    /**
     * Gives a path without a leading '/' (a hidden string's token) the form "/hidden/<token>";
     * other paths stay as they are.
     */
    class HiddenPaths : PathReplaceService {
        override fun init(context: Context?) {
        }

        override fun forString(path: String): String = pathOf(path)

        override fun forUri(uri: Uri): Uri = uri

        companion object {
            const val SERVICE_PATH = "/hidden/path_replace"

            @JvmStatic
            fun pathOf(path: String): String = if (path.startsWith("/")) path else "/$GROUP/$path"
        }
    }

    companion object {
        private const val GROUP = "hidden"

        @Volatile
        private var registered = false

        /** Adds the routes and the path service once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (registered) return true
            registered = try {
                // ARouter looks its PathReplaceService up by class name, in the index its build-time
                // table fills; LogisticsCenter.register is the loader's entry for such a table.
                LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).run {
                    isAccessible = true
                    invoke(null, Providers::class.java.name)
                }
                ARouter.getInstance().addRouteGroup(WebGroup())
            } catch (e: InitException) {
                false
            }
            return registered
        }
    }
}
