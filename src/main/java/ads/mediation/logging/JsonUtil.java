/*
 * Reads string and int values from a JSONObject, returning the caller's fallback when the object,
 * key or value is absent.
 */
package ads.mediation.logging;

import org.json.JSONObject;

/** Reads optional JSON values with defaults. */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static String getString(JSONObject object, String key, String fallback) {
        // A JSON null counts as absent here, so the fallback is returned for it.
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return fallback;
        }
        return object.optString(key, fallback);
    }

    public static int getInt(JSONObject object, String key, int fallback) {
        if (object == null || key == null || !object.has(key)) {
            return fallback;
        }
        return object.optInt(key, fallback);
    }
}
