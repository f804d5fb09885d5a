package o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class oo0OO000 {

    private static final String KIND = "oo";

    private oo0OO000() {
    }

    public static String oo0OO000(byte[] data, int index) {
        return HiddenToken.of(KIND, data, index);
    }
}
