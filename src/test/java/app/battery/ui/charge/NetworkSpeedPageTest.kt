/*
 * Drives the network speed flow end to end under Robolectric. configure points the config's
 * download address at a loopback server and fakes a connected Wi-Fi network. openSpeedPage then
 * starts page 12 through the registry and builds its host with a hook that records each fragment
 * view into shown. waitFor pumps the main looper until a condition on those fragments or their
 * views holds. configure has to run before openSpeedPage, because it sets the settings and config
 * the page reads once it is running; JUnit makes a new instance per test, so shown starts empty
 * each time.
 */
package app.battery.ui.charge

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.battery.hint.BatteryInfoFragment
import app.battery.ui.AdError2
import app.common.text.codec.strings.StringDecoder
import app.config.ConfigStore
import app.detail.nav.Probe
import app.dialog2.PageRegistry
import com.ads.manager.BatteryLaunchActivity
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import serverstub.NetworkServer

/**
 * Flow page 12, opened as a card opens it, runs the network speed page in the flow host: its
 * three probe rows go from checking to done, it shows the measured rate and the Wi-Fi name, and the
 * result page follows with the page's battery info card. A failed download shows its failure.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkSpeedPageTest {

    /**
     * Fragments in the order their views were created in the host; the tests find pages in it by
     * type instead of holding references to them.
     */
    private val shown = mutableListOf<Fragment>()

    private fun configure(file: String) {
        val base = NetworkServer.start()
        for (context in arrayOf(app.context.getAppContext(), RuntimeEnvironment.getApplication())) {
            // Both the app's own context and the Robolectric application get the server base, so
            // either one's default preferences hold it; commit writes at once, before the page
            // starts.
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(NativeStringDecoder.decode(byteArrayOf(), 59), base).commit()
        }
        // The remote config's 3g_url becomes base plus file, so the test file is fetched from the
        // loopback server; file is a number appended to the download path, or "missing" for the
        // failing case.
        ConfigStore.updateValues("{\"${StringDecoder.decode(byteArrayOf(), 187)}\":{\"3g_url\":\"$base$file\"}}")
        // A Wi-Fi connection with SSID "home" is faked; the good-download test expects that name
        // in the status text.
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("home")
        shadowOf(wifi).setConnectionInfo(info)
        // The active network is given the Wi-Fi transport, matching the faked connection.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun openSpeedPage(): BatteryLaunchActivity {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // openPage must return true and leave an intent on the opener; that exact intent builds
        // the host, so the host gets whatever the registry put in it.
        assertTrue(PageRegistry.config.openPage(opener, 12))
        val intent: Intent = shadowOf(opener).nextStartedActivity
        assertEquals(BatteryLaunchActivity::class.java.name, intent.component!!.className)
        // Only create runs here, so the view-created hook is in place before start and resume
        // create the first fragment views.
        val host = Robolectric.buildActivity(BatteryLaunchActivity::class.java, intent).create()
        // The true flag makes the callbacks recursive, so child fragments are recorded too.
        host.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    shown.add(f)
                }
            }, true
        )
        return host.start().resume().visible().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 20-second wall-clock limit; each pass runs 100 ms of main-looper time, then sleeps 10
        // ms so other threads such as the download can post back.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting: $what")
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun speedPageShowsTheRateThenTheResultCard() {
        configure(NetworkServer.DOWNLOAD + 2_000_000)
        val activity = openSpeedPage()
        waitFor("the speed page") { shown.any { it is ChargeFragment } }
        val page = shown.first { it is ChargeFragment } as ChargeFragment
        // An empty amount text is the state before a rate arrives, so waiting for non-empty text
        // means the measurement reached the view.
        waitFor("the rate") { page.binding.amountText.text.isNotEmpty() }
        assertEquals(page.getString(R.string.tix), page.binding.titleText.text.toString())
        assertEquals("home", page.binding.statusText.text.toString())
        // Exactly three probes must come from the host activity's view model; the !! calls fail if
        // the list is not yet built.
        val probes = activity.viewModel.itemsLiveData.value!!.probes!!
        assertEquals(3, probes.size)

        waitFor("the result card") { shown.any { it is BatteryInfoFragment } }
        // Probe states are checked only once the result card shows; each assertion carries the
        // probe's name as its message.
        probes.forEach { assertEquals(it.name, Probe.STATE_DONE, it.state) }
        assertTrue(shown.any { it is AdError2 })
        val card = shown.first { it is BatteryInfoFragment } as BatteryInfoFragment
        val name = activity.viewModel.getCurrentDetails().link
        // The card's name text must begin with the current details' link; the full text is the
        // failure message.
        assertTrue(card.binding.tvName.text.toString(), card.binding.tvName.text.toString().startsWith(name))
    }

    @Test
    fun failedDownloadShowsItsFailure() {
        // The "missing" path is the download that fails.
        configure(NetworkServer.DOWNLOAD + "missing")
        openSpeedPage()
        waitFor("the speed page") { shown.any { it is ChargeFragment } }
        val failure = RuntimeEnvironment.getApplication().getString(R.string.l2v)
        // The failure shows as a toast whose view is a TextView holding the l2v string; no toast,
        // or another view, just keeps the wait going until the limit.
        waitFor("the failure text") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == failure }
    }
}
