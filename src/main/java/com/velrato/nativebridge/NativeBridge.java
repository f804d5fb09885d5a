package com.velrato.nativebridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values the config layer reports for the native side (key to last value), kept for the session
 * until resetState().
 */
public final class NativeBridge {
    private static final Map<String, String> reported = Collections.synchronizedMap(new LinkedHashMap<>());

    private NativeBridge() {
    }

    public static void report(String key, String value) {
        if (key == null) return;
        reported.put(key, value);
    }

    public static String get(String key) {
        return reported.get(key);
    }

    public static void resetState() {
        reported.clear();
    }
}
