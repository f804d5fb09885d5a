/*
 * Every method forwards to HiddenToken.of under the shared kind tag. The six byte-array methods
 * therefore give the same token for the same array and index, whatever their names. The String and
 * long[] overloads reach other HiddenToken.of overloads with the same tag.
 */
package app.common.text.codec.strings;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringDecoder {

    private static final String KIND = "sd";

    private StringDecoder() {
    }

    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decodeString(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decodeStringRelaxed(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decryptRoute(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String getString(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String stringOf(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    public static String decodeString(String data, int index) {
        return HiddenToken.of(KIND, data, index);
    }

    /**
     * Takes no index; the whole array goes to HiddenToken.
     */
    public static String decodeString(long[] data) {
        return HiddenToken.of(KIND, data);
    }
}
