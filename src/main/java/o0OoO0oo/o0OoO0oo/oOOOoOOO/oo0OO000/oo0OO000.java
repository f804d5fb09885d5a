package o0OoO0oo.o0OoO0oo.oOOOoOOO.oo0OO000;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class oo0OO000 {

    private static final String KIND = "oob";

    private oo0OO000() {
    }

    public static String oOOOOooO(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String oO00oooo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }
}
