/*
 * Static wrapper over one private SharedPreferences file, which every caller shares through the
 * prefs field. initialize, or its alias init, must run first: it opens the file once with mode 0
 * (MODE_PRIVATE), and every other method dereferences prefs. Typed getters and setters address a
 * value by a group and field pair passed through buildKey, while the string-set calls use the
 * field as the raw key. Maps are stored as JSON text: putMap writes one, and getNestedMap reads
 * back a map of maps with the help of parseJsonMap.
 */
package ads.mediation.logging;

import android.content.Context;
import android.content.SharedPreferences;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.text.builder.TextBuilder;

public class SharedPrefs {
    private static SharedPreferences prefs;

    public static void initialize(Context context) {
        // Later calls keep the first preferences object, even when they pass a different context.
        if (prefs == null) {
            prefs = context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[0], 153), 0);
        }
    }

    public static void init(Context context) {
        initialize(context);
    }

    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        String jsonString = prefs.getString(key, "");
        // A missing key and an empty stored string both return null, whereas a JSON failure
        // returns the entries read before the failure.
        if (jsonString.length() > 0) {
            HashMap<String, HashMap<String, String>> map = new HashMap<>();
            try {
                JSONObject jObject = new JSONObject(jsonString);
                Iterator<String> it = jObject.keys();
                while (it.hasNext()) {
                    String k1 = it.next();
                    // Each value is read as text and parsed again, so {"a":{"x":"1"}} gives
                    // {a={x=1}}; a value that is not a JSON object becomes an empty inner map,
                    // because parseJsonMap swallows its own error.
                    String v1 = jObject.getString(k1);
                    HashMap<String, String> m1 = parseJsonMap(v1);
                    map.put(k1, m1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }
        return null;
    }

    public static <K, V> void putMap(String key, Map<K, V> map) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // If building the JSON fails, apply still runs on an editor with no changes, so the
            // old value stays in place.
            JSONObject json = new JSONObject(map);
            editor.putString(key, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply writes asynchronously, unlike the grouped setters below, which use commit and
        // write before returning.
        editor.apply();
    }

    public static HashMap<String, String> parseJsonMap(String jsonString) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jObject = new JSONObject(jsonString);
            Iterator<?> keys = jObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jObject.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static void putString2(String group, String field, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(buildKey(group, field), value).commit();
    }

    public static void putInt2(String group, String field, int value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(buildKey(group, field), value).commit();
    }

    public static void putLong2(String group, String field, long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(buildKey(group, field), value).commit();
    }

    public static void putFloat2(String group, String field, float value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(buildKey(group, field), value).commit();
    }

    public static void putBoolean2(String group, String field, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(buildKey(group, field), value).commit();
    }

    public static void putStringSet2(String field, Set<String> value) {
        // Uses field directly rather than buildKey, so sets live apart from the grouped values;
        // read them back with getStringSet using the same field.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(field, value).apply();
    }

    public static Set<String> getStringSet(String field, Set<String> defaultValue) {
        return prefs.getStringSet(field, defaultValue);
    }

    public static String getString(String group, String field, String defaultValue) {
        return prefs.getString(buildKey(group, field), defaultValue);
    }

    public static int getInt(String group, String field, int defaultValue) {
        return prefs.getInt(buildKey(group, field), defaultValue);
    }

    public static long getLong(String group, String field, long defaultValue) {
        return prefs.getLong(buildKey(group, field), defaultValue);
    }

    public static float getFloat(String group, String field, float defaultValue) {
        return prefs.getFloat(buildKey(group, field), defaultValue);
    }

    public static boolean getBoolean(String group, String field, boolean defaultValue) {
        return prefs.getBoolean(buildKey(group, field), defaultValue);
    }

    public static boolean contains(String group, String field) {
        return prefs.contains(buildKey(group, field));
    }

    public static void remove3(String group, String field) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(buildKey(group, field)).commit();
    }

    public static void clear2() {
        // Removes every key in the file, including string sets and JSON maps, and does so
        // asynchronously.
        prefs.edit().clear().apply();
    }

    private static String buildKey(String group, String field) {
        // Every grouped accessor goes through here, so a put and a get with the same group and
        // field reach the same entry.
        return TextBuilder.join(group, field);
    }
}
