package ad.feed.view;

import com.ads.baidu.BaiduAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Baidu adapter's formats on its stand-in: splash, interstitial, feed, express, reward, full-screen (the videos are played through: the adapter gives their SDK no activity). */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest extends AdNetworkTestBase {

    @Test
    public void baiduFormatsLoadAndShow() throws Exception {
        String baidu = new BaiduAdapter().getName();
        loadsAndShows(baidu, AdFormats.FORMAT_M895866265, Shown.VIEW);
        loadsAndShows(baidu, AdFormats.FORMAT_M985760068, Shown.FULL_SCREEN);
        loadsAndShows(baidu, AdFormats.FORMAT_108417, Shown.VIEW);
        loadsAndShows(baidu, AdFormats.FORMAT_115328330, Shown.LOADED);
        loadsAndShows(baidu, AdFormats.FORMAT_433879839, Shown.PLAYED);
        rewardIsSent(baidu, Shown.PLAYED);
        emptySlotGetsNoFill(baidu, AdFormats.FORMAT_M985760068);
    }
}
