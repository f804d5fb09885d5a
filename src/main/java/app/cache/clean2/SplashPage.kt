package app.cache.clean2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dialog2.BaseFlowPage
import app.detail.nav.CardEvent as FlowHost
import app.detail.nav.Notice
import app.detail.nav.Probe
import app.detail.nav.ProbeConfig
import app.detail.nav.ProbeGroup
import app.detail.nav.Size
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class SplashPage(
    var onDismiss: (() -> Unit)? = null
) : BaseFlowPage() {

    override fun getSecondaryItem(): ProbeConfig =
        ProbeConfig(
            "",
            R.raw.b0i,
            null,
            Size(0, 108),
            Size(108, 168)
        )

    override fun createSettings(): Notice {
        return Notice(
            101,
            NativeStringDecoder.decodeString(byteArrayOf(), 19),
            StringDecoder.decodeString(byteArrayOf(), 124),
            NativeStringDecoder.decodeString(byteArrayOf(), 179),
            "",
            StringDecoder.decodeString(byteArrayOf(), 229),
            NativeStringDecoder.decodeString(byteArrayOf(), 1),
            NativeStringDecoder.decodeString(byteArrayOf(), 53),
            "",
            onDismiss
        )
    }

    override fun getRequiredPermissions(): ArrayList<String> {
        return arrayListOf(*arrayOf<String>())
    }

    override fun showForType(activity: FragmentActivity, parent: ViewGroup, host: FlowHost) {
        onDismiss?.invoke()
        activity.finish()
    }

    override fun requiresPermission(): Boolean {
        return true
    }

    override fun getIconRes(): Int {
        return R.drawable.atl
    }

    private var items: MutableList<Probe> = java.util.ArrayList<Probe>()

    fun updateItems(items: MutableList<Probe>) {
        this.items = items
    }

    override fun getLocalHelper(): ProbeGroup {
        // The default probes are only added when no list was supplied
        if (items.isEmpty()) {
            items.add(Probe(StringDecoder.decodeString(byteArrayOf(), 155)) {
                kotlinx.coroutines.delay(700)
                return@Probe true
            })
            items.add(Probe(NativeStringDecoder.decodeString(byteArrayOf(), 235)) {
                kotlinx.coroutines.delay(700)
                return@Probe true
            })
            items.add(Probe(StringDecoder.decodeString(byteArrayOf(), 155)) {
                kotlinx.coroutines.delay(700)
                return@Probe true
            })
        }
        return ProbeGroup(StringDecoder.decodeString(byteArrayOf(), 117), "", items)
    }
}
