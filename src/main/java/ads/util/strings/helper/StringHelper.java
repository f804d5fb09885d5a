package ads.util.strings.helper;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringHelper {

    private static final String KIND = "sh";

    private StringHelper() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, Object mark, Object tail) {
        return HiddenToken.chain(sb, value, mark, tail);
    }
}
