package ad.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adstub.AdStub;
import com.garrilix.ads.GdtAdapter;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The GDT adapter's formats on its stand-in: splash, banner, interstitial, full-screen video, native express, native self-render, rewarded video, and a bid's price, won or lost. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest extends AdNetworkTestBase {

    @Test
    public void gdtFormatsLoadAndShow() throws Exception {
        String gdt = new GdtAdapter().getName();
        loadsAndShows(gdt, AdFormats.FORMAT_M895866265, Shown.VIEW);
        loadsAndShows(gdt, AdFormats.FORMAT_M1396342996, Shown.VIEW);
        loadsAndShows(gdt, AdFormats.FORMAT_M985760068, Shown.FULL_SCREEN);
        loadsAndShows(gdt, AdFormats.FORMAT_433879839, Shown.FULL_SCREEN);
        loadsAndShows(gdt, AdFormats.FORMAT_115328330, Shown.LOADED);
        loadsAndShows(gdt, AdFormats.FORMAT_108417, Shown.VIEW);
        rewardIsSent(gdt, Shown.FULL_SCREEN);
        emptySlotGetsNoFill(gdt, AdFormats.FORMAT_M985760068);

        // A bid reports its price; reaching the floor wins and the ad shows, else it loses. The win and
        // loss notices to the SDK name its ad by a class name compared with a hidden string, which no
        // class name is: the reporter takes its own else-path (a log line) and the SDK hears nothing.
        String won = load(gdt, AdFormats.FORMAT_M985760068, "7901", "bidding", "1", "bid_floor", "50");
        String lost = load(gdt, AdFormats.FORMAT_M985760068, "7902", "bidding", "1", "bid_floor", "500");
        assertTrue(events.get(won).contains(AdItem.EVENT_BID));
        assertEquals(AdStub.ECPM, AdManager.sharedInstance().findAdItemById(Integer.parseInt(won)).getEcpm());
        AdManager.sharedInstance().showAd(new JSONObject().put(AdItem.KEY_ID, won).toString());
        idle();
        assertTrue(events.get(won).contains(AdItem.EVENT_SHOW));
        assertTrue(events.get(lost).contains(AdItem.EVENT_BID));
        assertFalse(events.get(lost).contains(AdItem.EVENT_READY));
        assertTrue(AdStub.notices().toString(), AdStub.notices().isEmpty());
    }
}
