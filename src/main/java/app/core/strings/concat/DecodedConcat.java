package app.core.strings.concat;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class DecodedConcat {

    private static final String KIND = "dc";

    private DecodedConcat() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildDecoded(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }
}
