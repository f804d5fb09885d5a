/*
 * Converts strings to and from Base64Encoder text using the default charset; a null decode result
 * becomes an empty string.
 */
package ads.mediation.logging;

public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String data) {
        return Base64Encoder.encode(data.getBytes());
    }

    public static String decode(String data) {
        byte[] bytes = Base64Encoder.decode(data);
        if (bytes != null) {
            return new String(bytes);
        }
        return "";
    }
}
