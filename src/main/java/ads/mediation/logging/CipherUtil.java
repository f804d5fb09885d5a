/*
 * Encrypts strings with javax.crypto Cipher and returns them as Base64 text, and reverses the
 * process; the algorithm and transformation names come from constant strings. The public methods
 * wrap private byte-level helpers. Both helpers build their key and IV from the same 16-byte
 * buffer made by keyBytes, so text encrypted with a key decrypts with that same key. Failures are
 * printed and become an empty string.
 */
package ads.mediation.logging;

import android.util.Base64;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import com.y.b.PlatformValues;

public class CipherUtil {
    private static final int KEY_LENGTH = 16;
    private static final String TEXT_LABEL_1 = NativeStringDecoder.decodeString(new byte[0], 199);
    private static final String TEXT_LABEL_2 = NativeStringDecoder.decodeString(new byte[0], 7);
    private static Charset charset = PlatformValues.charset(NativeStringDecoder.decodeString(new byte[0], 180));

    private static byte[] encryptBytes(String plainText, String key) {
        try {
            byte[] keyBytes = keyBytes(key);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, StringDecoder.decodeString(new byte[0], 185));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(new byte[0], 21));
            // Mode 1 is Cipher.ENCRYPT_MODE. The same 16 key bytes also serve as the IV, so
            // decryptBytes has to derive both through keyBytes in the same way.
            cipher.init(1, skeySpec, new IvParameterSpec(keyBytes));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(charset));
            return encrypted;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String encryptToBase64(String plainText, String key) {
        byte[] encrypted = encryptBytes(plainText, key);
        if (encrypted != null) {
            // Flag 2 is Base64.NO_WRAP, which gives a single line with no breaks; a failed
            // encryption returns an empty string, not null.
            return new String(Base64.encode(encrypted, 2));
        }
        return "";
    }

    // Cuts or pads the key to 16 bytes, padding with '0'.
    private static byte[] keyBytes(String key) {
        // Example: key "abc" gives its 3 bytes followed by 13 bytes of 48, and a 20-byte key keeps
        // only its first 16.
        byte[] keyBuffer = key.getBytes(charset);
        byte[] keyBytes = new byte[KEY_LENGTH];
        for (int x = 0; x < keyBytes.length; x++) {
            if (keyBuffer.length > x) {
                keyBytes[x] = keyBuffer[x];
            } else {
                keyBytes[x] = 48;
            }
        }
        return keyBytes;
    }

    private static byte[] decryptBytes(byte[] encrypted, String key) {
        try {
            byte[] keyBytes = keyBytes(key);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, NativeStringDecoder.decodeString(new byte[0], 153));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(new byte[0], 41));
            cipher.init(2, skeySpec, new IvParameterSpec(keyBytes));
            byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String decryptFromBase64(String base64, String key) {
        byte[] decoded;
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here. A failed decryption returns an empty string, and the result is built with the
        // default charset.
        byte[] encrypted = Base64.decode(base64.getBytes(), 2);
        if (encrypted != null && (decoded = decryptBytes(encrypted, key)) != null) {
            return new String(decoded);
        }
        return "";
    }
}
