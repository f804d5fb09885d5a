/*
 * Configures a window's system bars: status and navigation bar colors, layout flags that draw
 * content behind the bars, immersive hiding of both bars, and the status bar height. Each layout
 * helper assigns decorView.systemUiVisibility outright, replacing flags set earlier, and most then
 * let content extend into display cutouts. getStatusBarHeight looks up a system dimension by name
 * and reconciles it with the context's own resources.
 */
package app.storage.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.roundToInt

object WindowUtils {
    /**
     * Content is laid out under a see-through status bar that stays visible; LAYOUT_STABLE keeps
     * insets constant when bars show or hide.
     */
    private fun makeStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT

        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }


    /**
     * Below API 28 nothing changes; the attributes must be assigned back to the window for
     * SHORT_EDGES to take effect.
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    /**
     * Hides both bars; IMMERSIVE_STICKY lets a swipe show them only briefly without clearing these
     * flags.
     */
    fun setImmersiveFullscreen(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        enableCutoutMode(window)
    }

    fun setStatusBarColor(window: Window, @ColorInt statusBarColor: Int) {
        window.statusBarColor = statusBarColor
    }

    /**
     * Applies one color to both the status bar and the navigation bar.
     */
    fun setBarColors(window: Window, @ColorInt statusBarColor: Int) {
        setStatusBarColor(window, statusBarColor)
        setNavigationBarColor(window, statusBarColor)
    }

    fun setNavigationBarColor(window: Window, @ColorInt navigationBarColor: Int) {
        window.navigationBarColor = navigationBarColor
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            val resourceId: Int =
                Resources.getSystem().getIdentifier(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(
                        ),
                        154
                    ),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(
                        ),
                        230
                    ),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(
                        ),
                        238
                    )
                )
            // getIdentifier returns 0 when nothing matches, so the height then stays 0.
            if (resourceId > 0) {
                val contextHeight = context.resources.getDimensionPixelSize(resourceId)
                val systemSheight = Resources.getSystem().getDimensionPixelSize(resourceId)
                statusBarHeight = systemSheight
                // When the context reports a larger size, it is rescaled by system over context
                // density: 96px with context density 3.0 and system density 2.0 gives 64.
                if (systemSheight < contextHeight) statusBarHeight = (contextHeight.toFloat() *
                        Resources.getSystem().displayMetrics.density /
                        context.resources.displayMetrics.density).roundToInt()
            }
        } catch (e: Resources.NotFoundException) {
            // A lookup failure yields 0 instead of propagating.
            return 0
        }
        return statusBarHeight
    }

    /**
     * Draws content behind both bars while leaving them shown, unlike setImmersiveFullscreen.
     */
    fun setTranslucentLayout(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        enableCutoutMode(window)
    }

    /**
     * Unlike setTranslucentLayout, content is not extended under the navigation bar.
     */
    fun setupTransparentBars(window: Window) {
        makeStatusBarTransparent(window)
        enableCutoutMode(window)
    }
}
