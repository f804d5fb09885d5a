/*
 * Keeps a string-to-string settings map and answers lookups by key. The map is either passed in or
 * adopted from parsed JSON. Every getter returns an empty string when the map is absent or lacks
 * the key.
 */
package ad.feed.view;

import com.y.nativecodec.NativeStringDecoder;

import app.image.util.ValueUtils;

import java.util.HashMap;

public class SettingsStore {
    private HashMap<String, String> settings = null;

    public SettingsStore() {
    }

    public SettingsStore(HashMap<String, String> hashMap) {
        this.settings = hashMap;
    }

    public String getFirstSetting() {
        return getSetting(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 12));
    }

    public String getSecondSetting() {
        return getSetting(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 187));
    }

    /**
     * The parsed map is adopted only if it contains the required decoded key. Otherwise the
     * previous map is kept and false is returned.
     */
    public boolean loadSettings(String str) {
        HashMap<String, String> parseJsonToMap = ValueUtils.parseJsonToMap(str);
        if (!parseJsonToMap.containsKey(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 113))) {
            return false;
        }
        this.settings = parseJsonToMap;
        return true;
    }

    /**
     * A null map (default constructor, or no successful load yet) and a missing key both come back
     * as "", so callers cannot tell either apart from a stored empty value.
     */
    public String getSetting(String str) {
        HashMap<String, String> hashMap = this.settings;
        String str2 = hashMap != null ? hashMap.get(str) : null;
        return str2 == null ? "" : str2;
    }

    public String getThirdSetting() {
        return getSetting(NativeStringDecoder.decodeString(new byte[]{}, 4));
    }
}
