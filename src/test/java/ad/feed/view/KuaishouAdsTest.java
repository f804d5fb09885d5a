package ad.feed.view;

import static org.junit.Assert.assertTrue;

import com.zalvelia.registry.MediationAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Kuaishou adapter's formats on its stand-in: splash, draw, feed, native, interstitial, full-screen, reward. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdsTest extends AdNetworkTestBase {

    @Test
    public void kuaishouFormatsLoadAndShow() throws Exception {
        String ks = new MediationAdapter().getName();
        loadsAndShows(ks, AdFormats.FORMAT_M895866265, Shown.VIEW);
        loadsAndShows(ks, AdFormats.FORMAT_3091780, Shown.LOADED);
        loadsAndShows(ks, AdFormats.FORMAT_115328330, Shown.LOADED);
        loadsAndShows(ks, AdFormats.FORMAT_108417, Shown.VIEW);
        loadsAndShows(ks, AdFormats.FORMAT_M985760068, Shown.FULL_SCREEN);
        loadsAndShows(ks, AdFormats.FORMAT_433879839, Shown.FULL_SCREEN);
        rewardIsSent(ks, Shown.FULL_SCREEN);
        // The loaders take the slot id as a number; 0 is one the SDK has not set: its no-fill.
        assertTrue(events.get(load(ks, AdFormats.FORMAT_M985760068, "0")).contains(AdItem.EVENT_LOAD_FAIL));
    }
}
