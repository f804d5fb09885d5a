package com.y.b;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Shared by the hidden-string helpers (NativeStringDecoder, StringDecoder, TextBuilder, ...).
 * The string tables are gone: a call gives back a token made only from its arguments,
 * "kind_index" plus a CRC32 of the data when there is any. Tokens use letters, digits and '_'.
 */
public final class HiddenToken {

    private HiddenToken() {
    }

    public static String of(String kind, byte[] data, int index) {
        StringBuilder sb = new StringBuilder(kind).append('_');
        if (index < 0) {
            sb.append('m').append(-(long) index);
        } else {
            sb.append(index);
        }
        if (data != null && data.length > 0) {
            CRC32 crc = new CRC32();
            crc.update(data, 0, data.length);
            sb.append('_').append(Long.toHexString(crc.getValue()));
        }
        return sb.toString();
    }

    public static String of(String kind, String data, int index) {
        return of(kind, data == null ? null : data.getBytes(java.nio.charset.StandardCharsets.UTF_8), index);
    }

    public static String of(String kind, long[] data) {
        byte[] bytes = new byte[data == null ? 0 : data.length * 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (data[i / 8] >>> (56 - 8 * (i % 8)));
        }
        return of(kind + "_l", bytes, data == null ? 0 : data.length);
    }

    /** The caller's builder when it is one, otherwise a new builder holding the value. */
    public static StringBuilder builder(Object sb) {
        if (sb instanceof StringBuilder) {
            return (StringBuilder) sb;
        }
        return new StringBuilder(sb == null ? "" : String.valueOf(sb));
    }

    public static String append(String kind, byte[] data, int index, Object sb) {
        return builder(sb).append(of(kind, data, index)).toString();
    }

    public static String append(String kind, byte[] data, int index, Object sb, Object value) {
        return builder(sb).append(of(kind, data, index)).append(value).toString();
    }

    public static String prepend(String kind, byte[] data, int index, Object sb) {
        return builder(sb).insert(0, of(kind, data, index)).toString();
    }

    /** Appends the parts to the builder and returns its text. */
    public static String chain(Object sb, Object... parts) {
        StringBuilder b = builder(sb);
        for (Object part : parts) {
            b.append(part);
        }
        return b.toString();
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** A parameter map holding the token as key for the value. */
    public static ArrayMap<String, String> map(String kind, byte[] data, int index, Object value) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put(of(kind, data, index), value == null ? null : String.valueOf(value));
        return map;
    }

    /** Hands an event to the logger's (String, Map) event method, when it has one. */
    public static void send(Object logger, String event, Map<String, String> params) {
        if (logger == null) {
            return;
        }
        for (Method m : logger.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 2 && p[0] == String.class && (params == null || p[1].isInstance(params))
                    && (m.getName().equals("trackEvent") || m.getName().equals("logEvent")
                    || m.getName().equals("onEvent"))) {
                try {
                    m.invoke(logger, event, params);
                } catch (Exception ignored) {
                    // the logger refused the event
                }
                return;
            }
        }
    }

    public static void log(String tag, Object a, Object b) {
        android.util.Log.d(tag, a + " " + b);
    }
}
