package app.ads.config;

import java.util.List;
import java.util.Map;

import app.common.text.codec.strings.StringDecoder;

public abstract class BaseKeyedTable extends ActivityViewModel {
    public abstract List<String> getConfiguredKeys();

    @Override
    public void loadConfig() {
        List<String> aliveKeys = getConfiguredKeys();
        // Each known key gets one of two values, depending on whether it is active
        for (String key : getKeys()) {
            String defaultValue = aliveKeys.contains(key) ? StringDecoder.decodeString(new byte[]{}, 125) : StringDecoder.decodeString(new byte[]{}, 40);
            Map<String, String> cachedValues = getCachedValues();
            cachedValues.put(key, defaultValue);
        }
    }
}
