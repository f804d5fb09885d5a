/*
 * Checks, under Robolectric, that the app's state store turns the platform's Wi-Fi scan and
 * current connection into a network list and a connection summary, and that a cellular connection
 * is labelled by its network type. Platform state is faked through shadows: connect() sets the
 * active network's transport, and the WifiManager and TelephonyManager shadows hold the scan, the
 * connection info and the network type. The store is obtained through getInstance and read through
 * its LiveData, which await() polls while idling the main looper. The second test clears the
 * results to null before each reload so every wait sees the fresh value.
 */
package app.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import app.state.store.AppStateStore;
import app.state.store.ChargeSession;
import app.state.store.WifiNetwork;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * After the start: the app's state store lists the networks of the platform's Wi-Fi scan and
 * the details of the current connection, which the network speed page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    /** The app's context (the first start's, which the app keeps for the process). */
    private final Context context = app.context.AppContextKt.getAppContext();

    /**
     * Replaces the active network's capabilities with a fresh set holding only the given
     * transport; no internet or validated capability is added.
     */
    private void connect(int transport) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so values
     * posted there land; it returns null if nothing appears, and the caller then fails when it
     * dereferences the value.
     */
    private static <T> T await(androidx.lifecycle.LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 250 && data.getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return data.getValue();
    }

    @Test
    public void listsTheScanAndTheConnection() throws Exception {
        WifiManager wifi = context.getSystemService(WifiManager.class);
        // The scan has two "cafe" entries (-80 and -60), one "home" (-50) and one with a blank
        // SSID. The asserts below expect two networks, "home" before "cafe", with "cafe" at -60,
        // the stronger of its pair.
        List<ScanResult> scan = Arrays.asList(
                ShadowScanResult.newInstance("cafe", "00:00:00:00:00:01", "[WPA2-PSK-CCMP]", -80, 2412),
                ShadowScanResult.newInstance("home", "00:00:00:00:00:02", "[WPA2-PSK-CCMP]", -50, 2412),
                ShadowScanResult.newInstance("cafe", "00:00:00:00:00:03", "[ESS]", -60, 2412),
                ShadowScanResult.newInstance("", "00:00:00:00:00:04", "[ESS]", -40, 2412));
        shadowOf(wifi).setScanResults(scan);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setInetAddress(java.net.InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        connect(NetworkCapabilities.TRANSPORT_WIFI);

        AppStateStore store = AppStateStore.Companion.getInstance();
        // init must run before the LiveData are read; items and results are filled asynchronously,
        // hence await.
        store.init();
        List<WifiNetwork> items = await(store.getItems());
        assertEquals(2, items.size());
        assertEquals("home", items.get(0).getSsid());
        assertEquals("cafe", items.get(1).getSsid());
        assertEquals(-60, items.get(1).getRssi());
        assertEquals("home", store.findSelected().getSsid());

        ChargeSession session = await(store.getResults());
        assertEquals(ChargeSession.ConnectionState.WIFI, session.getState());
        assertEquals("home", session.getSsid());
        assertEquals("192.168.1.23", session.getIpAddress());
        // Only the prefix is checked, so any unit text after the number passes; the message shows
        // the actual value on failure.
        assertTrue(session.getLinkSpeed(), session.getLinkSpeed().startsWith("72"));
        // The platform's five-level mapping of -50 dBm; the next line bounds any level to 0 to 4.
        assertEquals(WifiManager.calculateSignalLevel(-50, 5), session.getSignalStrength());
        assertTrue(session.getSignalStrength() >= 0 && session.getSignalStrength() <= 4);
    }

    @Test
    public void mobileNetworksShowTheirGeneration() throws Exception {
        connect(NetworkCapabilities.TRANSPORT_CELLULAR);
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        AppStateStore store = AppStateStore.Companion.getInstance();
        // Waits for a first result before the network type is changed.
        await(store.getResults());
        // Parallel arrays: NR must show as 5G, LTE as 4G, UMTS as 3G, and GPRS as the catch-all
        // state.
        int[] types = {TelephonyManager.NETWORK_TYPE_NR, TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_GPRS};
        ChargeSession.ConnectionState[] shown = {ChargeSession.ConnectionState.MOBILE_5G,
                ChargeSession.ConnectionState.MOBILE_4G, ChargeSession.ConnectionState.MOBILE_3G,
                ChargeSession.ConnectionState.MOBILE_OTHER};
        for (int i = 0; i < types.length; i++) {
            shadowOf(telephony).setNetworkType(types[i]);
            // Clearing the value makes await wait for the reload instead of returning the previous
            // state.
            store.getResults().setValue(null);
            store.loadResults();
            assertEquals(shown[i], await(store.getResults()).getState());
        }
    }
}
