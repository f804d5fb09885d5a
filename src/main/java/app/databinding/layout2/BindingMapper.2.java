package app.databinding.layout2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.y.nativecodec.NativeStringDecoder;
import app.ui.binding4.LayoutBinding51;
import app.ui.binding4.LayoutBinding52;
import app.ui.binding4.LayoutBinding53;
import app.ui.binding4.LayoutBinding54;
import app.ui.binding4.ScrollContentBinding;
import app.ui.binding4.LayoutBinding56;
import app.ui.binding4.LayoutBinding57;
import app.ui.binding4.LayoutBinding58;
import app.ui.binding4.LayoutBinding59;
import app.ui.binding4.LayoutBinding60;
import app.ui.binding4.LayoutBinding61;
import app.ui.binding4.LayoutBinding62;
import app.ui.binding4.LayoutBinding63;
import app.ui.binding4.LayoutBinding64;
import app.ui.binding4.LayoutBinding65;
import app.ui.binding4.LayoutBinding66;
import app.ui.binding4.LayoutBinding67;
import app.ui.binding4.LayoutBinding68;
import app.ui.binding4.LayoutBinding69;
import app.ui.binding4.LayoutBinding70;
import app.ui.binding4.LayoutBinding71;
import app.ui.binding4.LayoutBinding72;
import app.ui.binding4.LayoutBinding73;
import app.ui.binding4.LayoutBinding74;
import app.ui.binding4.LayoutBinding75;
import app.ui.binding4.LayoutBinding76;
import app.ui.binding4.LayoutBinding77;
import app.ui.binding4.LayoutBinding78;
import app.ui.binding4.LayoutBinding79;
import app.ui.binding4.LayoutBinding80;
import app.ui.binding4.LayoutBinding81;
import app.ui.binding4.LayoutBinding82;
import app.ui.binding4.LayoutBinding83;
import app.ui.binding4.LayoutBinding84;
import app.ui.binding4.LayoutBinding85;
import app.ui.binding4.LayoutBinding86;
import app.ui.binding4.LayoutBinding87;
import app.ui.binding4.LayoutBinding88;
import app.ui.binding4.LayoutBinding89;
import app.ui.binding4.LayoutBinding90;
import app.ui.binding4.LayoutBinding91;
import app.ui.binding4.LayoutBinding92;
import app.ui.binding4.LayoutBinding93;
import app.ui.binding4.LayoutBinding94;
import app.ui.binding4.LayoutBinding95;
import app.ui.binding4.LayoutBinding96;
import app.ui.binding4.LayoutBinding97;
import app.ui.binding4.LayoutBinding98;
import app.ui.binding4.LayoutBinding99;
import app.ui.binding4.LayoutBinding100;

public class BindingMapper extends DataBinderMapper {


    private static final int LAYOUT_83 = 83;
    private static final int LAYOUT_ID_82 = 82;

    private static final int LAYOUT_5 = 5;

    private static final int LAYOUT_4 = 4;


