package app.config2;

import java.util.HashMap;
import java.util.Map;

/** Holds the parameters of the ad request in progress (set by the ad mediation hub before a load). */
public final class DeviceInfo {

    private static final HashMap<String, String> config = new HashMap<>();

    private DeviceInfo() {
    }

    public static synchronized void setConfig(Map<String, String> params) {
        config.clear();
        if (params != null) {
            config.putAll(params);
        }
    }

    public static synchronized HashMap<String, String> getConfig() {
        return new HashMap<>(config);
    }
}
