package app.cache.clean2

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.codec.StringDeobfuscator
import app.dialog2.BaseFlowPage
import app.dialog2.PermissionHelper
import app.detail.nav.CardEvent
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.detail.nav.Probe
import app.detail.nav.ProbeConfig
import app.detail.nav.ProbeGroup
import app.detail.nav.Size
import app.file.io.SpanStyler
import app.home.guide.StartMark
import app.net.hostcheck.CacheConfig
import app.net.status.ResourceHelper
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.delay
import com.y.b.PlatformValues

class BatteryTipPage : BaseFlowPage() {

    override val type: List<Int>
        get() = arrayListOf(22)

    override val label: String
        get() = StringDeobfuscator.decode(byteArrayOf(), 249)
    override val iconRes = R.drawable.l6l

    override val settings: Notice
        get() = Notice(
            flowType = 22,
            alias = StringDeobfuscator.decode(byteArrayOf(), 165),
            title = ResourceHelper.getString(R.string.y3r),
            desc = ResourceHelper.getString(R.string.wkh),
            scanLabel = "",
            startButton = ResourceHelper.getString(R.string.ja2),
            hintText = ResourceHelper.getString(R.string.or2),
            infoText = ResourceHelper.getString(R.string.szo),
            colorString = NativeStringDecoder.decode(byteArrayOf(), 58),
            style = CardStyle.DEFAULT,
            highlightedText = SpanStyler.colorAndBoldAll(
                text = ResourceHelper.getString(R.string.zik),
                substrings = arrayOf(ResourceHelper.getString(R.string.nh)),
                color = PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 159)),
                bold = true
            ),
            alias1 = StringDeobfuscator.decode(byteArrayOf(), 41),
            read = NativeStringDecoder.decode(byteArrayOf(), 223),
            flag = false
        )

    override val requiredPermissions: List<String>
        get() = arrayListOf(
            ResourceHelper.getString(R.string.wi5),
            ResourceHelper.getString(R.string.s5k)
        )

    override fun getLocalHelper(): ProbeGroup {
        val helpers = ArrayList<Probe>().apply {
            add(Probe(ResourceHelper.getString(R.string.qbx)) { delay(700); true })
            add(Probe(ResourceHelper.getString(R.string.pjh)) { delay(700); true })
            add(Probe(ResourceHelper.getString(R.string.z9b)) { delay(700); true })
        }
        return ProbeGroup(
            ResourceHelper.getString(R.string.bfu),
            "",
            helpers
        )
    }

    override fun getSecondaryItem(): ProbeConfig? {
        if (!PermissionHelper.ScanSettings.get().isEnabled()) {
            return ProbeConfig(
                "",
                R.raw.kdj,
                Size(0, 139),
                Size(0, 139),
                Size(0, 139)
            )
        }

        return when (CacheConfig.next() % 2) {
            0 -> ProbeConfig(
                "",
                R.raw.jkh,
                null,
                Size(1, 75),
                Size(100, 126)
            )

            1 -> ProbeConfig(
                "",
                R.raw.guy,
                Size(0, 139),
                Size(0, 139),
                Size(0, 139)
            )

            else -> null
        }
    }

    override fun showFragmentFor(
        activity: FragmentActivity,
        group: ViewGroup,
        event: CardEvent
    ) {
        super.showFragmentFor(activity, group, event)
        StartMark.flag = true
    }
}
