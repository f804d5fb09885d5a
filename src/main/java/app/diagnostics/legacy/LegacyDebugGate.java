/*
 * Works the same way as DebugGate, with its own cached state, reflective target, key and expected
 * digest. isDebugEnabled hashes the looked-up value with LegacyHexDigest.digestHex. logError
 * reports a message and throwable as fatal only when that check has passed.
 */
package app.diagnostics.legacy;

import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;

public class LegacyDebugGate {
    // -1: not checked yet, 0: disabled, 1: enabled
    public static int checkState = -1;

    static {
        NativeStringDecoder.decode(new byte[]{}, 232);
    }

    // Calls a static String -> String method that is looked up by reflection
    public static String invokeStringGetter(String str) {
        try {
            // Any reflective or invocation failure returns null, which counts as disabled.
            return (String) Class.forName(NativeStringDecoder.decode(new byte[]{}, 202)).getDeclaredMethod(NativeStringDecoder.decode(new byte[]{}, 139), String.class).invoke(null, str);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static void logError(String str, Throwable th) {
        if (isDebugEnabled()) {
            Logger2.logFatal(StringDecoder.decode(new byte[]{}, 202), str, th);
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
                String value = invokeStringGetter(StringDecoder.decode(new byte[]{}, 138));
                // Only a non-null value whose digest matches enables logging. A null digest
                // compares false instead of throwing.
                if (value != null && StringDecoder.decode(new byte[]{}, 153).equals(LegacyHexDigest.digestHex(value))) {
                    checkState = 1;
                    return true;
                }
            } catch (Throwable unused) {
            }
            // A null value, a mismatch or a thrown error each cache disabled.
            checkState = 0;
        }
        return false;
    }
}
