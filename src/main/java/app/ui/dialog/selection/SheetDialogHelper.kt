package app.ui.dialog.selection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

/**
 * Shows the ad sheet of a given name from code that has no fragment manager (view models): the
 * sheet opens over the activity attached last, when it is resumed; otherwise its ad is only
 * loaded so that it is ready next time.
 */
class SheetDialogHelper private constructor() {

    private var host: WeakReference<FragmentActivity>? = null

    fun attach(activity: FragmentActivity) {
        host = WeakReference(activity)
    }

    fun detach(activity: FragmentActivity) {
        if (host?.get() === activity) host = null
    }

    fun show(name: String) {
        val activity = host?.get()
        if (activity != null && !activity.isFinishing &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            Consumer2.showOnce(name, activity.supportFragmentManager) { }
        } else {
            Consumer2.putOrRemoveCallback(name)
        }
    }

    companion object {
        @JvmStatic
        val instance: SheetDialogHelper by lazy { SheetDialogHelper() }
    }
}
