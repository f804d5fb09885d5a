/*
 * Resolves the theme's primary color: the theme attribute yields a color resource id, a fixed
 * color resource is used when none is set, and that id is turned into a color int.
 */
package app.storage.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.android.rich.mean.battery.R
import kotlin.jvm.JvmStatic

object ThemeColors {
    @JvmStatic
    fun resolveThemeAttr(context: Context, @AttrRes attrRes: Int): Int {
        val value = TypedValue()
        // resourceId stays 0 if the attribute is missing or holds a literal value rather than a
        // reference.
        context.theme.resolveAttribute(attrRes, value, true)
        return value.resourceId
    }

    @JvmStatic
    fun getPrimaryColorRes(context: Context): Int {
        val res = resolveThemeAttr(context, R.attr.wgw)
        return if (res == 0) R.color.w15 else res
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        // 获取主题色
        return ContextCompat.getColor(
            context,
            getPrimaryColorRes(context)
        )
    }
}
