/*
 * Static entry points that all forward to HiddenToken. The four-argument methods call append with
 * this class's KIND placed in front of their own arguments. The two-argument methods call concat
 * with their arguments unchanged. The method name never changes which call is made.
 */
package app.util.format.message;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class MessageBuilder {

    /**
     * Passed as the first argument of each append call, so it is part of what those tokens are
     * made from; the concat calls do not receive it.
     */
    private static final String KIND = "mb";

    /**
     * No instances can be made; every member is static.
     */
    private MessageBuilder() {
    }

    /**
     * All nine four-argument methods share this exact body, so callers can switch between them
     * without changing the call that reaches HiddenToken.
     */
    public static String appendCode(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String appendValue(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String buildMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String composeMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concatNumber(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String concatText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String formatError(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String formatMessage(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String joinText(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * Unlike the four-argument methods, concat and errorText leave KIND out, so their result
     * depends on the two values alone.
     */
    public static String concat(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }

    public static String errorText(Object first, Object second) {
        return HiddenToken.concat(first, second);
    }
}
