package ad.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.norlevo.NativeCore;
import com.x.tabs.PermissionActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the network tests share: from the app's start (the tab home), an item of a format is
 * loaded on one network's adapter through the hub's JSON API and shown; its creative (its slot id)
 * appears in its layer or full screen; closing sends "close", a reward "reward"; an empty slot id
 * gets the network's no-fill. One network a test class: each class is one start of the app.
 */
public abstract class AdNetworkTestBase {

    /** Where a format's creative appears: in its layer, full screen, played through with no screen, or only loaded for the app's views. */
    enum Shown { VIEW, FULL_SCREEN, PLAYED, LOADED }

    final Map<String, List<String>> events = new HashMap<>();
    Activity activity;
    private int nextId = 100;

    @Before
    public void startTabHome() throws Exception {
        serverstub.AdCreativeServer.start();
        AdItem.addEventListener((item, event, code, message) ->
                events.computeIfAbsent(String.valueOf(item.getId()), k -> new ArrayList<>()).add(event));
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        idle();
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(40);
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

    /** Loads an item of the format on the adapter through the hub; gives its id. */
    String load(String adapter, String format, String slot, String... extra) throws Exception {
        String id = String.valueOf(nextId++);
        // as the hub's callers ask: the slot's JSON from NativeCore (a width of 360), then the item's own params
        JSONObject params = new JSONObject(NativeCore.buildQuery("layer" + id, 0, 0, 360, 0, 0))
                .put(AdItem.KEY_ID, id).put("adapter", adapter).put("type", format)
                .put("pos_id", slot).put("layout", "layer" + id).put("style", AdFormats.FORMAT_M1396342996)
                .put("template_id", "5");
        for (int i = 0; i < extra.length; i += 2) params.put(extra[i], extra[i + 1]);
        AdManager.sharedInstance().loadAd(params.toString());
        idle();
        // the stand-ins answer on the main looper after their work off it: wait for the answer to the request
        for (int i = 0; i < 30 && events.getOrDefault(id, Collections.emptyList()).size() < 2; i++) idle();
        return id;
    }

    /** Loads and shows the format (with the item's extra params), checks where its creative (its slot id) appears, closes it; gives its id. */
    String loadsAndShows(String adapter, String format, Shown shown, String... extra) throws Exception {
        String slot = String.valueOf(7000 + nextId);
        String id = load(adapter, format, slot, extra);
        List<String> seen = events.get(id);
        assertEquals(adapter + " " + format + " not ready once: " + seen, 1, Collections.frequency(seen, AdItem.EVENT_READY));
        if (shown == Shown.LOADED) {
            AdItem item = AdManager.sharedInstance().findAdItemById(Integer.parseInt(id));
            assertNotNull(AdManager.sharedInstance().prepareAdHolder(item).getMediaView());
            return id;
        }
        AdManager.sharedInstance().showAd(new JSONObject().put(AdItem.KEY_ID, id).toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (shown == Shown.VIEW) {
            for (int i = 0; i < 40 && !shows(activity.getWindow().getDecorView(), slot); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(40);
            }
            assertTrue(adapter + " " + format + " not shown: " + seen, shows(activity.getWindow().getDecorView(), slot));
            idle();
        } else if (shown == Shown.PLAYED) {
            idle();
            assertTrue(adapter + " " + format + " no close: " + seen, seen.contains(AdItem.EVENT_CLOSE));
        } else {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(adapter + " " + format + " not full screen: " + seen,
                    dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), slot));
            dialog.dismiss();
            idle();
            assertTrue(adapter + " " + format + " no close: " + seen, seen.contains(AdItem.EVENT_CLOSE));
        }
        assertTrue(adapter + " " + format + " no show: " + seen, seen.contains(AdItem.EVENT_SHOW));
        return id;
    }

    void emptySlotGetsNoFill(String adapter, String format) throws Exception {
        List<String> seen = events.get(load(adapter, format, ""));
        assertTrue(adapter + " " + format + " filled an empty slot: " + seen, seen.contains(AdItem.EVENT_LOAD_FAIL));
    }

    void rewardIsSent(String adapter, Shown shown) throws Exception {
        loadsAndShows(adapter, AdFormats.FORMAT_112202875, shown);
        assertTrue(events.get(String.valueOf(nextId - 1)).contains(AdItem.EVENT_REWARD));
    }
}
