/*
 * Decides once whether debug logging is on and caches the answer in checkState. isDebugEnabled
 * passes a decoded key to invokeStringGetter, which calls a static String method found by
 * reflection. It hashes the returned value with HexDigest.digestHex and compares the hex text to a
 * decoded constant. logDebug writes only after that check has passed.
 */
package app.diagnostics;

import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;

public class DebugGate {
    // -1: not checked yet, 0: disabled, 1: enabled
    public static int checkState = -1;

    static {
        StringDecoder.decode(new byte[]{}, 125);
    }

    // Calls a static String -> String method that is looked up by reflection
    public static String invokeStringGetter(String str) {
        try {
            // Any failure, such as a missing class or method, an access error or an exception
            // inside the target, becomes null.
            return (String) Class.forName(NativeStringDecoder.decode(new byte[]{}, 154)).getDeclaredMethod(NativeStringDecoder.decode(new byte[]{}, 141), String.class).invoke(null, str);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static void logDebug(String str) {
        if (isDebugEnabled()) {
            Logger2.logInfo(NativeStringDecoder.decode(new byte[]{}, 157), str);
        }
    }

    public static boolean isDebugEnabled() {
        int i = checkState;
        if (i == 1) {
            return true;
        }
        if (i == 0) {
            return false;
        }
        if (i == -1) {
            try {
                String value = invokeStringGetter(NativeStringDecoder.decode(new byte[]{}, 33));
                // A null value or a differing digest leaves logging off. Calling equals on the
                // constant means a null digest from a hashing failure gives false rather than
                // throwing.
                if (value != null && NativeStringDecoder.decode(new byte[]{}, 136).equals(HexDigest.digestHex(value))) {
                    checkState = 1;
                    return true;
                }
            } catch (Throwable unused) {
            }
            // A failed check caches disabled, so it is not retried.
            checkState = 0;
        }
        return false;
    }
}
