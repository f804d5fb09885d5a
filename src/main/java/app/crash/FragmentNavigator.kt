package app.crash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Puts fragments into containers. A fragment already added is shown again, otherwise it replaces
 * what the container holds; commits allow state loss.
 */
object FragmentNavigator {

    @JvmStatic
    val instance: FragmentNavigator
        get() = this

    @JvmStatic
    fun showFragment(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        val ft = fm.beginTransaction()
        if (fragment.isAdded) ft.show(fragment) else ft.replace(containerId, fragment)
        ft.commitAllowingStateLoss()
    }

    /** Shows a prompt page in the container. */
    @JvmStatic
    fun showPrompt(fm: FragmentManager, fragment: Fragment, containerId: Int) =
        showFragment(fm, fragment, containerId)

    /** Replaces the container's content with the fragment. */
    @JvmStatic
    fun replaceFragment(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /** Builds the fragment registered under the route path and shows it; false if there is none. */
    @JvmStatic
    fun showFragmentByRoute(fm: FragmentManager, path: String, containerId: Int): Boolean {
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return false
        showFragment(fm, fragment, containerId)
        return true
    }
}
