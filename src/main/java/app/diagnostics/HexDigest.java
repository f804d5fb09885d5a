/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name is decoded at run time.
 * It returns the digest as lowercase hex, or null if hashing fails.
 */
package app.diagnostics;

import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HexDigest {
    public static String digestHex(String str) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 140)).digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable th) {
            String message = NativeStringDecoder.decode(new byte[]{}, 75);
            // The failure is logged only when the debug gate is on. The null result makes the
            // gate's equality test fail.
            if (DebugGate.isDebugEnabled()) {
                Logger2.logFatal(StringDecoder.decode(new byte[]{}, 232), message, th);
            }
            return null;
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 255 maps a signed byte to 0..255, e.g. -1 becomes 255, giving "ff"
            // rather than "ffffffff".
            int i = b & 255;
            // Values below 16 give one digit, e.g. 10 gives "a", so a decoded prefix is appended
            // first.
            if (i < 16) {
                sb.append(NativeStringDecoder.decode(new byte[]{}, 185));
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }
}
