package app.clean.sdk.init

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's build-time tables (made by its Gradle plugin) are missing here: the route modules of
 * [ModuleManager] hand their route groups to [addGroup] after ARouter's init. The first group also
 * brings in what the plugin's tables would: the path service [HiddenPaths], which gives the paths
 * the code builds from hidden strings (tokens, without '/') the "/hidden/<token>" form ARouter needs,
 * and ARouter's own tables (its interceptor service, which every activity route goes through), which
 * its init looks for by scanning dex files and so misses on the JVM.
 */
object RouteTables {

    private const val HIDDEN = "hidden"
    private const val SERVICE_PATH = "/$HIDDEN/path_replace"

    private var ready = false

    /** The path ARouter keeps for [path]: a token becomes "/hidden/<token>", a path stays. */
    @JvmStatic
    fun pathOf(path: String): String = if (path.startsWith("/")) path else "/$HIDDEN/$path"

    /** Puts [target] in [atlas] under the path of [path] (a route path or a hidden string's token). */
    @JvmStatic
    fun put(atlas: MutableMap<String, RouteMeta>, type: RouteType, target: Class<*>, path: String) {
        val key = pathOf(path)
        val group = key.substring(1, key.indexOf('/', 1))
        atlas[key] = RouteMeta.build(type, target, key, group, null, -1, Int.MIN_VALUE)
    }

    /** Adds [group]'s routes; false while ARouter is not initialized. */
    @JvmStatic
    @Synchronized
    fun addGroup(group: IRouteGroup): Boolean {
        try {
            if (!ready) {
                ARouter.getInstance().addRouteGroup(PathGroup())
                register(Providers::class.java.name)
                ensureInterceptorService()
                ready = true
            }
            return ARouter.getInstance().addRouteGroup(group)
        } catch (e: InitException) {
            return false
        }
    }

    /** The route of the path service. */
    class PathGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            put(atlas, RouteType.PROVIDER, HiddenPaths::class.java, SERVICE_PATH)
        }
    }

    /** Names [HiddenPaths] as the router's [PathReplaceService]. */
    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PathReplaceService::class.java.name] = RouteMeta.build(
                RouteType.PROVIDER, HiddenPaths::class.java, SERVICE_PATH, HIDDEN, null, -1, Int.MIN_VALUE
            )
        }
    }

    /** Gives a path without a leading '/' (a hidden string's token) the form "/hidden/<token>". */
    class HiddenPaths : PathReplaceService {
        override fun init(context: Context?) {
        }

        override fun forString(path: String): String = pathOf(path)

        override fun forUri(uri: Uri): Uri = uri
    }

    /**
     * Hands ARouter a table class through LogisticsCenter.register(className), the entry its
     * register plugin calls for each generated table.
     */
    private fun register(className: String) {
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).run {
            isAccessible = true
            invoke(null, className)
        }
    }

    /** Loads ARouter's own tables when its init found none, and runs again the lookup its init ends with. */
    private fun ensureInterceptorService() {
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        val service = router.getDeclaredField("interceptorService").apply { isAccessible = true }
        if (service.get(null) != null) return
        register("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi")
        register("com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }
}
