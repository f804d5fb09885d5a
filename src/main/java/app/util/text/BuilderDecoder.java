package app.util.text;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class BuilderDecoder {

    private static final String KIND = "bd";

    private BuilderDecoder() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }
}
