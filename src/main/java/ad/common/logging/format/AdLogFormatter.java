package ad.common.logging.format;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class AdLogFormatter {

    private static final String KIND = "alf";

    private AdLogFormatter() {
    }

    public static String appendAdInfo(Object item, Object sb) {
        return HiddenToken.chain(sb, item);
    }
}
