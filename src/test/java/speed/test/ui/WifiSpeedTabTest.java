/*
 * Runs the Wi-Fi speed test end to end against NetworkServer, a local server the test starts.
 * configure writes the speed-test address into ConfigStore; openTab boots PermissionActivity
 * through the main route, selects the tab holding WifiSpeedHomeFragment and takes its
 * SpeedTestHostFragment from the child fragment manager; start clicks the init page's status label
 * to reach SpeedTestFragment. The download runs off the main thread, so the tests sleep in short
 * real-time steps and drain the main looper until a result appears. They then advance virtual time
 * to walk the countdown to its end.
 */
package speed.test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.common.text.codec.strings.StringDecoder;
import app.config.ConfigStore;
import app.ui.pager.TabFragmentAdapter;
import app.wifispeed.ui.WifiSpeedHomeFragment;
import app.wifispeed.viewmodel.SpeedTestState;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.x.tabs.PermissionActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import serverstub.NetworkServer;

/**
 * From the start: the tab home's Wi-Fi speed tab hosts the speed test; its start page opens the
 * test page, which downloads the remote config's Wi-Fi test file from the loopback server, shows the
 * speed, counts down and ends with the result dialog, whose button goes back to the start page.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTabTest {

    /**
     * Appended to the server's download path in the passing test; the failing test puts "missing"
     * in its place.
     */
    private static final long FILE = 2_000_000;

    /** The remote config's speed-test addresses (what the config fetch leaves in ConfigStore). */
    private static void configure(String wifiUrl) {
        // Builds {"<decoded key>":{"wifi_url":"<url>"}}; the URL is inserted without escaping, so
        // it must not contain quotes or backslashes.
        ConfigStore.updateValues("{\"" + StringDecoder.decode(new byte[]{}, 187)
                + "\":{\"wifi_url\":\"" + wifiUrl + "\"}}");
    }

    private static SpeedTestHostFragment openTab() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TabFragmentAdapter adapter = (TabFragmentAdapter) activity.getViewPager().getAdapter();
        // Every tab whose page is a WifiSpeedHomeFragment is selected; if none is, the find below
        // throws AssertionError.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getFragment() instanceof WifiSpeedHomeFragment) {
                activity.getTabLayout().getTabAt(i).select();
            }
        }
        // Lets the selected page become current and its fragment and children be created.
        ShadowLooper.idleMainLooper();
        WifiSpeedHomeFragment tab = find(activity.getSupportFragmentManager(), WifiSpeedHomeFragment.class);
        // The host sits in the speed tab's child manager, not the activity's.
        return find(tab.getChildFragmentManager(), SpeedTestHostFragment.class);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static SpeedTestFragment start(SpeedTestHostFragment host) {
        SpeedInitFragment init = find(host.getChildFragmentManager(), SpeedInitFragment.class);
        // The status label is the init page's start control; after idling, the host has replaced
        // the init page with the test page.
        init.mBinding.statusLabel.performClick();
        ShadowLooper.idleMainLooper();
        return find(host.getChildFragmentManager(), SpeedTestFragment.class);
    }

    @Test
    public void speedTestRunsToItsResult() throws Exception {
        configure(NetworkServer.start() + NetworkServer.DOWNLOAD + FILE);
        SpeedTestHostFragment host = openTab();
        SpeedTestFragment test = start(host);
        // The countdown starts at 10; after 9 seconds of virtual time it must read 10 − 9 = 1.
        assertEquals("10", test.mBinding.subtitleLabel.getText().toString());

        // The files come in again and again; a reading is taken once a quarter second has passed.
        for (int i = 0; i < 250 && test.getSpeedTestVm().getMaxSpeed() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        long speed = test.getSpeedTestVm().getSpeedLiveData().getValue().getData();
        // The latest reading is positive and never above the maximum seen.
        assertTrue("speed " + speed, speed > 0 && speed <= test.getSpeedTestVm().getMaxSpeed());
        // The title is the reading formatted by Formatter.formatFileSize with "/s" appended.
        assertEquals(Formatter.formatFileSize(test.requireContext(), speed) + "/s",
                test.mBinding.titleLabel.getText().toString());

        // 9 seconds take the countdown from 10 to 1; 2 more reach the END state, 11 seconds in
        // all.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals("1", test.mBinding.subtitleLabel.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SpeedTestState.END, ((app.wifispeed.viewmodel.SpeedTestViewModel) host.getViewModel()).getStateLiveData().getValue());
        // The result dialog is a child of the test fragment.
        SpeedResultDialog dialog = find(test.getChildFragmentManager(), SpeedResultDialog.class);
        assertTrue(dialog.getDialog().isShowing());

        // The dialog's speed value acts as its button: clicking it sets the state back to INIT and
        // restores the init page in the host.
        dialog.mBinding.speedValue.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SpeedTestState.INIT, ((app.wifispeed.viewmodel.SpeedTestViewModel) host.getViewModel()).getStateLiveData().getValue());
        assertNotNull(find(host.getChildFragmentManager(), SpeedInitFragment.class));
    }

    @Test
    public void failedDownloadShowsTheError() throws Exception {
        // "missing" in place of a size makes the download fail.
        configure(NetworkServer.start() + NetworkServer.DOWNLOAD + "missing");
        SpeedTestFragment test = start(openTab());
        // Polls for at most 200 × 20 ms = 4 s of real time until a toast appears.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("net error!", ShadowToast.getTextOfLatestToast());
        // The failed download leaves -1 as the code of the speed value.
        assertEquals(-1, test.getSpeedTestVm().getSpeedLiveData().getValue().getCode());
    }
}
