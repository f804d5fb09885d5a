/*
 * Holds the string keys shared across this package, plus ten strings that are decoded once, when
 * the class initializes, by running byte arrays through xorDecode. Each constantNN field pairs its
 * own byte array with its own key number. Those strings are fixed after class initialization, and
 * every later read gets the same String object.
 */
package ads.mediation.logging;

public class Constants {
    public static final String KEY_PREFIX = "id_";
    public static final String HOST_KEY = "host";
    public static final String BACKUP_HOST_KEY = "host_backup";
    public static final String EXTRA_HOST_KEY = "host_extra";
    public static final String ASSET_PATH_PREFIX = "lib/";
    public static final String KEY_STORED_VALUE_B = "stored_b";
    public static final String KEY_STORED_VALUE_C = "stored_c";
    public static final String KEY_STORED_VALUE_E = "stored_e";
    public static final String SSID_KEYWORD_PRIMARY = "ssid_primary";
    public static final String SSID_KEYWORD_SECONDARY = "ssid_secondary";
    public static final String constant01 = new String(Constants.xorDecode(new byte[]{}, 0));
    public static final String constant02 = new String(Constants.xorDecode(new byte[]{}, 38));
    public static final String constant03 = new String(Constants.xorDecode(new byte[]{}, 159));
    public static final String constant04 = new String(Constants.xorDecode(new byte[]{}, 132));
    public static final String constant05 = new String(Constants.xorDecode(new byte[]{}, 112));
    public static final String constant06 = new String(Constants.xorDecode(new byte[]{}, 112));
    public static final String constant07 = new String(Constants.xorDecode(new byte[]{}, 46));
    public static final String constant08 = new String(Constants.xorDecode(new byte[]{}, 143));
    public static final String constant09 = new String(Constants.xorDecode(new byte[]{}, 84));
    public static final String constant10 = new String(Constants.xorDecode(new byte[]{}, 90));

    /**
     * Decodes the array in place and returns that same array, so a caller must not reuse the input
     * bytes. For bytes {a, b, c} and key k, the result is {a^k, b^a, c^b}.
     */
    private static byte[] xorDecode(final byte[] message, final Integer key) {
        // A hidden string left empty stands as its token, as with the other decoders.
        if (message.length == 0) return com.y.b.HiddenToken.of("xor", message, key).getBytes();
        // The walk runs from the last index down to 1. At each step the left neighbour has not
        // been changed yet, so each byte is XORed with its original predecessor. A forward loop
        // would XOR with bytes that were already decoded.
        for (int index = message.length - 1; index > 0; --index) {
            final byte[] array = message;
            final int n = index;
            array[n] ^= array[index - 1];
        }
        final byte[] array2 = message;
        final byte b = 0;
        // Only the low 8 bits of key reach the first byte, so keys such as 0 and 256 give the same
        // result.
        array2[b] ^= key.byteValue();
        return message;
    }
}
