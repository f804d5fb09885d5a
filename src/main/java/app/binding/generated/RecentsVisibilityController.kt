/*
 * Keeps a list of listeners. On update, it marks every task of the app as excluded from or
 * included in recents, then tells each listener the new visibility.
 */
package app.binding.generated

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import app.binding.generated.recents.RecentsListener
import java.util.concurrent.CopyOnWriteArrayList

/** Shows or hides the app's tasks in the recent-apps screen and tells the listeners. */
class RecentsVisibilityController {
    private val listeners = CopyOnWriteArrayList<RecentsListener>()

    fun update(activity: Activity, visible: Boolean) {
        // Without an ActivityManager the call returns before any task or listener is touched.
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in manager.appTasks) {
            task.setExcludeFromRecents(!visible)
        }
        for (listener in listeners) {
            listener.onRecentsVisibilityChanged(visible)
        }
    }

    fun addListener(listener: RecentsListener) {
        // The contains check keeps each listener only once. The copy-on-write list lets listeners
        // change while update walks it.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: RecentsListener) {
        listeners.remove(listener)
    }
}
