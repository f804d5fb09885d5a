package com.y.nativecodec;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringDecryptor {

    private static final String KIND = "sdc";

    private StringDecryptor() {
    }

    public static String decodeString(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decrypt(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String getStr(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String toHexString(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }
}
