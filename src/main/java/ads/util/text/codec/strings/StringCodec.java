package ads.util.text.codec.strings;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringCodec {

    private static final String KIND = "scd";

    private StringCodec() {
    }

    public static String decode(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }
}
