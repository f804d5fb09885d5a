/*
 * Handles the exit click: it reports false to a ToggleCallback, dismisses the dialog, then
 * finishes every activity held in ActivityStack.
 */
package app.tab.dialog

import android.view.View
import app.lifecycle.ActivityStack
import app.router.callback.ToggleCallback
import o0OoO0oo.o0OoO0oo.oOOOoOOO.oo0OO000.oo0OO000

class ClearActivitiesClickListener(@JvmField val dialog: TabDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The result is cast with as?-style nullability, so if the call returns null the toggle is
        // skipped.
        val callback = oo0OO000.oO0OOoo0(
            ToggleCallback::class.java,
            "clss", "", "alias", ToggleCallback::class.java
        ).o00o0O0() as ToggleCallback?
        callback?.onToggle(false)
        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        dialog.dismissAllowingStateLoss()
        // Finish every activity still on the stack
        for (activity in ActivityStack.activities) {
            // Null entries in the stack are skipped.
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
