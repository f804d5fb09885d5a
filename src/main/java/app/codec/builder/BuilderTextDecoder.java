package app.codec.builder;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class BuilderTextDecoder {

    private static final String KIND = "btd";

    private BuilderTextDecoder() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }
}
