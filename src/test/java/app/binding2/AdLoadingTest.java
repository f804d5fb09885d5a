package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ad.feed.view.AdItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.ads.container.ViewGroupAdContainer;
import app.banner.load.LoaderManager;
import app.banner.load.PageLoader;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.core.SessionManager;
import app.request.config.ActionItemDefaults;
import app.request.config.RequestConfig;
import app.tab.model.TabElementWrap;
import app.ui.cards.ViewState;
import app.ui.pager.TabFragmentAdapter;
import app.wifispeed.ui.WifiSpeedHomeFragment;
import com.google.gson.Gson;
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
 * From the tab home: the Wi-Fi speed tab's ad goes ShowAdAction -> NativeAdService ->
 * LoaderManager -> LinkHandler (the catalog's tab) -> the ad queue and AdCache -> the hub, whose
 * adapter loads it; the page loader draws the card (the native ad view) in the tab's ad container. The login and the app config
 * (usage window) are set as the start-up initializer and the remote config give them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {

    /** The Wi-Fi speed tab's ad unit (WifiSpeedHomeFragment), a tab of the ad catalog. */
    private static final String WIFI_UNIT = "21200001";

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void wifiTabAdLoadsThroughTheLoaderChain() throws Exception {
        serverstub.AdCreativeServer.start();
        List<String> events = new ArrayList<>();
        AdItem.addEventListener((item, event, code, message) -> {
            if (WIFI_UNIT.equals(item.getAdKey())) events.add(event);
        });
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        settle();
        SessionManager.getInstance().setValueDirect(new app.main.ui.battery.BatteryFragment());
        ConfigStore.setCurrentConfig(new Gson().fromJson("{\"adConfig\":{\"windowSeconds\":86400}}", AppConfig.class));
        settle();
        assertNotNull("no ad catalog after the login", PageLoader.ConfigManager.getInstance().getCatalog());

        List<TabElementWrap> pages = ((TabFragmentAdapter) activity.getViewPager().getAdapter()).getItems();
        Fragment wifi = null;
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i).getFragment();
            if (page instanceof WifiSpeedHomeFragment) {
                wifi = page;
                activity.getTabLayout().getTabAt(i).select();
            }
        }
        settle();
        assertTrue("the tab's ad was not loaded by the hub: " + events, events.contains(AdItem.EVENT_READY));
        // The card (the native ad view, its title the slot id) sits in the tab's ad container.
        assertTrue("no card in the tab", shows(wifi.requireView(), WIFI_UNIT));

        // A key the catalog has no tab for answers DEFAULT and puts nothing in its container.
        FrameLayout container = new FrameLayout(activity);
        List<ViewState<RequestConfig>> states = new ArrayList<>();
        LoaderManager.getInstance().loadWithSize("not_in_the_catalog", new ViewGroupAdContainer(container), activity,
                null, states::add);
        settle();
        assertEquals(ActionItemDefaults.DEFAULT, states.get(0).getStatus());
        assertEquals(0, container.getChildCount());
        assertFalse(LoaderManager.getInstance().hasCached("not_in_the_catalog"));
    }
}
