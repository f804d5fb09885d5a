/*
 * Supplies pixel sizes for layout: dp conversions, screen size, dimension resources and column
 * widths. Most values are computed on first read from the application context and then cached,
 * with 0 meaning not yet computed.
 */
package app.ui.base2

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.storage.util.DensityUtils
import kotlin.math.roundToInt

object DisplayConfig {
    private val appProvider: Lazy<Application> = lazy {
        app.ui.base2.AppHolder.application
    }

    /** 48dp 对应的像素值 */
    val gridSpacing: Int = DensityUtils.dpToPx(context, 48)

    /** 1dp 对应的像素值（首次读取时计算，可由调用方覆盖） */
    var statusBarHeight: Int = 0
        get() {
            // Zero marks the value as not computed, so assigning 0 makes the next read compute it
            // again.
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 1)
            }
            return field
        }

    /**
     * appProvider reads AppHolder.application once and keeps it. gridSpacing uses this during
     * object initialization, so AppHolder must hold the application before DisplayConfig is first
     * used.
     */
    private val context: Context
        get() = appProvider.value

    /** 屏幕宽度（像素） */
    var screenWidth: Int = 0
        /**
         * Renamed on the JVM because the default getter name would clash with getScreenWidth
         * below.
         */
        @JvmName("screenWidthPx") get() {
            if (field == 0) {
                // Read once, so later size changes such as rotation are not picked up unless a
                // caller sets the value back to 0.
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    /** 屏幕高度（像素） */
    var screenHeight: Int = 0
        @JvmName("screenHeightPx") get() {
            if (field == 0) {
                field = context.resources.displayMetrics.heightPixels
            }
            return field
        }

    /** Same as [screenWidth]. */
    fun getScreenWidth(): Int = screenWidth

    /** Same as [screenHeight]. */
    fun getScreenHeight(): Int = screenHeight

    var xgnOffset: Int = 0
        get() {
            if (field == 0) {
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                field = context.resources.getDimensionPixelOffset(R.dimen.xgn)
            }
            return field
        }

    var km1Offset: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.km1)
            }
            return field
        }

    var dpMargin24: Int = 0
        get() {
            if (field == 0) {
                field = DensityUtils.dpToPx(context, 24)
            }
            return field
        }

    /**
     * 计算每列控件宽度
     *
     * 计算公式：
     * columnWidth = [totalWidthPx - (columnCount - 1) * spacePx - startMarginPx - endMarginPx] / columnCount
     *
     * @param totalWidthPx  总宽度（像素）
     * @param columnCount   列数
     * @param spacePx       列间距（像素）
     * @param startMarginPx 起始边距（像素）
     * @param endMarginPx   结束边距（像素）
     * @return 每列控件的宽度（像素）
     */
    fun calculateColumnWidth(
        totalWidthPx: Int, columnCount: Int, spacePx: Int, startMarginPx: Int, endMarginPx: Int
    ): Int {
        // Example: a total of 1080, 4 columns, spacing 30 and margins of 20 and 20 gives (1080 -
        // 90 - 40) / 4 = 237.5, rounded to 238. A columnCount of 0 gives an infinite quotient,
        // which is clamped to Int.MAX_VALUE or Int.MIN_VALUE, or gives NaN when the numerator is
        // also 0, which makes roundToInt throw.
        return ((totalWidthPx - (columnCount - 1) * spacePx - startMarginPx - endMarginPx).toFloat() / columnCount).roundToInt()
    }

    /**
     * 基于屏幕宽度计算每列控件宽度（便捷方法）
     *
     * @param columnCount   列数
     * @param spacePx       列间距（像素）
     * @param startMarginPx 起始边距（像素）
     * @param endMarginPx   结束边距（像素）
     * @return 每列控件的宽度（像素）
     */
    fun calculateScreenColumnWidth(
        columnCount: Int, spacePx: Int, startMarginPx: Int, endMarginPx: Int
    ): Int {
        // Uses the cached screenWidth.
        return calculateColumnWidth(screenWidth, columnCount, spacePx, startMarginPx, endMarginPx)
    }

    /** 读取系统资源中的尺寸（像素），找不到时返回 0 */
    fun getSystemDimenSize(): Int {
        // Resources.getSystem() sees only framework resources, not the app's own.
        val resources: Resources = Resources.getSystem()
        val resourceId: Int =
            resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 126), StringDecryptor.decodeString(byteArrayOf(), 87))
        // getIdentifier returns 0 when nothing matches, and that case is returned as a size of 0.
        return if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
