/*
 * Forwards app events to the analytics EventTracker singleton, copying the string parameters into
 * the map type that its sendEvent takes.
 */
package ad.feed.stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Counts an app event (code and string parameters) into the app's own event pipeline. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void event(Context context, String eventCode) {
        event(context, eventCode, null);
    }

    public void event(Context context, String eventCode, Map<String, String> params) {
        analytics.core.device.config.EventTracker tracker = analytics.core.device.config.EventTracker.getInstance();
        // The first non-null context sets the tracker's application context; later ones leave it
        // as it is.
        if (tracker.context == null && context != null) {
            tracker.context = context.getApplicationContext();
        }
        HashMap<String, Object> data = new HashMap<>();
        // Null params send an empty map.
        if (params != null) {
            data.putAll(params);
        }
        tracker.sendEvent(eventCode, data);
    }
}
