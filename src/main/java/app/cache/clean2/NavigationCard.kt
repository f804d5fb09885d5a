/*
 * Defines a flow page that lists two string-resource permissions as required. When asked to ensure
 * permission, it shows itself, then starts an ARouter navigation to a decoded route. Its settings
 * notice uses type id 20 and combines decoded strings with resource strings.
 */
package app.cache.clean2

import android.content.Context
import app.common.text.codec.strings.StringDecoder
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.net.status.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor

open class NavigationCard : BaseFlowPage() {

    override fun getRequiredPermissions(): List<String> =
        arrayListOf(
            ResourceHelper.getString3(R.string.ptr), ResourceHelper.getString3(R.string.q0p)
        )

    override fun requiresPermission(): Boolean = true

    /**
     * The result is true only if both show() and the navigation call return without throwing. The
     * callback parameter is never used, so callers must rely on the returned value.
     */
    override fun ensurePermission(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        return try {
            show()
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 69)).navigation()
            true
        } catch (e: Exception) {
            // An exception thrown by the navigation lands here after show() has already run, so
            // the page may be visible even when false is returned.
            false
        }
    }

    override fun getIconRes(): Int =
        R.drawable.k5q

    override fun createSettings(): Notice {
        return Notice(
            20,
            StringDecryptor.decode(byteArrayOf(), 148),
            ResourceHelper.getString3(R.string.aie),
            ResourceHelper.getString3(R.string.kij),
            ResourceHelper.getString3(R.string.xxb),
            ResourceHelper.getString3(R.string.hok),
            ResourceHelper.getString3(R.string.z9),
            ResourceHelper.getString3(R.string.i6q),
            StringDecryptor.decode(byteArrayOf(), 108),
            subtext = ResourceHelper.getString3(R.string.f9y)
        )
    }
}
