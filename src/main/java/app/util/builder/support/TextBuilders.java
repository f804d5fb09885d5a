package app.util.builder.support;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class TextBuilders {

    private static final String KIND = "tbs";

    private TextBuilders() {
    }

    public static String appendField(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendSegment(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String finishField(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String finishWith(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String finishWithInt(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String closeDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finishDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String finishWithChar(StringBuilder sb, Object value, Object tail) {
        return HiddenToken.chain(sb, value, tail);
    }

    public static StringBuilder startWith(Object value) {
        return new StringBuilder().append(value);
    }
}
