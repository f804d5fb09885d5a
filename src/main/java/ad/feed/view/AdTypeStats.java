/*
 * Keeps a process-wide count of ad requests per type string in one shared instance. Both methods
 * lock on that instance, and a null type is counted under the empty string, so recordRequest(null)
 * raises getRequestCount(null) and getRequestCount("") alike.
 */
package ad.feed.view;

import java.util.HashMap;
import java.util.Map;

/** Counts the ad requests made, by ad type. */
public class AdTypeStats {
    private static final AdTypeStats INSTANCE = new AdTypeStats();
    private final Map<String, Integer> requests = new HashMap<>();

    public static AdTypeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void recordRequest(String type) {
        String key = type == null ? "" : type;
        Integer count = requests.get(key);
        requests.put(key, count == null ? 1 : count + 1);
    }

    public synchronized int getRequestCount(String type) {
        Integer count = requests.get(type == null ? "" : type);
        return count == null ? 0 : count;
    }
}
