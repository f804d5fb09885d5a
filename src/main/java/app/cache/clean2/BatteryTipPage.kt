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

    override fun getAllowedTypes(): MutableList<Int>? =
        arrayListOf(22)

    override fun getLabel(): String =
        StringDeobfuscator.decode(byteArrayOf(), 249)
    override fun getIconRes() = R.drawable.l6l

    override fun createSettings(): Notice =
        Notice(
            22,
            StringDeobfuscator.decode(byteArrayOf(), 165),
            ResourceHelper.getString(R.string.y3r),
            ResourceHelper.getString(R.string.wkh),
            "",
            ResourceHelper.getString(R.string.ja2),
            ResourceHelper.getString(R.string.or2),
            ResourceHelper.getString(R.string.szo),
            NativeStringDecoder.decode(byteArrayOf(), 58),
            kind = CardStyle.DEFAULT,
            subtext = SpanStyler.colorAndBoldAll(
                ResourceHelper.getString(R.string.zik),
                arrayOf(ResourceHelper.getString(R.string.nh)),
                PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 159)),
                true
            ),
            author = StringDeobfuscator.decode(byteArrayOf(), 41),
            tag = NativeStringDecoder.decode(byteArrayOf(), 223),
            flagged = false
        )

    override fun getRequiredPermissions(): List<String> =
        arrayListOf(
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
