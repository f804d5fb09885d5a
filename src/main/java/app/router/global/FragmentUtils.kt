/*
 * Offers fragment helpers for showing or replacing the fragment in a container, and for getting a
 * fragment from a router path. For the path, FragmentCallback writes the fragment into a reference
 * cell, and loadFragment then casts what the cell holds.
 */
package app.router.global

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.Logger2
import com.didi.drouter.api.DRouter
import kotlin.jvm.internal.Ref

fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment?) {
    // 容器中已有Fragment时优先复用，否则使用传入的Fragment
    val f = findFragmentById(containerId) ?: fragment ?: return
    val tag = ""
    beginTransaction().apply {
        // A fragment that is already added is only shown, so it is not removed and added again.
        if (f.isAdded) show(f)
        else if (tag.isNotEmpty()) replace(containerId, f, tag)
        else replace(containerId, f)

    }.commitAllowingStateLoss()
}

/**
 * Reads GlobalState.app, which throws if the app has not been assigned yet.
 */
val application: Application get() = GlobalState.app

/**
 * 动态加载Fragment
 * @param path 路由地址
 * @return Fragment实例，加载失败返回null
 */
fun Context.loadFragment(path: String): Fragment? {
    return try {
        val fragmentRef = Ref.ObjectRef<Any?>()
        DRouter.build(path).start(
            this, FragmentCallback(fragmentRef)
        )
        // A missing fragment gives null; a value that is not a Fragment throws, and the catch
        // below turns that into null.
        fragmentRef.element as Fragment?
    } catch (e: Exception) {
        val msg = "DRouter加载Fragment失败：${e.message}"
        // Failures are logged only in debug builds and are otherwise swallowed silently.
        if (GlobalState.DEBUG) {
            Logger2.error("component", msg)
        }
        null
    }
}
