package ad.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adstub.AdStub;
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

        // A bidding item of each format that never loaded is discarded (the hub's discardAd hands it to
        // the adapter): the loader has no ad of it to report a loss on, and nothing throws.
        BaseAdAdapter adapter = AdManager.sharedInstance().findAdProvider(ks);
        for (String format : new String[]{AdFormats.FORMAT_112202875, AdFormats.FORMAT_433879839,
                AdFormats.FORMAT_108417, AdFormats.FORMAT_M985760068, AdFormats.FORMAT_M895866265}) {
            String unfilled = load(ks, format, "0", "bidding", "1");
            adapter.clearTimeOutAd(AdManager.sharedInstance().findAdItemById(Integer.parseInt(unfilled)));
        }

        // A bid under the floor loses: the interstitial and the full-screen video each tell the SDK once.
        load(ks, AdFormats.FORMAT_M985760068, "7911", "bidding", "1", "bid_floor", "500");
        load(ks, AdFormats.FORMAT_433879839, "7912", "bidding", "1", "bid_floor", "500");
        for (String slot : new String[]{"7911", "7912"}) {
            assertEquals(AdStub.notices().toString(), 1, AdStub.notices().stream().filter(n -> n.startsWith("loss:" + slot + ":")).count());
        }
        AdStub.notices().clear(); // the stand-in's notices are shared by the test classes of a run
    }
}
