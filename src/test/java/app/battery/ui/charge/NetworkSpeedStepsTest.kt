package app.battery.ui.charge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.config.ConfigStore
import app.detail.nav.Probe
import app.detail.nav.ProbeGroup
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import serverstub.NetworkServer

/**
 * The network speed page's steps after the start, as the feature-page flow runs a page's probes (each goes checking,
 * runs, then done): the network speed page's view model pings its host (a hidden command, so no
 * reply) and measures the download rate of the remote config's test file from the loopback server.
 * The page itself (ChargeFragment) needs the flow's AnimationController, which the feature-page
 * flow brings in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkSpeedStepsTest {

    /** The download server's base URL (a setting) and the remote config's test file address. */
    private fun configure(file: String) {
        val base = NetworkServer.start()
        for (context in arrayOf(app.context.getAppContext(), RuntimeEnvironment.getApplication())) {
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(NativeStringDecoder.decode(byteArrayOf(), 59), base).commit()
        }
        ConfigStore.updateValues("{\"${StringDecoder.decode(byteArrayOf(), 187)}\":{\"3g_url\":\"$base$file\"}}")
    }

    private fun runSteps(): SpeedTestViewModel {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, ViewModelFactory())[SpeedTestViewModel::class.java]
        val steps: ProbeGroup = viewModel.buildTestSteps(activity)
        assertEquals(3, steps.probes!!.size)
        MainScope().launch {
            for (probe in steps.probes!!) {
                probe.state = Probe.STATE_CHECKING
                probe.check()
                probe.state = Probe.STATE_DONE
            }
        }
        for (i in 0 until 200) {
            if (steps.probes!!.all { it.state == Probe.STATE_DONE }) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        steps.probes!!.forEach { assertEquals(it.name, Probe.STATE_DONE, it.state) }
        return viewModel
    }

    @Test
    fun stepsMeasureTheDownloadRate() {
        configure(NetworkServer.DOWNLOAD + 2_000_000)
        val viewModel = runSteps()
        assertEquals(-1, viewModel.resultCodeLive.value)
        val rate = viewModel.speedLive.value!!
        assertEquals(0, rate.code)
        assertTrue("rate ${rate.payload}", rate.payload!! > 0)
    }

    @Test
    fun failedDownloadGivesItsFailure() {
        configure(NetworkServer.DOWNLOAD + "missing")
        val rate = runSteps().speedLive.value!!
        assertEquals(-1, rate.code)
        assertTrue(rate.message.orEmpty(), rate.message.orEmpty().contains("404"))
    }
}
