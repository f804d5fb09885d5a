package com.y.nativecodec;

import com.y.b.HiddenToken;
import com.y.b.hpJx;

/**
 * Hidden-string helper, one kind with {@link hpJx}: every call gives back the token hpJx makes
 * from its arguments (see HiddenToken); decodes nothing.
 */
public class NativeStringDecoder extends hpJx {

    private static final String KIND = "nsd";

    public static String decodeString(byte[] data, int index) {
        return hpJx.decodeString(data, index);
    }

    public static String decodeString(String data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decodeString(long[] data) {
        return HiddenToken.of(KIND, data);
    }

    public static String decode(byte[] data, int index) {
        return decodeString(data, index);
    }

    public static String getString(byte[] data, int index) {
        return decodeString(data, index);
    }

    public static String decryptKey(byte[] data, int index) {
        return decodeString(data, index);
    }

    public static String getYstr(byte[] data, int index) {
        return decodeString(data, index);
    }
}
