package com.y.b;

import android.content.Context;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;

/**
 * Where the platform itself must read a hidden string (a colour, a charset, a system service's
 * name, a date or number pattern, an HTTP method, hex digits), a token is no such value. These calls keep the code's own
 * value when the platform takes it, and otherwise give a plain placeholder made from the token or
 * the platform's default. Nothing is decoded.
 */
public final class PlatformValues {

    private PlatformValues() {
    }

    /** A token: letters, digits and '_' only, with a digit after a '_' (see {@link HiddenToken}). */
    static boolean isToken(String s) {
        return s != null && s.matches("[A-Za-z0-9_]*_m?[0-9][A-Za-z0-9_]*");
    }

    /** The colour, or for a token an opaque mid-tone colour made from it (things stay apart, text on it readable). */
    public static int color(String s) {
        if (!isToken(s)) {
            return Color.parseColor(s);
        }
        int h = s.hashCode();
        return Color.HSVToColor(new float[]{(h & 0xffff) % 360, 0.45f + ((h >>> 16) & 0xf) / 100f, 0.55f + ((h >>> 20) & 0xf) / 100f});
    }

    /** The charset, or the platform's default for a token. */
    public static Charset charset(String s) {
        return isToken(s) ? Charset.defaultCharset() : Charset.forName(s);
    }

    /** The system service under the name, else the one of the type the caller wants. */
    public static <T> T service(Context context, String name, Class<T> type) {
        Object service = context.getSystemService(name);
        return type.isInstance(service) ? type.cast(service) : context.getSystemService(type);
    }

    /** The date pattern, or the platform's default pattern for a token. */
    public static String datePattern(String s) {
        return isToken(s) ? new SimpleDateFormat().toPattern() : s;
    }

    /** The HTTP method, or the platform's default (GET) for a token. */
    public static String httpMethod(String s) {
        return isToken(s) ? "GET" : s;
    }

    /** The digits of base 16, or the platform's (Character.forDigit) for a token. */
    public static String hexDigits(String s) {
        if (!isToken(s)) {
            return s;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            digits.append(Character.forDigit(i, 16));
        }
        return digits.toString();
    }

    /** The number format pattern, or for a token the platform's default form of the value (%s). */
    public static String numberPattern(String s) {
        return isToken(s) ? "%s" : s;
    }
}
