package app.common.text;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringBuilderUtils {

    private static final String KIND = "sbus";

    private StringBuilderUtils() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }
}
