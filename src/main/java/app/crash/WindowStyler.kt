package app.crash

import android.view.Window
import androidx.annotation.ColorInt
import app.storage.util.WindowUtils

/** Window styling for full-screen pages and bar colours; the work is done by WindowUtils. */
object WindowStyler {

    @JvmStatic
    val instance: WindowStyler
        get() = this

    /** Hides the status and navigation bars, sticky immersive, drawing into the cutout. */
    @JvmStatic
    fun setFullscreenImmersive(window: Window) = WindowUtils.setImmersiveFullscreen(window)

    @JvmStatic
    fun makeFullscreen(window: Window) = WindowUtils.setImmersiveFullscreen(window)

    @JvmName("makeWindowFullscreen")
    fun Window.makeFullscreen() = WindowUtils.setImmersiveFullscreen(this)

    @JvmStatic
    fun setBarColors(window: Window, @ColorInt color: Int) = WindowUtils.setBarColors(window, color)
}
