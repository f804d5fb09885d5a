/*
 * Wraps ARouter and the shared ExpiringCache for fragment navigation: helpers build a route and
 * cast its result to a fragment type, while the navigate and add functions first put a fragment in
 * the cache under a decoded key, then open a target through the global router or a RouterContext.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.queue.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.y.nativecodec.NativeStringDecoder

fun withCache(block: ExpiringCache.() -> Unit) {
    ExpiringCache.getInstance().block();
}

inline val router: ARouter
    get() = ARouter.getInstance()

inline fun <reified T : Fragment> ARouter.getFragment(path: String): T {
    // The receiver is not used, and the reified cast throws if the route yields null or anything
    // other than T.
    return ARouter.getInstance().build(path).navigation() as T;
}

inline fun <reified T : Fragment> ARouter.getFragmentWithParams(
    path: String,
    crossinline block: Postcard.() -> Unit
): T {
    return ARouter.getInstance().build(path).apply(block).navigation() as T;
}

@Deprecated(message = "使用[ArouterContext]来跳")
fun ARouter.navigateFragment(to: String, navigate: String) {
    val complete = router.build(navigate).navigation()

    if (complete is Fragment) {
        // Caches only a Fragment result; otherwise the function returns without opening the target
        // route.
        ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 223), complete);

    } else {
        return;
    }

    ARouter.getInstance().build(to).navigation()
}


fun navigateFromContext(ctx: RouterContext, target: String, navigate: String) {
    val complete = router.build(navigate).navigation()

    if (complete is Fragment) {
        ExpiringCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 190), complete);

    } else {
        return;
    }

    // Same flow as navigateFragment, but the target opens through the context's router and base
    // context.
    ctx.router.build(target).navigation(ctx.baseContext)
}

fun wrapFragment(fragment: Fragment): RouterContext {
    // requireActivity throws when the fragment is not attached to an activity.
    return RouterContext(fragment.requireActivity())
}


fun wrapContext(ctx: Context): RouterContext {
    return RouterContext(ctx)
}

// Reads the cached value and stores it again under the same key.
fun <T> ExpiringCache.takeCached(key: Any): T {
    // The cast to a non-reified T is unchecked, so a wrong type fails only where the caller uses
    // the value.
    return ExpiringCache.getInstance().get(key).apply {
        if (this != null) {
            ExpiringCache.getInstance().put(key, this)
        }
    } as T
}

inline fun <reified T : Any> ExpiringCache.fetchTyped(key: Any): T {
    return ExpiringCache.getInstance().get(key) as T
}

@Deprecated(message = "使用[ArouterContext]来跳")
fun ARouter.attachAndNavigate(to: String, getFragment: () -> Fragment) {

    // The fragment is built and cached before the target route is opened.
    val fragment = getFragment();
    val key = NativeStringDecoder.decode(byteArrayOf(), 156);
    ExpiringCache.getInstance().put(key, fragment);
    ARouter.getInstance().build(to).navigation()
}

fun addFragment(cont: RouterContext, to: String, getFragment: () -> Fragment) {

    val fragment = getFragment();
    val key = NativeStringDecoder.decode(byteArrayOf(), 85);
    ExpiringCache.getInstance().put(key, fragment);

    cont.router.build(to).navigation(cont.baseContext)
}

fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    return apply { extras.block() }
}
