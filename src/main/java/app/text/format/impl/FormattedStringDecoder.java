package app.text.format.impl;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class FormattedStringDecoder {

    private static final String KIND = "fsd";

    private FormattedStringDecoder() {
    }

    public static String decodeString(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }
}
