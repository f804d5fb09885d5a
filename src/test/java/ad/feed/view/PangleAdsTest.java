/*
 * A single test runs the adapter's formats in turn through the base class, each load taking the
 * next id. The sixth call puts style and template params on a native item, taps a child of the
 * splash view it draws, and checks that the click event arrived. It ends with the reward and
 * no-fill checks.
 */
package ad.feed.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import ads.banner.view.SplashAdView;
import com.android.rich.mean.battery.R;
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
        // The native ad in the interstitial style's splash template: a tap on it is the ad's click.
        String splash = loadsAndShows(pangle, AdFormats.FORMAT_108417, Shown.VIEW,
                "style", AdFormats.FORMAT_M985760068, "template_id", "16");
        // In the VIEW branch, loadsAndShows leaves the creative in the window, so the splash view
        // is still there for the search from the decor view to find and tap.
        find(activity.getWindow().getDecorView(), SplashAdView.class).findViewById(R.id.x4d).performClick();
        assertTrue(events.get(splash).toString(), events.get(splash).contains(AdItem.EVENT_CLICK));
        loadsAndShows(pangle, AdFormats.FORMAT_3091780, Shown.LOADED);
        loadsAndShows(pangle, AdFormats.FORMAT_433879839, Shown.FULL_SCREEN);
        rewardIsSent(pangle, Shown.FULL_SCREEN);
        emptySlotGetsNoFill(pangle, AdFormats.FORMAT_M985760068);
    }

    /**
     * Searches depth first, parent before children, and matches on type alone.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        // The ViewGroup check inside the loop condition ends the search at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
