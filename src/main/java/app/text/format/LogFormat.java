package app.text.format;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class LogFormat {

    private static final String KIND = "lf";

    private LogFormat() {
    }

    public static String appendLabel(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String formatRange(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String wrapLabel(StringBuilder sb) {
        return HiddenToken.chain(sb);
    }

    public static String wrapLabel(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }
}
