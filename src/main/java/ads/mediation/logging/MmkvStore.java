/*
 * Wraps one named MMKV instance as a static key-value store and moves older data into it the first
 * time it is initialized. init should run before the accessors: it initializes MMKV only when its
 * root directory is still empty, runs migrateLegacy once per process behind the initialized flag,
 * and starts the shared UsageTimer on every call. Each accessor reopens the store by name through
 * getStore instead of caching a handle. The store name is produced once by xorDecode when the
 * class loads.
 */
package ads.mediation.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.y.nativecodec.StringDecryptor;

import app.common.text.codec.strings.StringDecoder;

public final class MmkvStore {
    private static final String storeName = new String(xorDecode(new byte[]{}, Integer.valueOf(29)));
    /**
     * Set only after migration and timer setup finish, so if either throws the flag stays false
     * and the next init call retries the migration.
     */
    private static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.rootDir)) {
                MMKV.initialize(context);
            }
            migrateLegacy(context);
        }
        // Runs on every init call, including repeated ones.
        UsageTimer.getShared().init();
        initialized = true;
    }

    private MmkvStore() {
    }

    // Reverses the chained XOR encoding of an obfuscated byte string
    private static byte[] xorDecode(byte[] bytes, Integer key) {
        // A hidden string left empty stands as its token, as with the other decoders.
        if (bytes.length == 0) return com.y.b.HiddenToken.of("xor", bytes, key).getBytes();
        // Walks from the last byte down, so each byte is XORed with its still-encoded predecessor;
        // then the first byte is XORed with the key. For example, {5, 3, 6} with key 29 becomes
        // {24, 6, 5}.
        for (int i = bytes.length - 1; i > 0; --i) {
            bytes[i] ^= bytes[i - 1];
        }
        byte first = bytes[0];
        bytes[0] = (byte) (key.byteValue() ^ first);
        return bytes;
    }

    public static MMKV getStore() {
        // Mode 2 is MMKV's multi-process mode, so the store can be shared across processes.
        return MMKV.mmkvWithID(storeName, 2);
    }

    public static MMKV getMmkv() {
        return getStore();
    }

    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getStore().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getStore().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public static int getInt(String key, int defValue) {
        return getStore().getInt(key, defValue);
    }

    public static void putFloat(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static float getFloat(String key, float defValue) {
        return getStore().getFloat(key, defValue);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getStore().getLong(key, defValue);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static void clearAll() {
        getStore().clearAll();
    }

    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    private static void migrateLegacy(Context context) {
        // Migration proceeds only when the decoded int flag is 0 and the decoded boolean flag is
        // false in the new store.
        int migrated = getInt(
            StringDecoder.decode(new byte[]{}, 158), 0);
        if (migrated == 0 && !getBoolean(
            StringDecryptor.decodeString(new byte[]{}, 222), false)) {
            int mmkvHasCount = MMKV.defaultMMKV().getInt(
                StringDecoder.decode(new byte[]{}, 140), 0);
            // If the default MMKV has no recorded count, only one int value is copied over;
            // otherwise the whole legacy SharedPreferences file is imported into the new store.
            if (mmkvHasCount == 0) {
                int mmkvLastClear = MMKV.defaultMMKV().getInt(
                    StringDecryptor.decodeString(new byte[]{}, 214), 0);
                putInt(
                    StringDecryptor.decodeString(new byte[]{}, 186),
                    mmkvLastClear);
            } else {
                String legacyName = StringDecoder.decode(new byte[]{}, 245);
                SharedPreferences legacy = context.getSharedPreferences(legacyName, Context.MODE_PRIVATE);
                getStore().importFromSharedPreferences(legacy);
            }
            // Marks the migration done so later init calls in any process skip it.
            putBoolean(
                StringDecryptor.decodeString(new byte[]{}, 183),
                true);
        }
    }
}
