package ad.feed.view;

import com.norlevo.HeadlineAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Pangle adapter's formats on its stand-in: splash, native splash, banner, interstitial, feed, draw, reward, full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest extends AdNetworkTestBase {

    @Test
    public void pangleFormatsLoadAndShow() throws Exception {
        String pangle = new HeadlineAdapter().getName();
        loadsAndShows(pangle, AdFormats.FORMAT_M895866265, Shown.VIEW);
        loadsAndShows(pangle, AdFormats.FORMAT_M1643404568, Shown.VIEW);
        loadsAndShows(pangle, AdFormats.FORMAT_M1396342996, Shown.VIEW);
        loadsAndShows(pangle, AdFormats.FORMAT_M985760068, Shown.FULL_SCREEN);
        loadsAndShows(pangle, AdFormats.FORMAT_108417, Shown.VIEW);
        loadsAndShows(pangle, AdFormats.FORMAT_3091780, Shown.LOADED);
        loadsAndShows(pangle, AdFormats.FORMAT_433879839, Shown.FULL_SCREEN);
        rewardIsSent(pangle, Shown.FULL_SCREEN);
        emptySlotGetsNoFill(pangle, AdFormats.FORMAT_M985760068);
    }
}
