package app.access.gate

import android.app.Application
import android.content.Context
import android.net.Uri
import app.clean.sdk.init.AppInitializer
import app.splash.SplashFragment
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
 * Registers, at start, the ARouter routes of the setup flow (ARouter's build-time tables are missing
 * here):
 * - [SETUP]: [SetupActivity], the host of the setup flow [HostFragment];
 * - the hidden paths [HostFragment] builds, which stand as tokens (com.y.b.HiddenToken): its inner
 *   page, the splash page [SplashFragment], and the page it goes on to when done, the tab home
 *   (the destination of the route "/app/main").
 *
 * ARouter takes only paths of the form "/group/name": [HiddenPaths], registered as ARouter's
 * [PathReplaceService], puts a token path under the group [HIDDEN] ("/hidden/<token>"), where
 * [HiddenGroup] holds it. Runs after ARouter's init, as a module of app.clean.sdk.init.ModuleManager;
 * [SetupActivity] calls [register] too.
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

    /** The "access" route group: the setup flow's host. */
    class AccessGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas[SETUP] = RouteMeta.build(
                RouteType.ACTIVITY, SetupActivity::class.java, SETUP, GROUP, null, -1, Int.MIN_VALUE
            )
        }
    }

    /** The "hidden" route group: the token paths of the setup flow, and the path service. */
    class HiddenGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            val inner = hidden(NativeStringDecoder.decodeString(byteArrayOf(), 211))
            atlas[inner] = RouteMeta.build(
                RouteType.FRAGMENT, SplashFragment::class.java, inner, HIDDEN, null, -1, Int.MIN_VALUE
            )
            tabHome()?.let { home ->
                val next = hidden(NativeStringDecoder.decodeString(byteArrayOf(), 102))
                atlas[next] = RouteMeta.build(RouteType.ACTIVITY, home, next, HIDDEN, null, -1, Int.MIN_VALUE)
            }
            atlas[PATHS] = RouteMeta.build(
                RouteType.PROVIDER, HiddenPaths::class.java, PATHS, HIDDEN, null, -1, Int.MIN_VALUE
            )
        }

        /** The activity of the tab home's route, once that route is registered. */
        private fun tabHome(): Class<*>? = try {
            val postcard = ARouter.getInstance().build(TAB_HOME)
            LogisticsCenter.completion(postcard)
            postcard.destination
        } catch (e: Exception) {
            null
        }
    }

    /** ARouter's provider table entry for [HiddenPaths]. */
    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PathReplaceService::class.java.name] = RouteMeta.build(
                RouteType.PROVIDER, HiddenPaths::class.java, PATHS, HIDDEN, null, -1, Int.MIN_VALUE
            )
        }
    }

    /** Puts a path that is a token (no leading "/") under the group [HIDDEN]; others stay as they are. */
    class HiddenPaths : PathReplaceService {
        override fun init(context: Context?) {
        }

        override fun forString(path: String): String = hidden(path)

        override fun forUri(uri: Uri): Uri = uri
    }

    companion object {
        const val SETUP = "/access/setup"
        private const val GROUP = "access"
        const val HIDDEN = "hidden"
        private const val PATHS = "/hidden/paths"
        private const val TAB_HOME = "/app/main"

        @Volatile
        private var registered = false

        @JvmStatic
        fun hidden(path: String): String = if (path.startsWith("/")) path else "/$HIDDEN/$path"

        /**
         * Adds the route groups and the path service once ARouter is initialized; false while it
         * is not. The path service goes in through LogisticsCenter's register(className), the
         * entry ARouter's register plugin calls for each generated table.
         */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (registered) return true
            registered = try {
                val router = ARouter.getInstance()
                router.addRouteGroup(AccessGroup()) && router.addRouteGroup(HiddenGroup())
            } catch (e: InitException) {
                false
            }
            if (registered) {
                registerTable(Providers::class.java.name)
                ensureInterceptorService()
            }
            return registered
        }

        /**
         * Hands a route table to ARouter through LogisticsCenter's register(className), the entry
         * ARouter's register plugin calls for each generated table. False when ARouter refused it.
         */
        private fun registerTable(className: String): Boolean = try {
            LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply {
                isAccessible = true
            }.invoke(null, className)
            true
        } catch (e: Exception) {
            false
        }

        /**
         * ARouter finds its own tables (the interceptor and autowired services that every activity
         * navigation uses) by scanning the app's dex files at init, which finds nothing where there
         * are none (under Robolectric) and leaves activity navigation without its interceptor
         * service. When that service is missing, this hands ARouter those tables and runs the
         * lookup its init ends with again.
         */
        private fun ensureInterceptorService() {
            try {
                val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                val field = router.getDeclaredField("interceptorService").apply { isAccessible = true }
                if (field.get(null) != null) return
                registerTable(AROUTER_TABLES + "Root\$\$arouterapi")
                registerTable(AROUTER_TABLES + "Providers\$\$arouterapi")
                router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
            } catch (e: Exception) {
                // Activity routes stay as ARouter's init left them.
            }
        }

        /** The package and prefix of ARouter's generated tables, its own among them. */
        private const val AROUTER_TABLES = "com.alibaba.android.arouter.routes.ARouter\$\$"
    }
}
