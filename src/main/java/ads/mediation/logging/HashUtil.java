/*
 * Turns strings into digest text with java.security.MessageDigest. hashHex formats each digest
 * byte through Integer.toHexString. hash formats each byte through byteToHex and the 16-entry
 * HEX_DIGITS table and takes its algorithm name from a different constant. On error, hashHex
 * returns an empty string.
 */
package ads.mediation.logging;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import java.security.MessageDigest;

public final class HashUtil {
    private static final int BYTE_MASK = 255;
    private static final int HEX_SKIP = 6;
    private static final int HIGH_BITS_MASK = -256;
    private static final String[] HEX_DIGITS = {NativeStringDecoder.decodeString(new byte[]{-80}, 100), StringDecoder.decodeString(new byte[0], 142), StringDecoder.decodeString(new byte[0], 155), StringDecoder.decodeString(new byte[0], 131), StringDecoder.decodeString(new byte[0], 174), StringDecoder.decodeString(new byte[0], 223), NativeStringDecoder.decodeString(new byte[]{54}, 16), NativeStringDecoder.decodeString(new byte[]{55}, 16), NativeStringDecoder.decodeString(new byte[]{30}, 43), StringDecoder.decodeString(new byte[0], 182), NativeStringDecoder.decodeString(new byte[]{-121}, 203), NativeStringDecoder.decodeString(new byte[]{-78}, 10), NativeStringDecoder.decodeString(new byte[]{25}, 197), StringDecoder.decodeString(new byte[0], 234), StringDecoder.decodeString(new byte[0], 78), NativeStringDecoder.decodeString(new byte[]{-26}, 20)};

    private HashUtil() {
    }

    private static String toHex(byte[] bytes) {
        StringBuffer hexStr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            hexStr.append(byteToHex(bytes[i]));
        }
        return hexStr.toString();
    }

    public static String hashHex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance(NativeStringDecoder.decodeString(new byte[]{51, 119, 64}, 191));
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            byte[] digest = md.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // ORing with -256 sets every bit above the low byte, so toHexString yields eight
                // characters and substring(6) keeps the last two; byte 0x0A becomes ffffff0a, then
                // 0a.
                sb.append(Integer.toHexString((b & 255) | HIGH_BITS_MASK).substring(6));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String hash(String str) {
        String reStr = null;
        try {
            reStr = new String(str);
            // An unknown algorithm name throws here, and the catch below applies.
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeString(new byte[0], 215));
            byte[] bytes = reStr.getBytes();
            bytes = messageDigest.digest(bytes);
            reStr = toHex(bytes);
            return reStr;
        } catch (Exception e) {
            // on failure the unhashed copy of the input is returned
            return reStr;
        }
    }

    private static String byteToHex(byte b) {
        int count = b;
        // Maps the signed byte into 0..255 so that both indexes stay within the 16-entry table;
        // byte -1 becomes 255, which gives indexes 15 and 15.
        if (count < 0) {
            count += 256;
        }
        int d1 = count / 16;
        int d2 = count % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
