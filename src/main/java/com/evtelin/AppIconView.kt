/*
 * An image view that shows the app's own launcher icon only when AdEligibility reports test mode
 * and otherwise takes no space in the layout. The check runs once, at construction, so a later
 * change of mode does not update a view that already exists.
 */
package com.evtelin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ads.splash2.AdEligibility

class AppIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (AdEligibility.isTestMode()) {
            visibility = VISIBLE
            // If the icon lookup returns null, the view stays visible but shows no image.
            getAppIcon()?.let { setImageDrawable(it) }
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        return try {
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationInfo(context.packageName, 0)
            appInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
