/*
 * Forwards each call to HiddenToken under the kind "sbs". The two appending methods that take a
 * value pass identical arguments, so equal inputs give equal tokens. newBuilder and startWith both
 * return a fresh StringBuilder holding one value.
 */
package app.text.build;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringBuilders {

    private static final String KIND = "sbs";

    private StringBuilders() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedPart(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendDecodedAndBuild(byte[] data, int index, Object sb) {
        // With no value, the shorter HiddenToken.append overload is used.
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static StringBuilder newBuilder(Object value) {
        // A null value is appended as the text "null".
        return new StringBuilder().append(value);
    }

    public static StringBuilder startWith(Object value) {
        return new StringBuilder().append(value);
    }
}
