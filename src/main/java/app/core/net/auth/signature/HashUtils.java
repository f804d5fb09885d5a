/*
 * Hashes bytes or strings with MessageDigest and renders the digest as hex, taking each algorithm
 * name from a string decoder. toHexDigest and hashText map every digest byte to two HEX_DIGITS
 * entries through bytesToHex and byteToHex. hashString builds its hex with Integer.toHexString
 * instead. On failure, toHexDigest and hashText return null, while hashString prints the stack
 * trace and returns an empty string.
 */
package app.core.net.auth.signature;

import com.y.nativecodec.NativeStringDecoder;

import java.security.MessageDigest;

import app.common.text.codec.strings.StringDecoder;

public final class HashUtils {
    /**
     * Sixteen entries indexed by nibble value 0 to 15; byteToHex joins two of them for each byte.
     */
    private static final String[] HEX_DIGITS = {NativeStringDecoder.decodeString(new byte[]{}, 111), NativeStringDecoder.decodeString(new byte[]{}, 36), StringDecoder.decodeString(new byte[]{}, 38), NativeStringDecoder.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 17), NativeStringDecoder.decodeString(new byte[]{}, 252), NativeStringDecoder.decodeString(new byte[]{}, 202), NativeStringDecoder.decodeString(new byte[]{}, 33), NativeStringDecoder.decodeString(new byte[]{}, 87), StringDecoder.decodeString(new byte[]{}, 48), StringDecoder.decodeString(new byte[]{}, 104), StringDecoder.decodeString(new byte[]{}, 60), NativeStringDecoder.decodeString(new byte[]{}, 91), StringDecoder.decodeString(new byte[]{}, 176), StringDecoder.decodeString(new byte[]{}, 136), StringDecoder.decodeString(new byte[]{}, 33)};
    private static final int BYTE_MASK = 255;
    private static final int HEX_PAD_WIDTH = 6;
    private static final int HIGH_BYTE_MASK = -256;

    private HashUtils() {
    }

    public static String toHexDigest(byte[] bytes) {
        // Remains null if getInstance rejects the algorithm name or hashing throws, because the
        // catch block ignores the exception.
        String str = null;
        try {
            String type = StringDecoder.decodeString(new byte[]{}, 101);
            MessageDigest hasher = MessageDigest.getInstance(type);
            byte[] hash = hasher.digest(bytes);
            str = bytesToHex(hash);
        } catch (Exception ignored) {
        }
        return str;
    }

    private static String byteToHex(byte b) {
        int intVal = b;
        // Maps the signed byte into 0 to 255; for example, -1 becomes 255, which splits into digit
        // indexes 15 and 15.
        if (intVal < 0) {
            intVal += 256;
        }
        int firstDigit = intVal / 16;
        int secondDigit = intVal % 16;
        String[] digits = HEX_DIGITS;
        return digits[firstDigit] + digits[secondDigit];
    }

    public static String hashString(String text) {
        String result;
        try {
            byte[] encodedName = new byte[]{-51, -119, -66};
            String algorithmName = NativeStringDecoder.decodeString(encodedName, 164);
            MessageDigest digest = MessageDigest.getInstance(algorithmName);
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // on other charsets. A null text throws here and produces the empty-string result.
            byte[] hashed = digest.digest(text.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : hashed) {
                // Setting the high bits keeps leading zeros; the last two hex chars are the byte
                int masked = b & BYTE_MASK;
                // For byte 0x0A, masked is 10 and OR-ing with -256 gives 0xFFFFFF0A. Its hex
                // string is always eight characters long, so substring(6) yields "0a".
                int positive = masked | HIGH_BYTE_MASK;
                String hex = Integer.toHexString(positive);
                String cleaned = hex.substring(HEX_PAD_WIDTH);
                builder.append(cleaned);
            }
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String hashText(String text) {
        String result = null;
        try {
            String original = text;
            // The text is copied into a new String before hashing; a null text throws at this
            // step, so the method returns null.
            String payload = new String(original);
            String algorithmName = NativeStringDecoder.decodeString(new byte[]{}, 187);
            MessageDigest digest = MessageDigest.getInstance(algorithmName);
            byte[] hashed = digest.digest(payload.getBytes());
            result = bytesToHex(hashed);
        } catch (Exception ignored) {
        }
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        // Appends two HEX_DIGITS entries per byte in input order; an empty array gives an empty
        // string.
        for (byte b : bytes) {
            String hex = byteToHex(b);
            buffer.append(hex);
        }
        return buffer.toString();
    }
}
