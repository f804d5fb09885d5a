/*
 * A page in a multi-step flow that adds type 12 to the types it accepts and builds a Notice whose
 * text mixes string resources, decoded strings and a random number. In scan mode it narrows the
 * ids to one random pick. It shows its content by handing a ChargeFragment or a
 * BatteryInfoFragment to FragmentNavigator inside the given container. showIn and showWithSupport
 * report completion at once.
 */
package app.cache.clean2

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.net.status.ResourceHelper
import app.dialog2.BaseFlowPage
import app.dialog2.ScanSettings
import app.detail.nav.CardEvent
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.Size
import app.battery.ui.charge.ChargeFragment
import app.battery.hint.BatteryInfoFragment
import app.crash.FragmentNavigator
import app.clean.util.function.SingleConsumer
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.y.b.PlatformValues

class BatteryTipPage3 : BaseFlowPage() {

    override fun getAllowedTypes(): MutableList<Int>? {
        // Type 12 is added to the list the superclass returned; if that list is null, null is
        // returned and 12 is not added.
        val types = super.getAllowedTypes()
        val extraTypes = mutableListOf(
            12 )
        types?.addAll(extraTypes)
        return types // Combine and return the updated list
    }



    override fun showIn(activity: FragmentActivity, container: ViewGroup, onComplete: SingleConsumer<Boolean>) {
        // Reports success at once without adding any view to the container.
        onComplete.accept(true)
    }

    override fun refreshIds(): List<Int?>? {
        if(ScanSettings.getInstance().isEnabled()){
            // Pick a single random id from the loaded ones
            val ids = super.loadIds()
            // A null list stays null and an empty list gives an empty result; for [3, 7, 9] the
            // result is a one-element list such as [7].
            return ids?.shuffled()?.take(1)
        }else {
            return super.refreshIds()
        }
    }




    public override fun getLabel(): String {
        return NativeStringDecoder.getYstr(byteArrayOf(), 9)
    }

    public override fun createSettings(): Notice {
        // Type 12 here matches the type added in getAllowedTypes.
        return Notice(
            12,
            StringDecoder.decodeString(byteArrayOf(), 81),
            ResourceHelper.getString3(R.string.e3p),
            ResourceHelper.getString3(R.string.mf5),
            StringDecoder.decodeString(byteArrayOf(), 143),
            ResourceHelper.getString3(R.string.smi),
            ResourceHelper.getString3(R.string.aww),
            TextBuilder.buildText(
                byteArrayOf(),
                168,
                StringBuilder()
                    .append(NativeStringDecoder.getYstr(byteArrayOf(), 4))
                    .append((10..20).random())
            ),
            NativeStringDecoder.getYstr(byteArrayOf(), 125),
            subtext = SpanStyler.colorAndBoldAll(
                ResourceHelper.getString3(R.string.loc),
                arrayOf(ResourceHelper.getString3(R.string.wuk)),
                PlatformValues.color(
                    StringDecoder.decodeString(byteArrayOf(), 209)
                ), true
            ),
            flagged = true
        )
    }

    public override fun showInHost(
        activity: FragmentActivity,
        container: ViewGroup,
        onComplete: SingleConsumer<Boolean>
    ) {
        // onComplete goes to the fragment, so completion is reported from there and not by this
        // method.
        val f = ChargeFragment.newInstance(onComplete)
        FragmentNavigator.showPrompt(activity.supportFragmentManager, f, container.id)
    }

    override fun getIconRes(): Int {
        return R.drawable.i4f
    }

    public override fun getSecondaryItem(): ProbeConfig {
        // The three Size pairs are back to back, each starting where the last ended: 0–33, 33–52,
        // 52–69.
        return ProbeConfig(
            "", R.raw.yt5,
            Size(
                0,
                33,
            ),
            Size(
                33,
                52,
            ),
            Size(
                52,
                69,
            )
        )
    }

    public override fun showFragmentFor(
        activity: FragmentActivity,
        container: ViewGroup,
        cardEvent: CardEvent
    ) {

        // cardEvent is not read, so every event shows the same fragment.
        val f = BatteryInfoFragment()

        FragmentNavigator.showPrompt(activity.supportFragmentManager, f, container.id)

    }

    public override fun showForType(
        activity: FragmentActivity,
        container: ViewGroup,
        card: CardEvent
    ) {
        super.showForType(activity, container, card)
    }

    public override fun showWithSupport(
        activity: FragmentActivity,
        container: ViewGroup,
        onComplete: SingleConsumer<Boolean>
    ) {
        // Reports success at once, as showIn does.
        onComplete.accept(true)


    }
}
