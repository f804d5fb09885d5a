/*
 * Entry point of the ad layer. Lifecycle calls go straight to the AdManager hub. loadAD turns an
 * ad key into a request through NativeCore.buildQuery, tracks the resulting AdItem under that key
 * and hands the request to the hub as JSON. As the AdItem event listener, it relays each event
 * with the item's params to adParamCallback, keeps the key map current and passes events to the
 * AdSlot2 slots registered with addRender.
 */
package ad.feed.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.ad.xml.AppConfig;
import app.cache.params.MessageSender;
import app.http.client.logging.LogUtil;
import app.image.util.ValueUtils;
import app.singleton.Singleton;
import com.norlevo.NativeCore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The public face of the ad layer: the app's lifecycle goes to the mediation hub (AdManager), and ads are
 * loaded and looked up by their key. It follows the items it loaded through their events, and passes
 * them on to the native slots (AdSlot2) registered for the same key.
 */
public class ADManager extends Singleton implements AdItem.EventListener {
    private static final String TAG = "ADManager";

    public static final int ERROR_EMPTY_KEY = -1;
    public static final int ERROR_NO_CONFIG = -2;
    public static final int ERROR_NO_ADAPTER = -3;

    /**
     * Latest AdItem per ad key. loadAD reuses it while it is loading or ready, onAdEvent replaces
     * it on a request and drops it on close.
     */
    private final ConcurrentHashMap<String, AdItem> itemsByKey = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so slots can be added or removed while onAdEvent is looping over them.
     */
    private final List<AdSlot2> renders = new CopyOnWriteArrayList<>();

    /** Gets the event of each ad this manager follows, with the ad's params (set at start by the ad module). */
    private volatile MessageSender adParamCallback;

    public ADManager() {
        // Registers with AdItem at construction, so each constructed manager receives events.
        AdItem.addEventListener(this);
    }

    public static ADManager getInstance() {
        return (ADManager) Singleton.getInstance(ADManager.class);
    }

    public void setADParamCallback(MessageSender callback) {
        adParamCallback = callback;
    }

    /** Sets up the SDK of each ad network of the catalog (its adapter's requestAdSource). */
    public void init() {
        AdManager hub = AdManager.sharedInstance();
        for (HashMap<String, String> source : AppConfig.getInstance().getSources()) {
            // Each source map is copied before wrapping, so the SettingsStore does not share the
            // catalog's map.
            hub.requestAdSource(new SettingsStore(new HashMap<>(source)));
        }
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        AdManager.sharedInstance().applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        AdManager.sharedInstance().applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        AdManager.sharedInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager.sharedInstance().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager.sharedInstance().activityOnPause(activity);
    }

    public void activityOnDestroy(Activity activity) {
        AdManager.sharedInstance().activityOnDestroy(activity);
    }

    public void activityOnDestory(Activity activity) {
        activityOnDestroy(activity);
    }

    public int loadAD(String key) {
        return loadAD(key, 0, 0);
    }

    /**
     * Starts loading the ad of the key. Returns the id of the request, or a negative code: -1 no key,
     * -2 no configuration for the key, -3 no adapter for the configured platform.
     */
    public int loadAD(String key, int minWidth, int minHeight) {
        if (TextUtils.isEmpty(key)) {
            return ERROR_EMPTY_KEY;
        }
        AdItem current = itemsByKey.get(key);
        // If the key's item is normal and is loading or ready, its id is returned without a new
        // request; any other item is replaced by a new one.
        if (current != null && current.getStatus() == AdItem.STATUS_NORMAL
                && (current.getState() == AdItem.STATE_LOADING || current.getState() == AdItem.STATE_READY)) {
            return current.getId();
        }
        // The width and height minimums go into the query, with zeros for the other arguments. No
        // map, or no type in it, means the key has no configuration (-2).
        HashMap<String, String> params = ValueUtils.parseJsonToMap(NativeCore.buildQuery(key, 0, 0, minWidth, minHeight, 0));
        if (params == null || TextUtils.isEmpty(params.get(AdItem.KEY_TYPE))) {
            return ERROR_NO_CONFIG;
        }
        if (AdManager.sharedInstance().findAdProvider(params.get(AdItem.KEY_ADAPTER)) == null) {
            return ERROR_NO_ADAPTER;
        }
        AdItem item = new AdItem(params);
        item.setAdKey(key);
        item.setRawKey(key);
        // The params are read back from the item after the keys are set and the item's id is
        // added. The item is stored under the key before the hub starts the load, so its events
        // find it in the map.
        params = item.getParams();
        params.put(AdItem.KEY_ID, String.valueOf(item.getId()));
        itemsByKey.put(key, item);
        AdManager.sharedInstance().loadAd(new JSONObject(params).toString());
        return item.getId();
    }

