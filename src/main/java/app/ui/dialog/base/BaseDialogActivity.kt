package app.ui.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ui.base2.BaseActivity

/**
 * Base of activities shown as a dialog. Theme type 1 gives the window a transparent background so
 * only the hosted content is drawn; [finishAnimated] closes the page (subclasses add transitions).
 */
abstract class BaseDialogActivity : BaseActivity() {

    /** 0 for a normal window, 1 for a transparent dialog window. */
    open fun getThemeType(): Int = 0

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        if (getThemeType() == 1) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    open fun finishAnimated() {
        finish()
    }
}
