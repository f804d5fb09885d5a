/*
 * Forwards each call to HiddenToken under the kind "sa", so a result depends only on that kind and
 * the arguments. The two StringBuilder helpers simply start a builder with one value.
 */
package app.text.assemble;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class StringAssembler {

    private static final String KIND = "sa";

    private StringAssembler() {
    }

    public static String appendDecoded(byte[] data, int index, Object sb) {
        // appendDecoded and decodeAndAppend pass identical arguments, so equal inputs give the
        // same token.
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeAndAppend(byte[] data, int index, Object sb) {
        return HiddenToken.append(KIND, data, index, sb);
    }

    public static String decodeInto(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendInt(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static StringBuilder builderOf(Object value) {
        // StringBuilder.append(Object) writes a null value as the text "null".
        return new StringBuilder().append(value);
    }
}