    public boolean isADReady(String key) {
        return getReadyParam(key) != null;
    }

    public AdItem getReadyParam(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        AdItem item = itemsByKey.get(key);
        // The hub's item with the same id, when found, is checked instead of the stored one.
        if (item != null) {
            AdItem loaded = AdManager.sharedInstance().findAdItemById(item.getId());
            if (loaded != null) {
                item = loaded;
            }
        }
        // Ready means state READY and status NORMAL; anything else gives null.
        if (item != null && item.getState() == AdItem.STATE_READY && item.getStatus() == AdItem.STATUS_NORMAL) {
            return item;
        }
        return null;
    }

    public void addRender(AdSlot2 slot) {
        if (slot != null && !renders.contains(slot)) {
            renders.add(slot);
        }
    }

    public void removeRender(AdSlot2 slot) {
        renders.remove(slot);
    }

    public void closeAD(AdSlot2 slot) {
        if (slot == null || slot.getAdObject() == null) {
            return;
        }
        AdManager.sharedInstance().closeAdInternal(slot.getAdObject());
    }

    @Override
    public void onAdEvent(AdItem item, String event, String code, String message) {
        if (item == null) {
            return;
        }
        MessageSender callback = adParamCallback;
        // Each non-empty event goes to the param callback with the item's params, or with an empty
        // map if it has none.
        if (callback != null && !TextUtils.isEmpty(event)) {
            HashMap<String, String> params = item.getParams();
            callback.sendWithHeaders(event, params != null ? params : new HashMap<String, String>());
        }
        String key = item.getAdKey();
        // On a request event the key is set to point to this item, unless another item with a
        // different id already holds it.
        if (!TextUtils.isEmpty(key) && AdItem.EVENT_REQUEST.equals(event)) {
            AdItem known = itemsByKey.get(key);
            if (known == null || known.getId() == item.getId()) {
                itemsByKey.put(key, item);
            }
        }
        for (AdSlot2 slot : renders) {
            boolean own = slot.getAdObject() == item
                    || (slot.getAdObject() != null && slot.getAdObject().getId() == item.getId());
            boolean sameKey = !TextUtils.isEmpty(key) && key.equals(slot.getAdKey());
            // A ready event reaches every slot with the same key, even one holding another item.
            // The other events reach only the slot holding this item, matched by identity or by
            // id, and a click makes that slot hide.
            if (AdItem.EVENT_READY.equals(event) && sameKey) {
                slot.onAdLoaded(item);
            } else if (!own) {
                continue;
            } else if (AdItem.EVENT_SHOW.equals(event)) {
                slot.notifyShow();
            } else if (AdItem.EVENT_CLICK.equals(event)) {
                slot.notifyHide();
            } else if (AdItem.EVENT_LOAD_FAIL.equals(event) || AdItem.EVENT_SHOW_FAIL.equals(event)) {
                slot.notifyEvent(new ReportData(code, message, "", ""));
            } else if (AdItem.EVENT_CLOSE.equals(event)) {
                slot.close();
            }
        }
        // On close the key is freed only if it still points to this item, so a newer request under
        // the same key is kept.
        if (AdItem.EVENT_CLOSE.equals(event) && !TextUtils.isEmpty(key) && itemsByKey.get(key) == item) {
            itemsByKey.remove(key);
            LogUtil.logInfo(TAG, "closed " + key);
        }
    }
}
