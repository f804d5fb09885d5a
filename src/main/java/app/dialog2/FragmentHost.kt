package app.dialog2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.util.function.SingleConsumer
import app.detail.nav.ProbeConfig
import app.detail.nav.TaggedItem

/**
 * What a flow page hands to its host: starting the page's screen, its three animation configs and
 * the three places it shows fragments. The work is done by the host's AdLoader.
 */
class FragmentHost(private val loader: AdLoader = HOST_FACTORY()) {

    /** Starts the screen for the recorded item. */
    fun record(context: Context, item: TaggedItem) = loader.init(context, item)

    fun getPrimary(): ProbeConfig? = loader.loadPrimary()

    fun getSecondary(): ProbeConfig? = loader.loadSecondary()

    fun getTertiary(): ProbeConfig? = loader.loadTertiary()

    fun showWithSupport(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) =
        loader.showPrimary(activity, container, onShown)

    fun showInline(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) =
        loader.showSecondary(activity, container, onShown)

    fun showInHost(activity: FragmentActivity, container: ViewGroup, onShown: SingleConsumer<Boolean>) =
        loader.showTertiary(activity, container, onShown)
}
