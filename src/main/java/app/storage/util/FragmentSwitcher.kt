package app.storage.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts fragments into containers and takes them out again, allowing state loss. */
object FragmentSwitcher {
    @JvmStatic
    @JvmOverloads
    fun openFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String? = null) {
        fm.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    /** Adds the fragment if needed and shows it. */
    @JvmStatic
    fun showFragment(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        val tx = fm.beginTransaction()
        if (fragment.isAdded) tx.show(fragment) else tx.add(containerId, fragment)
        tx.commitAllowingStateLoss()
    }

    @JvmStatic
    fun removeFragment(fm: FragmentManager, fragment: Fragment) {
        if (fragment.isAdded) fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
