/*
 * Each test first calls startTabHome, which starts the creative server, adds a listener that fills
 * events, and builds the tab home. The test then loads an ad through ADManager, AdSlot2 or the
 * hub's JSON API. It runs the main looper, with settle or a polling loop, until work done off the
 * main thread has posted back. Finally it finds the creative with find by its position id, checks
 * it, and closes it.
 */
package ad.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import ads.banner.view.GifNativeAdLayout;
import ads.banner.view.InterstitialAdView;
import ads.banner.view.NativeAdTemplateView;
import com.ads.baidu.BaiduAdapter;
import com.garrilix.ads.GdtAdapter;
import com.norlevo.HeadlineAdapter;
import com.norlevo.NativeCore;
import com.x.tabs.PermissionActivity;
import com.zalvelia.registry.MediationAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the app's start: the wrapper started the mediation hub with the four adapters of
 * its asset; a key of the ad catalog loads through its adapter (GDT native on the stand-in) and its
 * creative is drawn by the view its style picks in the hub's layer on the resumed tab home, its texts laid
 * out, also when asked for through AdSlot2; the template interstitial, the GIF view and the template view take the place and size of the item's params.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHubTest {

    /** The catalog's native slot (GDT, native format, banner style, template 5). */
    private static final String KEY = "sd_50";

    /**
     * Holds every event name any item reports, in the order reported, through the listener that
     * startTabHome adds.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Hooks the listener before the activity is built. It then runs two seconds of queued
     * main-looper work so that posted start-up work has run before the test acts.
     */
    private Activity startTabHome() throws Exception {
        serverstub.AdCreativeServer.start();
        AdItem.addEventListener((item, event, code, message) -> events.add(event));
        Activity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /** Runs the main looper while the loopback image loads come back. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of one looper second each plus a 50 ms real sleep give about 1.5 s of wall
        // time for the image loads to post back.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Searches depth first, parent before children, for the first view of the type. When text is
     * given, the matched type must be a TextView, because the cast to TextView throws for any
     * other type.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's: the picture is read back from the loader's disk cache
    public void catalogKeyLoadsThroughItsAdapterAndShowsInTheHubLayer() throws Exception {
        Activity activity = startTabHome();
        AdManager hub = AdManager.sharedInstance();
        // The hub finds each provider by its adapter's getName. A null lookup fails with that name
        // in the message.
        for (String name : new String[]{new GdtAdapter().getName(), new MediationAdapter().getName(),
                new HeadlineAdapter().getName(), new BaiduAdapter().getName()}) {
            assertNotNull("no adapter " + name, hub.findAdProvider(name));
        }

        int id = ADManager.getInstance().loadAD(KEY);
        assertTrue(id >= 0);
        // One looper second lets the adapter's answer post, so EVENT_READY is in events and
        // isADReady agrees.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(events.contains(AdItem.EVENT_READY));
        assertTrue(ADManager.getInstance().isADReady(KEY));

        // showAd and closeAD both take the item by its id inside a JSON string.
        hub.showAd(new JSONObject().put(AdItem.KEY_ID, id).toString());
        settle();
        AdItem item = hub.findAdItemById(id);
        View layer = hub.getAdLayout(item.layoutName());
        // The creative's title is the TextView whose text equals the item's position id.
        View title = find(layer, TextView.class, item.getPosId());
        assertNotNull("the creative is not in the hub's layer", title);
        assertTrue("the title is not laid out", title.getWidth() > 0);
        View ad = title;
        while (!(ad instanceof ads.banner.view.NativeAdView)) ad = (View) ad.getParent();
        ImageView image = (ImageView) find(ad, ImageView.class, null);
        assertTrue("no image shown", image != null && image.getDrawable() != null);
        // The layer must be attached, and it must be the view the decor view returns for the
        // layer's own tag.
        assertTrue(layer.getParent() != null && activity.getWindow().getDecorView().findViewWithTag(layer.getTag()) == layer);

        hub.closeAD(new JSONObject().put(AdItem.KEY_ID, id).toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("close did not end the ad", find(layer, TextView.class, item.getPosId()));
    }

    @Test
    public void catalogKeyLoadsAndShowsThroughAdSlot2() throws Exception {
        startTabHome();
        List<String> heard = new ArrayList<>();
        AdSlot2 slot = AdSlot2.create(KEY);
        slot.setBounds(30, 40, 600, 300);
        // The proxy records the name of each Listener method it is called with, so the test needs
        // no listener class.
        slot.setListener((AdSlot2.Listener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdSlot2.Listener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                }));
        slot.loadAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The heard list is the failure message, so a failure shows which callbacks came.
        assertTrue(heard.toString(), heard.contains("onLoaded") && slot.isReady());

        AdItem item = slot.getAdObject();
        slot.show(AdManager.sharedInstance().createAdCallback(item));
        settle();
        assertTrue(heard.toString(), heard.contains("onShow"));
        View layer = AdManager.sharedInstance().getAdLayout(item.layoutName());
        assertNotNull("the slot's ad is not in the hub's layer", find(layer, TextView.class, item.getPosId()));
        // logAndClose must remove the creative from the same hub layer that show put it in.
        slot.logAndClose();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("logAndClose did not take it off", find(layer, TextView.class, item.getPosId()));
    }

    @Test
    public void templateInterstitialAndGifViewShowAtTheItemsPlaceAndSize() throws Exception {
        startTabHome();
        AdManager hub = AdManager.sharedInstance();
        // Row i holds the type and the style put on the item that views[i] is expected to draw.
        // The last two rows share a type.
        String[][] looks = {{AdFormats.FORMAT_115328330, AdFormats.FORMAT_M1396342996}, {AdFormats.FORMAT_108417, AdFormats.FORMAT_3226745},
                {AdFormats.FORMAT_108417, AdFormats.FORMAT_108417}};
        Class<?>[] views = {InterstitialAdView.class, GifNativeAdLayout.class, NativeAdTemplateView.class};
        for (int i = 0; i < views.length; i++) {
            // The catalog's item placed and sized as the hub asks for it, in the view's format and style (Baidu stand-in).
            String id = String.valueOf(900 + i);
            // The assertions below expect the query built from 10, 20, 300 and 250 to give a left
            // margin of 10, a top margin of 20 and a width of 300. put then sets the id, adapter,
            // type and style, replacing any of those keys the query held.
            hub.loadAd(new JSONObject(NativeCore.buildQuery(KEY, 10, 20, 300, 250, 0)).put(AdItem.KEY_ID, id)
                    .put(AdItem.KEY_ADAPTER, new BaiduAdapter().getName()).put(AdItem.KEY_TYPE, looks[i][0])
                    .put(AdItem.KEY_STYLE, looks[i][1]).toString());
            settle();
            hub.showAd(new JSONObject().put(AdItem.KEY_ID, id).toString());
            View view = null;
            // Polls up to 40 times, each with 50 ms of looper time and a 40 ms sleep, so about 1.6
            // s of wall time. It stops as soon as the view appears in the current activity's
            // window.
            for (int wait = 0; wait < 40 && view == null; wait++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(40);
                view = find(hub.getCurrentActivity().getWindow().getDecorView(), views[i], null);
            }
            assertNotNull(views[i].getSimpleName() + " not shown", view);
            // Only the width and the two margins are checked; the height is not.
            ViewGroup.MarginLayoutParams place = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            assertEquals(300, place.width);
            assertEquals(10, place.leftMargin);
            assertEquals(20, place.topMargin);
        }
    }

    @Test
    public void keysWithoutConfigOrAdapterAreRefused() throws Exception {
        startTabHome();
        // An empty key and a key missing from the catalog each return their own error constant
        // instead of an id.
        assertEquals(ADManager.ERROR_EMPTY_KEY, ADManager.getInstance().loadAD(""));
        assertEquals(ADManager.ERROR_NO_CONFIG, ADManager.getInstance().loadAD("not_in_the_catalog"));
    }
}
