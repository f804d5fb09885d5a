/*
 * When isConfirmEnabled is true, emits event 1 and dismisses; otherwise the tap is ignored and the
 * dialog stays open.
 */
package app.databinding.lite.dialog

import android.view.View

class ConfirmClickListener(
    val holder: DialogStyleHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (holder.style.isConfirmEnabled) {
            holder.dialog.emitEvent(1)
            holder.dialog.dismissAllowingStateLoss()
        }
    }
}
