/*
 * Clickable span over the terms text that opens the user agreement. It draws no underline and no
 * background, and since it skips the super call, ClickableSpan's link colour is not applied.
 */
package app.databinding.lite.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ads2.AgreementOpener

class TermsSpan(val holder: DialogStyleHolder) : ClickableSpan() {
    override fun onClick(view: View) {

        holder.let {
            AgreementOpener.openUserAgreement()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.bgColor = Color.TRANSPARENT
    }
}
