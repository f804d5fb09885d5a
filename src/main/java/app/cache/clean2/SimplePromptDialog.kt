package app.cache.clean2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.text.codec.strings.StringDecoder
import app.dialog2.BaseFlowPage
import app.detail.nav.CardStyle
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.progress.viewmodel.MeterFragment
import app.crash.FragmentNavigator
import app.clean.util.function.SingleConsumer
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

open class SimplePromptDialog : BaseFlowPage() {

    override fun getIconRes(): Int = R.drawable.a_i

    override fun getSecondaryItem(): ProbeConfig = ProbeConfig(
        actionText = "",
        cardIcon = R.raw.hw_,
        secondaryItem = null,
        dimensions = Size(width = 0, height = 27),
        notice = null
    )

    override fun createSettings() = Notice(
        dialogType = 9,
        headerText = NativeStringDecoder.decodeString(byteArrayOf(), 68),
        bodyText = StringDecoder.decodeString(byteArrayOf(), 64),
        footerText = NativeStringDecoder.decodeString(byteArrayOf(), 63),
        iconResId = StringDecoder.decodeString(byteArrayOf(), 48),
        checkboxText = NativeStringDecoder.decodeString(byteArrayOf(), 38),
        primaryActionText = StringDecoder.decodeString(byteArrayOf(), 135),
        secondaryActionText = StringDecoder.decodeString(byteArrayOf(), 68),
        backIconResId = StringDecoder.decodeString(byteArrayOf(), 199),
        cardStyle = CardStyle.DEFAULT,
        highlightedText = NativeStringDecoder.decodeString(byteArrayOf(), 146),
        autoDismiss = true
    )

    override fun showInHost(host: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
        val wrappedCallback = MeterFragment.wrap(callback)
        FragmentNavigator.showPrompt(host.supportFragmentManager, wrappedCallback, container.id)
    }

    // Adds this page's dialog type to the inherited list
    override fun getAllowedTypes(): MutableList<Int?>? {
        val types = super.getAllowedTypes()
        val extraTypes = arrayListOf<Int?>(9)
        types?.addAll(extraTypes)
        return types
    }
}
