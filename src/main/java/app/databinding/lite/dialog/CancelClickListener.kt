/*
 * Emits event 0, then dismisses without throwing if the fragment state is already saved.
 */
package app.databinding.lite.dialog

import android.view.View

class CancelClickListener(
    val holder: DialogStyleHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.dialog.emitEvent(0)
        holder.dialog.dismissAllowingStateLoss()
    }
}
