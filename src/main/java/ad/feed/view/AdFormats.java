package ad.feed.view;

import com.y.b.HiddenToken;

import java.util.HashMap;

/**
 * The ad formats, one shared token each. The adapters' dispatch names a format by the hash constant
 * of its switch case (the cases under one constant are one format) and then compares the item's type
 * with this format's token; the ad catalog gives each item one of these tokens as its type.
 */
public final class AdFormats {
    public static final String FORMAT_M2143881299 = of(-2143881299);
    public static final String FORMAT_M1733298371 = of(-1733298371);
    public static final String FORMAT_M1643404568 = of(-1643404568);
    public static final String FORMAT_M1396342996 = of(-1396342996);
    public static final String FORMAT_M985760068 = of(-985760068);
    public static final String FORMAT_M895866265 = of(-895866265);
    public static final String FORMAT_108417 = of(108417);
    public static final String FORMAT_3091780 = of(3091780);
    public static final String FORMAT_3226745 = of(3226745);
    public static final String FORMAT_112202875 = of(112202875);
    public static final String FORMAT_115328330 = of(115328330);
    public static final String FORMAT_433879839 = of(433879839);
    public static final String FORMAT_797318756 = of(797318756);
    public static final String FORMAT_2027751386 = of(2027751386);

    private static HashMap<String, Integer> codes;

    private AdFormats() {
    }

    private static String of(int code) {
        String token = HiddenToken.of("fmt", (byte[]) null, code);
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
