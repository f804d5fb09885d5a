package app.text.builder.impl;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringBuilderHelper {

    private static final String KIND = "sbh";

    private StringBuilderHelper() {
    }

    public static String appendAndBuild(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static String appendValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendValueAndBuild(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }
}
