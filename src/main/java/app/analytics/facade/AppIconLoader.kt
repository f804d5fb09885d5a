package app.analytics.facade

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import app.ui.base2.AppHolder

object AppIconLoader {
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadAppIcon(): Drawable? {
        // Reads the icon of the running app's own package through PackageManager; any exception,
        // including a missing package entry, is printed and turns into a null result.
        return try {
            val packageManager = AppHolder.getApplication().packageManager
            packageManager.getApplicationInfo(
                AppHolder.getApplication().packageName,
                0
            ).loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
