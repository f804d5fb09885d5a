package ad.feed.view;

import app.common.text.codec.strings.StringDecoder;
import app.core.text.codec.TextDecoder;
import com.y.b.hpJx;

import java.util.HashMap;

/**
 * The ad formats, one hidden call each: the call that the GDT adapter's dispatch (for 3226745 and
 * 797318756 the base adapter's) compares a format with. The dispatches name a format by the hash
 * constant of its switch case (the cases under one constant are one format) and compare the item's
 * type with this call; the ad catalog gives each item one of these calls' tokens as its type.
 */
public final class AdFormats {
    public static final String FORMAT_M2143881299 = of(-2143881299, hpJx.decodeString(new byte[]{}, 51));
    public static final String FORMAT_M1733298371 = of(-1733298371, StringDecoder.decodeString(new byte[]{}, 54));
    public static final String FORMAT_M1643404568 = of(-1643404568, StringDecoder.decodeString(new byte[]{}, 36));
    public static final String FORMAT_M1396342996 = of(-1396342996, hpJx.decodeString(new byte[]{}, 221));
    public static final String FORMAT_M985760068 = of(-985760068, StringDecoder.decodeString(new byte[]{}, 242));
    public static final String FORMAT_M895866265 = of(-895866265, StringDecoder.decodeString(new byte[]{}, 204));
    public static final String FORMAT_108417 = of(108417, hpJx.decodeString(new byte[]{}, 81));
    public static final String FORMAT_3091780 = of(3091780, StringDecoder.decodeString(new byte[]{}, 227));
    public static final String FORMAT_3226745 = of(3226745, TextDecoder.decode(new byte[]{}, 43));
    public static final String FORMAT_112202875 = of(112202875, StringDecoder.decodeString(new byte[]{}, 24));
    public static final String FORMAT_115328330 = of(115328330, StringDecoder.decodeString(new byte[]{}, 197));
    public static final String FORMAT_433879839 = of(433879839, hpJx.decodeString(new byte[]{}, 162));
    public static final String FORMAT_797318756 = of(797318756, TextDecoder.decode(new byte[]{}, 44));
    public static final String FORMAT_2027751386 = of(2027751386, hpJx.decodeString(new byte[]{}, 164));

    private static HashMap<String, Integer> codes;

    private AdFormats() {
    }

    private static String of(int code, String token) {
        if (codes == null) {
            codes = new HashMap<>();
        }
        codes.put(token, code);
        return token;
    }

    /** The case constant that the dispatch switches name this type's format by (else the type's hash). */
    public static int code(String type) {
        Integer code = codes.get(type);
        return code != null ? code : type.hashCode();
    }
}
