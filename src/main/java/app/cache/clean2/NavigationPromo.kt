/*
 * Defines an open flow page of type 28 that, when asked for permission, tries to open a routed
 * page and then shows itself. ensurePermission calls openPage, which asks ARouter for a route. It
 * moves to a fragment route only if the result is a Fragment; otherwise reportEvent logs whether
 * the selected platform is installed.
 */
package app.cache.clean2

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.splash2.navigateToFragment
import app.common.text.codec.strings.StringDecoder
import app.detail.nav.Notice
import app.dialog2.BaseFlowPage
import app.logging.Logger2
import com.alibaba.android.arouter.launcher.ARouter
import app.session.PlatformSelector
import com.y.nativecodec.NativeStringDecoder

open class NavigationPromo : BaseFlowPage() {

    companion object {
        @JvmField
        val prefKey = NativeStringDecoder.decodeString(byteArrayOf(), 212)
    }

    private fun reportEvent(context: Context) {
        val installed = PlatformSelector.create().platform().isInstalled(context)
        Logger2.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 94),
            StringDecoder.decodeString(byteArrayOf(), 236) + installed
        )
    }

    private fun openPage(context: Context) {
        // Any exception from routing or logging is caught and printed, so ensurePermission still
        // reaches show().
        try {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decodeString(byteArrayOf(), 17))
                .navigation()

            // Only navigate when the route resolves to a fragment; otherwise just log the state
            if (fragment is Fragment) {
                context.navigateToFragment(StringDecoder.decodeString(byteArrayOf(), 146))
            } else {
                reportEvent(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun ensurePermission(context: Context, onResult: ((Boolean) -> Unit)?): Boolean {
        openPage(context)
        show()
        // Returns true on every call, whatever openPage did.
        return true
    }

    override fun createSettings(): Notice {
        return Notice(
            type = 28,
            StringDecoder.decodeString(byteArrayOf(), 35),
            StringDecoder.decodeString(byteArrayOf(), 177),
            StringDecoder.decodeString(byteArrayOf(), 57),
            "",
            "",
            "",
            "",
            StringDecoder.decodeString(byteArrayOf(), 214)
        )
    }
}
