/*
 * Typed key-value store whose getters take a fallback value, with matching setters, removal, and
 * storage of Parcelable and Serializable objects. The nested helper class forwards to those
 * getters. When the mask selects it, the helper uses the type's zero value as the fallback instead
 * of the one given. It throws instead of reading when a non-null marker is passed.
 */
package app.preferences2;

import android.os.Parcelable;

import app.common.text.codec.strings.StringDecoder;

import com.y.nativecodec.NativeStringDecoder;

import java.io.Serializable;

/**
 * Simple key-value data storage
 */
public interface KeyValueStore {

    void remove(String key);

    void clearAll();

    // 获取接口（带默认值）

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    double getDouble(String key, double defaultValue);

    String getString(String key, String defaultValue);

    /**
     * Unlike the other primitive getters, it takes no fallback, so what a missing key yields
     * depends on the implementation.
     */
    byte[] getBytes(String key);

    // 设置接口

    void setInt(String key, int newValue);

    void setLong(String key, long newValue);

    void setFloat(String key, float newValue);

    void setBoolean(String key, boolean newValue);

    void setDouble(String key, double newValue);

    void setString(String key, String newValue);

    void setBytes(String key, byte[] newValue);

    <T extends Parcelable> T getParcelable(String key, Class<T> cls);

    <T extends Serializable> T getSerializable(String key, Class<T> cls);

    void setParcelable(String key, Parcelable newValue);

    void setSerializable(String key, Serializable newValue);

    /**
     * Fills in omitted arguments: when bit 2 of {@code mask} is set, the type's
     * default value is used instead of the given one.
     */
    public static final class KeyValueStoreDefaults {
        /**
         * Example: mask 3 has the 2 bit set, so get(sp, "k", 7, 3, null) calls sp.getInt("k", 0),
         * while mask 1 leaves it clear and passes 7. A non-null marker throws before the store is
         * read.
         */
        public static int get(KeyValueStore sp, String key, int defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 65));
            }
            return sp.getInt(key, (mask & 2) != 0 ? 0 : defaultValue);
        }

        /**
         * Same mask rule as get, with 0L substituted; bits of the mask other than 2 have no
         * effect.
         */
        public static long getLong(KeyValueStore sp, String key, long defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 159));
            }
            return sp.getLong(key, (mask & 2) != 0 ? 0L : defaultValue);
        }

        /**
         * With the 2 bit set, a missing key reads as false even if true was passed.
         */
        public static boolean getBoolean(KeyValueStore sp, String key, boolean defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 79));
            }
            return sp.getBoolean(key, (mask & 2) != 0 ? false : defaultValue);
        }

        /**
         * Substitutes 0.0F under the same mask rule.
         */
        public static float getFloat(KeyValueStore sp, String key, float defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(NativeStringDecoder.decode(new byte[]{}, 99));
            }
            return sp.getFloat(key, (mask & 2) != 0 ? 0.0F : defaultValue);
        }

        /**
         * Substitutes 0.0 under the same mask rule.
         */
        public static double getDouble(KeyValueStore sp, String key, double defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 227));
            }
            return sp.getDouble(key, (mask & 2) != 0 ? 0.0 : defaultValue);
        }

        /**
         * With the 2 bit set, the fallback becomes the empty string instead of defaultValue, which
         * may itself be null.
         */
        public static String getString(KeyValueStore sp, String key, String defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 126));
            }
            return sp.getString(key, (mask & 2) != 0 ? "" : defaultValue);
        }

    }

}
