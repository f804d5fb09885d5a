/*
 * Closes the given dialog when the view is clicked.
 */
package app.tab.dialog

import android.view.View

class DismissClickListener(@JvmField val dialog: TabDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
