/*
 * Returns the lowercase hex digest of a string's UTF-8 bytes, or null when the digest algorithm
 * cannot be used.
 */
package app.diagnostics.legacy;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class LegacyHexDigest {
    public static String digestHex(String str) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance(NativeStringDecoder.decode(new byte[]{-113, -53, -4}, 33)).digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable th) {
            // LegacyDebugGate.logError writes this only when the legacy gate is on.
            LegacyDebugGate.logError(StringDecoder.decode(new byte[]{}, 169), th);
            return null;
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The mask turns a negative byte into 0..255, e.g. -16 into 240, giving "f0".
            int i = b & 255;
            // One-digit values such as 5 get a decoded prefix first.
            if (i < 16) {
                sb.append(StringDecoder.decode(new byte[]{}, 95));
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }
}
