/*
 * Keeps a usage counter in the default MMKV store; the starting limit is read once, when the class
 * loads, and defaults to 1.
 */
package app.net.hostcheck;

import com.tencent.mmkv.MMKV;
import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;

public final class CacheConfig {
    public static final CacheConfig INSTANCE = new CacheConfig();
    private static final int cacheLimit = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, 221), 1);
    private static final String key = NativeStringDecoder.decodeString(new byte[]{}, 251);

    private CacheConfig() {
    }

    public final int getCacheLimit() {
        return cacheLimit;
    }

    /** Counts one more use: the count kept under {@link #key}, starting from the configured limit. */
    public static int next() {
        MMKV store = MMKV.defaultMMKV();
        // With nothing stored under the key and the limit at 1, this reads 1, then stores and
        // returns 2.
        int value = store.decodeInt(key, cacheLimit) + 1;
        store.encode(key, value);
        return value;
    }
}
