package ads.util.text.codec.impl;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringCipher {

    private static final String KIND = "sci";

    private StringCipher() {
    }

    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }
}