    // Creates the binding for layout ids 51 to 100 after checking the root view's tag
    private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 51:
                if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(tag)) {
                    return new LayoutBinding51(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 161, new StringBuilder(), tag));
            case 52:
                if (NativeStringDecoder.decodeString(new byte[]{}, 23).equals(tag)) {
                    return new LayoutBinding52(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},  208, new StringBuilder(), tag));
            case 53:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
                    return new LayoutBinding53(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{}, 182, new StringBuilder(), tag));
            case 54:
                if (NativeStringDecoder.decodeString(new byte[]{}, 150).equals(tag)) {
                    return new LayoutBinding54(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 237, new StringBuilder(), tag));
            case 55:
                if ( NativeStringDecoder.decodeString(new byte[]{}, 253).equals(tag)) {
                    return new ScrollContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 159, new StringBuilder(), tag));
            case 56:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
                    return new LayoutBinding56(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},107, new StringBuilder(), tag));
            case 57:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 146).equals(tag)) {
                    return new LayoutBinding57(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 48, new StringBuilder(), tag));
            case 58:
                if (NativeStringDecoder.decodeString(new byte[]{}, 83).equals(tag)) {
                    return new LayoutBinding58(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 18, new StringBuilder(), tag));
            case 59:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 191).equals(tag)) {
                    return new LayoutBinding59(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},158, new StringBuilder(), tag));
            case 60:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
                    return new LayoutBinding60(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},159, new StringBuilder(), tag));
            case 61:
                if (NativeStringDecoder.decodeString(new byte[]{}, 107).equals(tag)) {
                    return new LayoutBinding61(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},117, new StringBuilder(), tag));
            case 62:
                if (NativeStringDecoder.decodeString(new byte[]{}, 120).equals(tag)) {
                    return new LayoutBinding62(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},192, new StringBuilder(), tag));
            case 63:
                if (NativeStringDecoder.decodeString(new byte[]{}, 125).equals(tag)) {
                    return new LayoutBinding63(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},205, new StringBuilder(), tag));
            case 64:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{},194).equals(tag)) {
                    return new LayoutBinding64(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},220, new StringBuilder(), tag));
            case 65:
                if (NativeStringDecoder.decodeString(new byte[]{}, 240).equals(tag)) {
                    return new LayoutBinding65(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},9, new StringBuilder(), tag));
            case 66:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
                    return new LayoutBinding66(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},131, new StringBuilder(), tag));
            case 67:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
                    return new LayoutBinding67(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},156, new StringBuilder(), tag));
            case 68:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
                    return new LayoutBinding68(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},156, new StringBuilder(), tag));
            case 69:
                if ( NativeStringDecoder.decodeString(new byte[]{}, 37).equals(tag)) {
                    return new LayoutBinding69(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},35, new StringBuilder(), tag));
            case 70:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 204).equals(tag)) {
                    return new LayoutBinding70(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},249, new StringBuilder(), tag));
            case 71:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 143).equals(tag)) {
                    return new LayoutBinding71(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},55, new StringBuilder(), tag));
            case 72:
                if ( NativeStringDecoder.decodeString(new byte[]{}, 157).equals(tag)) {
                    return new LayoutBinding72(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},57, new StringBuilder(), tag));
            case 73:
                if ( NativeStringDecoder.decodeString(new byte[]{}, 53).equals(tag)) {
                    return new LayoutBinding73(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},87, new StringBuilder(), tag));
            case 74:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 251).equals(tag)) {
                    return new LayoutBinding74(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},25, new StringBuilder(), tag));
            case 75:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
                    return new LayoutBinding75(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},164, new StringBuilder(), tag));
            case 76:
                if (NativeStringDecoder.decodeString(new byte[]{}, 190).equals(tag)) {
                    return new LayoutBinding76(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},126, new StringBuilder(), tag));
            case 77:
                if (NativeStringDecoder.decodeString(new byte[]{}, 170).equals(tag)) {
                    return new LayoutBinding77(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},32, new StringBuilder(), tag));
            case 78:
                if (NativeStringDecoder.decodeString(new byte[]{}, 45).equals(tag)) {
                    return new LayoutBinding78(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},240, new StringBuilder(), tag));
            case 79:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
                    return new LayoutBinding79(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},19, new StringBuilder(), tag));
            case 80:
                if (NativeStringDecoder.decodeString(new byte[]{}, 227).equals(tag)) {
                    return new LayoutBinding80(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},179, new StringBuilder(), tag));
            case 81:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
                    return new LayoutBinding81(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},206, new StringBuilder(), tag));
            case LAYOUT_ID_82:
                if (NativeStringDecoder.decodeString(new byte[]{}, 19).equals(tag)) {
                    return new LayoutBinding82(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},1, new StringBuilder(), tag));
            case LAYOUT_83:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
                    return new LayoutBinding83(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},100, new StringBuilder(), tag));
            case 84:
                if (NativeStringDecoder.decodeString(new byte[]{}, 156).equals(tag)) {
                    return new LayoutBinding84(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},209, new StringBuilder(), tag));
            case 85:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                    return new LayoutBinding85(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},250, new StringBuilder(), tag));
            case 86:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 228).equals(tag)) {
                    return new LayoutBinding86(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},49, new StringBuilder(), tag));
            case 87:
                if (NativeStringDecoder.decodeString(new byte[]{}, 185).equals(tag)) {
                    return new LayoutBinding87(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},173, new StringBuilder(), tag));
            case 88:
                if (NativeStringDecoder.decodeString(new byte[]{}, 150).equals(tag)) {
                    return new LayoutBinding88(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},47, new StringBuilder(), tag));
            case 89:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 166).equals(tag)) {
                    return new LayoutBinding89(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},79, new StringBuilder(), tag));
            case 90:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
                    return new LayoutBinding90(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},128, new StringBuilder(), tag));
            case 91:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
                    return new LayoutBinding91(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},193, new StringBuilder(), tag));
            case 92:
                if (NativeStringDecoder.decodeString(new byte[]{}, 222).equals(tag)) {
                    return new LayoutBinding92(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},93, new StringBuilder(), tag));
            case 93:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 208).equals(tag)) {
                    return new LayoutBinding93(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},83, new StringBuilder(), tag));
            case 94:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 165).equals(tag)) {
                    return new LayoutBinding94(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},156, new StringBuilder(), tag));
            case 95:
                if (NativeStringDecoder.decodeString(new byte[]{}, 35).equals(tag)) {
                    return new LayoutBinding95(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},36, new StringBuilder(), tag));
            case 96:
                if (NativeStringDecoder.decodeString(new byte[]{}, 48).equals(tag)) {
                    return new LayoutBinding96(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},161, new StringBuilder(), tag));
            case 97:
                if (NativeStringDecoder.decodeString(new byte[]{}, 148).equals(tag)) {
                    return new LayoutBinding97(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},208, new StringBuilder(), tag));
            case 98:
                if (NativeStringDecoder.decodeString(new byte[]{}, 2).equals(tag)) {
                    return new LayoutBinding98(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},0, new StringBuilder(), tag));
            case 99:
                if (app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                    return new LayoutBinding99(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},239, new StringBuilder(), tag));
            case 100:
                if (NativeStringDecoder.decodeString(new byte[]{}, 140).equals(tag)) {
                    return new LayoutBinding100(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},103, new StringBuilder(), tag));

            default:
                return null;
        }
    }


}
