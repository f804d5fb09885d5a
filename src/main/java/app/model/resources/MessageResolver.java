/*
 * Maps integer status codes to display messages through a single switch in getMessage. Six codes
 * (101, 102, 104, 105, 107, 108) produce their text from NativeStringDecoder or StringDecoder,
 * each given an empty byte array and its own integer argument. The eight codes ending in 11 (111
 * through 811) load string resources through ResourceHelper. Every other int value falls back to
 * one default resource string.
 */
package app.model.resources;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import app.net.status.ResourceHelper;
import app.common.text.codec.strings.StringDecoder;

public final class MessageResolver {
    public final static MessageResolver INSTANCE = new MessageResolver();
    /**
     * Each constant equals the number it names; getMessage switches on these constants, so adding
     * a code needs both a new constant and a new case.
     */
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_111 = 111;
    public static final int CODE_211 = 211;
    public static final int CODE_311 = 311;
    public static final int CODE_411 = 411;
    public static final int CODE_511 = 511;
    public static final int CODE_611 = 611;
    public static final int CODE_711 = 711;
    public static final int CODE_811 = 811;

    private MessageResolver() {
        super();
    }

    /**
     * Gets the result by direct switch lookup; for example, getMessage(211) returns the text of
     * R.string.k8l.
     */
    public final String getMessage(int code) {
        switch (code) {
            case CODE_101:
                return NativeStringDecoder.decodeString(new byte[]{}, 195);
            case CODE_102:
                return StringDecoder.decode(new byte[]{}, 81);
            case CODE_104:
                return NativeStringDecoder.decodeString(new byte[]{}, 179);
            case CODE_105:
                return NativeStringDecoder.decodeString(new byte[]{}, 134);
            case CODE_107:
                return NativeStringDecoder.decodeString(new byte[]{}, 227);
            case CODE_108:
                return StringDecoder.decode(new byte[]{}, 58);
            case CODE_111:
                return ResourceHelper.INSTANCE.getString3(R.string.w6q);
            case CODE_211:
                return ResourceHelper.INSTANCE.getString3(R.string.k8l);
            case CODE_311:
                return ResourceHelper.INSTANCE.getString3(R.string.t01);
            case CODE_411:
                return ResourceHelper.INSTANCE.getString3(R.string.zlj);
            case CODE_511:
                return ResourceHelper.INSTANCE.getString3(R.string.rbq);
            case CODE_611:
                return ResourceHelper.INSTANCE.getString3(R.string.fkk);
            case CODE_711:
                return ResourceHelper.INSTANCE.getString3(R.string.g7h);
            case CODE_811:
                return ResourceHelper.INSTANCE.getString3(R.string.elg);
            default:
                // The default branch covers every unlisted code, such as 0, 103 or 999, so any int
                // yields the R.string.a1_ text.
                return ResourceHelper.INSTANCE.getString3(R.string.a1_);
        }
    }

}
