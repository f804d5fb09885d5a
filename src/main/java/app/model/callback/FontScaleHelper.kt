/*
 * Reads and writes one float system setting through Settings.System, scales TextView text from a
 * 17 dip base, and builds an intent whose data URI ends with this app's package name. A flag
 * records whether a scale was written. setFontScale or setScaleWritten sets it and isScaleWritten
 * reads it. It lives only in memory and starts false in each new process.
 */
package app.model.callback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import app.common.text.codec.strings.StringDecoder

object FontScaleHelper {

    private const val BASE_TEXT_SIZE = 17f
    /**
     * This value is not persisted, so it does not show whether the system setting itself holds a
     * value.
     */
    private var scaleWritten = false

    /** 从系统设置读取缩放比例 */
    fun getFontScale(context: Context): Float {
        // Without a default value, getFloat throws SettingNotFoundException when the setting is
        // absent.
        return Settings.System.getFloat(
            context.contentResolver,
            StringDecoder.decodeString(byteArrayOf(), 87)
        )
    }

    /** 标记缩放是否已写入 */
    fun setScaleWritten(written: Boolean) {
        scaleWritten = written
    }

    /** 创建携带本应用包名的设置跳转 Intent */
    fun createFontSettingsIntent(context: Context): Intent {
        return Intent(StringDecoder.decodeString(byteArrayOf(), 197)).apply { data =
            Uri.parse(StringDecoder.decodeString(byteArrayOf(), 198) + context.packageName)
        }
    }

    /** 应用缩放后的字体 */
    fun applyScaledTextSize(textView: TextView, scale: Float) {
        // A scale of 1.2 gives 17 × 1.2 = 20.4 dip.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BASE_TEXT_SIZE * scale)
    }

    /** 写入新的字体比例 */
    fun setFontScale(context: Context, scale: Float) {
        // The flag is set before the write, so it stays true even if putFloat throws. The write
        // needs the grant that canWriteSettings reports.
        scaleWritten = true
        Settings.System.putFloat(
            context.contentResolver,
            StringDecoder.decodeString(byteArrayOf(), 87),
            scale
        )
    }

    /** 是否有权限写入系统设置 */
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    /** 判断是否写入过 */
    fun isScaleWritten(): Boolean = scaleWritten
}
