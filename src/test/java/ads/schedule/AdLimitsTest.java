/*
 * Checks the ad gate with real activities and singletons. The tab home is built, a session value
 * is set and the looper is settled before UsageLimiter is read. Then the Wi-Fi speed tab is
 * selected and a render task is pushed through AdDisplayQueue. A listener on AdItem collects each
 * ad event as key:event, so if a request goes out, the last assertion's message shows it.
 */
package ads.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ad.feed.view.AdItem;
import androidx.fragment.app.Fragment;
import app.ad.cache.NativeModelRenderTask;
import app.banner.load.PageLoader;
import app.core.SessionManager;
import app.device.check2.UsageLimiter;
import app.request.config.ActionItemDefaults;
import app.request.config.RequestConfig;
import app.request.config.TabSpec;
import app.tab.model.TabElementWrap;
import app.ui.cards.ViewState;
import app.ui.pager.TabFragmentAdapter;
import app.wifispeed.ui.WifiSpeedHomeFragment;
import com.x.tabs.PermissionActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the tab home: with no usage window in the app config, UsageLimiter blocks; the filter
 * that ProcessGateInitializer set at start then makes the ad queue report FILTERED, and no ad is
 * requested of the SDKs (the Wi-Fi speed tab's ad included).
 */
@RunWith(RobolectricTestRunner.class)
public class AdLimitsTest {

    /**
     * Eight rounds of 500 ms looper time, each with a 30 ms real sleep: about 4 s of looper time,
     * so work that is posted and work that runs outside the looper can both finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    @Test
    public void withoutUsageWindowTheQueueFiltersAndRequestsNothing() throws Exception {
        List<String> requests = new ArrayList<>();
        AdItem.addEventListener((item, event, code, message) -> requests.add(item.getAdKey() + ":" + event));
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SessionManager.getInstance().setValueDirect(new app.main.ui.battery.BatteryFragment());
        settle();
        assertTrue(UsageLimiter.INSTANCE.isBlocked());

        // Selects each tab whose fragment is a WifiSpeedHomeFragment, so that tab's ad path runs
        // too.
        List<TabElementWrap> pages = ((TabFragmentAdapter) activity.getViewPager().getAdapter()).getItems();
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i).getFragment();
            if (page instanceof WifiSpeedHomeFragment) activity.getTabLayout().getTabAt(i).select();
        }
        settle();

        // The first catalog spec supplies the request's label. The callback collects each
        // ViewState, and only the first is checked: FAILED with the message FILTERED.
        TabSpec tab = PageLoader.ConfigManager.getInstance().getCatalog().getSpecs().get(0);
        List<ViewState<RequestConfig>> states = new ArrayList<>();
        AdDisplayQueue.Companion.getInstance().enqueue(new NativeModelRenderTask(new RequestConfig(tab.getLabel(), null, null, 0, 0), tab, states::add));
        settle();
        assertEquals(ActionItemDefaults.FAILED, states.get(0).getStatus());
        assertEquals("FILTERED", states.get(0).getMessage());
        assertFalse("an ad was requested: " + requests, requests.toString().contains(AdItem.EVENT_REQUEST));
    }
}
