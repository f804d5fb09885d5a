package app.common.codec;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringDeobfuscator {

    private static final String KIND = "sdo";

    private StringDeobfuscator() {
    }

    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }
}
