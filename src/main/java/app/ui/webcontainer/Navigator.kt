/*
 * Routes to the web container's activity and pages through ARouter, handing each request over
 * either through a shared expiring cache or as string extras. navigate caches the request under
 * startKey before starting the container activity, and navigateToLazy caches it under pageKey
 * before building the page fragment. NavRequest then copies its fields onto the toolbar, the
 * detail fragment or the activity.
 */
package app.ui.webcontainer

import android.content.Context
import app.base.ui.BaseBindingFragment
import app.cache.queue.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.navigation.RouterContext
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.LazyFragment
import com.talterio.MainActivity
import com.y.nativecodec.NativeStringDecoder

object Navigator {

        @JvmField
        val routeTag: String = StringDecoder.decodeString(byteArrayOf(), 103)
    @JvmField
    val routeName: String = NativeStringDecoder.decodeString(byteArrayOf(), 93)

    /** Cache key of the request [navigate] hands to the container activity, [MainActivity]. */
    @JvmField
    val startKey: String = StringDecoder.decodeString(byteArrayOf(), 146)

    /** Cache key of the request the container's pages ([ToolbarFragment], [WebDetailFragment]) take. */
    @JvmField
    val pageKey: String = NativeStringDecoder.decodeString(byteArrayOf(), 195)

    

    /**
     * Mutable request passed between screens; only title is required, and the other fields default
     * to empty strings and false.
     */
    data class NavRequest(
                var title: String,
                        var subtitle: String = "",
                        var background: String = "",
                        var footer: String = "",
                        var ready: Boolean = false,
    ) : BatteryWallpaperService.Companion2 {
        fun applyToToolbar(fragment: ToolbarFragment) {
            fragment.title = subtitle
        }

        // Meets the register contract of BatteryWallpaperService.Companion2 by applying this
        // request to the toolbar.
        override fun register(fragment: ToolbarFragment) = applyToToolbar(fragment)

        fun bindFragment(fragment: WebDetailFragment) = applyToWebDetail(fragment)

        // Maps title to the page url and footer to its title, with background as the fallback
        // title and ready as the loaded flag.
        fun applyToWebDetail(fragment: WebDetailFragment) {
            fragment.url = title
            fragment.title = footer
            fragment.fallbackTitle = background
            fragment.pageLoaded = ready
        }

        fun attachActivity(activity: MainActivity) = applyToMain(activity)

        fun applyToMain(activity: MainActivity) {
            activity.titleText = title
            activity.subtitleText = subtitle
            activity.footerText = footer
            activity.backgroundText = background
            activity.isReady = ready
        }
    }

    @JvmStatic
    fun navigateToLazy(context: Context?, request: NavRequest): LazyFragment {
        val cache = ExpiringCache.getInstance()

        // Cached before the route is built, so the request is already stored by the time the page
        // is created.
        cache.put(pageKey, request)

        // The unchecked cast throws if navigation yields null or some other type.
        val fragment = ARouter.getInstance()
            .build(NativeStringDecoder.decodeString(byteArrayOf(), 44))
            .navigation() as LazyFragment

        return fragment
    }

    @JvmStatic
    fun createFragment(context: Context?, request: NavRequest): LazyFragment = navigateToLazy(context, request)

    @JvmStatic
    fun openBindingFragment(context: Context?, request: NavRequest): BaseBindingFragment? {
        val builder = ARouter.getInstance()
            .build(StringDecoder.decodeString(byteArrayOf(), 113))
            .withString(NativeStringDecoder.decodeString(byteArrayOf(), 75), request.title)
            .withString(NativeStringDecoder.decodeString(byteArrayOf(), 63), request.subtitle)

        // An empty footer adds no extra at all, rather than an empty one.
        if (request.footer.isNotEmpty()) {
            builder.withString(NativeStringDecoder.decodeString(byteArrayOf(), 112), request.footer)
        }

        val target = builder.navigation()
        // Safe cast: the result is null when navigation finds nothing or returns another type.
        return target as? BaseBindingFragment
    }

    @JvmStatic
    fun navigate(context: Context?, request: NavRequest) {
        val cache = ExpiringCache.getInstance()

        cache.put(startKey, request)

        Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 218), NativeStringDecoder.decodeString(byteArrayOf(), 142) + request.title)

        // With a context, navigation goes through RouterContext and starts from its baseContext;
        // without one, the global ARouter instance navigates on its own.
        if (context != null) {
            val routerContext = RouterContext(context)
            routerContext.router
                .build(StringDecoder.decodeString(byteArrayOf(), 122))
                .navigation(routerContext.baseContext)
        } else {
            ARouter.getInstance()
                .build(StringDecoder.decodeString(byteArrayOf(), 152))
                .navigation()
        }
    }
}
