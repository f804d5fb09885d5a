/*
 * Hashes strings with MessageDigest and renders the digest as text in two ways: digestHex formats
 * each byte with Integer.toHexString, while hashString maps each byte's two 4-bit halves through a
 * 16-entry lookup table.
 */
package app.reflect2;

import app.common.text.codec.strings.StringDecoder;

import com.y.nativecodec.NativeStringDecoder;

import java.security.MessageDigest;

/**
 * Hash utils
 */
public final class HashUtils {
    private static final int BYTE_MASK = 0xFF;
    private static final int HEX_PAD = 6;
    /**
     * ORed onto the masked byte so toHexString always yields eight digits, of which
     * substring(HEX_PAD) keeps the last two.
     */
    private static final int HIGH_BITS_MASK = 0xffffff00;
    /**
     * Indexed by a value from 0 to 15 in byteToHex, so it needs exactly 16 entries.
     */
    private static final String[] STRING_TABLE = {
            StringDecoder.decodeString(new byte[]{}, 205),
            NativeStringDecoder.decodeString(new byte[]{}, 7),
            StringDecoder.decodeString(new byte[]{}, 40),
            NativeStringDecoder.decodeString(new byte[]{}, 114),
            NativeStringDecoder.decodeString(new byte[]{}, 129),
            StringDecoder.decodeString(new byte[]{}, 47),
            NativeStringDecoder.decodeString(new byte[]{}, 38),
            StringDecoder.decodeString(new byte[]{}, 70),
            StringDecoder.decodeString(new byte[]{}, 217),
            StringDecoder.decodeString(new byte[]{}, 128),
            NativeStringDecoder.decodeString(new byte[]{}, 125),
            NativeStringDecoder.decodeString(new byte[]{}, 11),
            StringDecoder.decodeString(new byte[]{}, 126),
            StringDecoder.decodeString(new byte[]{}, 3),
            NativeStringDecoder.decodeString(new byte[]{}, 141),
            NativeStringDecoder.decodeString(new byte[]{}, 45)
    };

    private HashUtils() {
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(byteToHex(bytes[i]));
        }
        return hexString.toString();
    }

    /**
     * Digests the string's bytes and returns them as two hex chars per byte.
     */
    public static String digestHex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance(
                StringDecoder.decodeString(new byte[]{72, 86, 108, 117, 10}, 218)
            );
            // getBytes encodes with the platform default charset.
            byte[] hashedBytes = digest.digest(str.getBytes());

            StringBuilder re_len = new StringBuilder();
            for (byte b : hashedBytes) {
                // Example: byte 0x0A gives 0x0A | 0xffffff00 = ffffff0a, and substring(6) keeps
                // 0a, so leading zeros survive; & binds before |.
                String str1 = Integer.toHexString(BYTE_MASK & b | HIGH_BITS_MASK);
                re_len.append(str1.substring(HEX_PAD));
            }
            return re_len.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a null input, yields an empty string rather than an
            // exception.
            return "";
        }
    }


    /**
     * Digests the string's bytes and maps them through the lookup table; null on failure.
     */
    public static String hashString(String plainText) {
        // Stays null if any step throws, including for a null plainText, since the empty catch
        // swallows the exception.
        String hash = null;
        try {
            plainText = new String(plainText);
            MessageDigest md = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 92));
            byte b[] = md.digest(plainText.getBytes());
            hash = bytesToHex(b);
        } catch (Exception e) {
        }
        return hash;
    }

    /*
     * Convert byte to hex string
     */
    private static String byteToHex(byte b) {
        // Example: byte -1 becomes 255, so d1 = 15 and d2 = 15; n is always 0 to 255, keeping both
        // indexes in range.
        int n = b;
        if (n < 0) {
            n = b + 256;
        }
        int d1 = n / 16;

        int d2 = n % 16;
        return STRING_TABLE[d1] + STRING_TABLE[d2];
    }
}
