/*
 * Contract for a dialog whose message links to the privacy policy and user agreement: its text
 * pieces, colour, optional views, and owning fragment.
 */
package app.databinding.lite.api

import android.view.View
import android.widget.TextView
import app.base.ui2.BaseDialogFragment

interface DialogStyle {
    val format: String
    val title: String
    val policyText: String
    val termsText: String
    val color: Int
    /**
     * Nullable views are optional; BaseStyledDialog skips any that are null.
     */
    val descriptionView: TextView?
    val contentView: TextView?
    val confirmButton: View?
    val cancelButton: View?
    val dialogFragment: BaseDialogFragment<*>

    // Whether a click on the confirm button is accepted
    val isConfirmEnabled: Boolean
}
