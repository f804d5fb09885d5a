package ad.feed.view;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import analytics.core.device.config.DeviceInfo;
import analytics.core.device.config.EventTracker;
import app.ad.xml.AppConfig;
import app.ads.sdk.wrapper.AdSdkManager;

/**
 * The settings that the ad layer and the own event pipeline take from the app's ad configuration:
 * the event names it blocks (its extra "intercept_events", a comma list), read again on each
 * refresh, and the device report sent once the app has no id yet.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    static final String EXTRA_INTERCEPT = "intercept_events";
    static final String EVENT_DEVICE = "device_info";

    private final Set<String> intercepted = ConcurrentHashMap.newKeySet();

    public static RemoteConfigManager getDefault() {
        return INSTANCE;
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** True when the configuration blocks the event of this name. */
    public boolean interceptUrl(String eventName) {
        return intercepted.contains(eventName);
    }

    public void refreshConfig() {
        loadXmlEntries(AdSdkManager.getSharedInstance().getContext());
    }

    /** Drops the cached ad rules and reads the blocked event names again. */
    public void loadXmlEntries(Context context) {
        AdSdkManager.getSharedInstance().clearCache();
        intercepted.clear();
        for (String name : AppConfig.getInstance().getExtra(EXTRA_INTERCEPT).split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                intercepted.add(name.trim());
            }
        }
    }

    /** Sends the device facts to the own event pipeline. */
    public void reportDeviceInfo(Context context) {
        analytics.core.device.DeviceInfo.getInstance().loadDeviceInfo();
        JSONObject json = DeviceInfo.getInstance().toJson();
        HashMap<String, Object> params = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.opt(key));
        }
        EventTracker.getInstance().sendEvent(EVENT_DEVICE, params);
    }

    /** Reads the configuration again and gives the ad layer the new rules. */
    public void selectAndRun() {
        refreshConfig();
    }
}
