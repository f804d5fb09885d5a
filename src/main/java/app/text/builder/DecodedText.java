package app.text.builder;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class DecodedText {

    private static final String KIND = "dt";

    private DecodedText() {
    }

    public static String appendTo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }
}
