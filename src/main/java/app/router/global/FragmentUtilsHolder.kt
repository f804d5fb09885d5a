package app.router.global

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Object form of the top-level helpers in FragmentUtils.kt, for callers that write
 * `FragmentUtils.getApplication()` / `FragmentUtils.application` (Kotlin and Java).
 */
object FragmentUtils {
    val application: Application
        @JvmName("application") get() = GlobalState.app

    @JvmStatic
    fun getApplication(): Application = GlobalState.app

    @JvmStatic
    fun getAppContext(): Context = GlobalState.app.applicationContext ?: GlobalState.app

    @JvmStatic
    fun replaceFragment(fm: FragmentManager, containerId: Int, fragment: Fragment?) =
        fm.replaceFragment(containerId, fragment)

    @JvmStatic
    fun loadFragment(context: Context, path: String): Fragment? = context.loadFragment(path)
}
