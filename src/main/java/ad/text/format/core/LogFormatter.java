package ad.text.format.core;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class LogFormatter {

    private static final String KIND = "lfr";

    private LogFormatter() {
    }

    public static String appendErrorCode(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendPlayError(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }
}
