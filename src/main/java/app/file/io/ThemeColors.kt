package app.file.io

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.core.content.ContextCompat

import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

object ThemeColors {

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        // 检查 wgw 是否为 0
        val wgwResId = resolveThemeAttr(context, R.attr.wgw)
        return if (wgwResId != 0) {
            ContextCompat.getColor(context, wgwResId) // 如果 wgw 不为 0，返回颜色
        } else {
            PlatformValues.color(StringDecoder.decode(byteArrayOf(), 116)) // 如果 wgw 为 0，返回默认颜色
        }
    }

    @JvmStatic
    fun getSecondaryThemeColor(context: Context): Int {
        // 检查 dej 是否为 0
        val dejResId = resolveThemeAttr(context, R.attr.dej)
        return if (dejResId != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.wgw))// 如果 dej 不为 0，返回 wgw 的颜色
        } else {
            PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 35)) // 如果 dej 为 0，返回默认颜色
        }
    }

    @JvmStatic
    fun getAccentThemeColor(context: Context): Int {
        // 检查 p87 是否为 0
        val p87ResId = resolveThemeAttr(context, R.attr.p87)
        return if (p87ResId != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.wgw)) // 如果 p87 不为 0，返回 wgw 的颜色
        } else {
            PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 240)) // 如果 p87 为 0，返回默认颜色
        }
    }

    @JvmStatic
    fun resolveThemeAttr(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        val wgwResId = resolveThemeAttr(context, R.attr.wgw)
        return if (wgwResId != 0) wgwResId else R.color.oo_ // 使用 R.color.oo_ 作为默认值
    }
}
