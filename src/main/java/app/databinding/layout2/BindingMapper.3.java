package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.y.nativecodec.NativeStringDecoder;
import app.core.messages.internal.impl.MessageFormatter;
import app.common.text.codec.strings.StringDecoder;
import app.ui.binding4.Binding29;
import app.ui.binding4.Binding27;
import app.ui.binding4.Binding10;
import app.ui.binding4.Binding18;
import app.ui.binding4.Binding48;
import app.ui.binding4.Binding46;
import app.ui.binding4.Binding9;
import app.ui.binding4.Binding32;
import app.ui.binding4.Binding14;
import app.ui.binding4.Binding38;
import app.ui.binding4.Binding41;
import app.ui.binding4.Binding8;
import app.ui.binding4.Binding7;
import app.ui.binding4.Binding16;
import app.ui.binding4.Binding24;
import app.ui.binding4.StatusBinding;
import app.ui.binding4.Binding2;
import app.ui.binding4.Binding50;
import app.ui.binding4.Binding31;
import app.ui.binding4.PlayerControlsBinding;
import app.ui.binding4.HeaderBinding;
import app.ui.binding4.Binding45;
import app.ui.binding4.Binding15;
import app.ui.binding4.Binding12;
import app.ui.binding4.Binding11;
import app.ui.binding4.Binding13;
import app.databinding.layout2.bindings.Binding34;
import app.ui.binding4.Binding35;
import app.ui.binding4.Binding5;
import app.databinding.layout2.bindings.Binding47;
import app.ui.binding4.Binding49;
import app.ui.binding4.Binding33;
import app.ui.binding4.Binding17;
import app.ui.binding4.Binding21;
import app.ui.binding4.Binding28;
import app.ui.binding4.Binding26;
import app.ui.binding4.Binding30;
import app.ui.binding4.Binding23;
import app.ui.binding4.Binding25;
import app.ui.binding4.Binding42;
import app.ui.binding4.Binding37;
import app.ui.binding4.Binding4;
import app.ui.binding4.Binding22;
import app.ui.binding4.Binding36;
import app.ui.binding4.Binding39;
import app.ui.binding4.Binding20;
import app.ui.binding4.Binding19;
import app.ui.binding4.Binding43;
import app.ui.binding4.Binding40;

// Maps layout ids to their generated binding classes.
public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_72 = 72;

  private static final int LAYOUT_64 = 64;

  private static final int LAYOUT_24 = 24;

  private static final int LAYOUT_41 = 41;

  private static final int LAYOUT_88 = 88;

  private static final int LAYOUT_33 = 33;

  private static final int LAYOUT_37 = 37;

  private static final int LAYOUT_59 = 59;

  private static final int LAYOUT_92 = 92;

  private static final int LAYOUT_ID_82 = 82;

  private static final int LAYOUT_35 = 35;

  private static final int LAYOUT_29 = 29;

  private static final int LAYOUT_26 = 26;

  private static final int LAYOUT_31 = 31;

  private static final int LAYOUT_95 = 95;

  private static final int LAYOUT_90 = 90;

  private static final int LAYOUT_39 = 39;

  private static final int LAYOUT_52 = 52;

  private static final int LAYOUT_68 = 68;

  private static final int LAYOUT_66 = 66;

  private static final int LAYOUT_78 = 78;

  private static final int LAYOUT_57 = 57;

  private static final int LAYOUT_62 = 62;

  private static final int LAYOUT_54 = 54;

  private static final int LAYOUT_97 = 97;

  private static final int LAYOUT_47 = 47;

  private static final int LAYOUT_43 = 43;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  // Checks the view's layout tag and creates the binding for the given layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int internalId, Object tag) {
    switch(internalId) {
      case  1:
        if (StringDecoder.decode(new byte[]{}, 33).equals(tag)) {
          return new app.databinding.layout2.bindings.Binding1(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 107, new StringBuilder(), tag));
      case  2:
        if (NativeStringDecoder.decodeString(new byte[]{}, 75).equals(tag)) {
          return new Binding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 86, new StringBuilder(), tag));
      case  3:
        if (NativeStringDecoder.decodeString(new byte[]{}, 234).equals(tag)) {
          return new StatusBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 116, new StringBuilder(), tag));
      case  4:
        if (StringDecoder.decode(new byte[]{}, 116).equals(tag)) {
          return new Binding4(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 80, new StringBuilder(), tag));
      case  5:
        if (NativeStringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
          return new Binding5(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 149, new StringBuilder(), tag));
      case  6:
        if (NativeStringDecoder.decodeString(new byte[]{}, 208).equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 228, new StringBuilder(), tag));
      case  7:
        if (StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
          return new Binding7(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 28, new StringBuilder(), tag));
      case  8:
        if (NativeStringDecoder.decodeString(new byte[]{}, 199).equals(tag)) {
          return new Binding8(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 27, new StringBuilder(), tag));
      case  9:
        if (NativeStringDecoder.decodeString(new byte[]{}, 245).equals(tag)) {
          return new Binding9(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 12, new StringBuilder(), tag));
      case  10:
        if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
          return new Binding10(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 8, new StringBuilder(), tag));
      case  11:
        if (NativeStringDecoder.decodeString(new byte[]{}, 204).equals(tag)) {
          return new Binding11(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 114, new StringBuilder(), tag));
      case  12:
        if (NativeStringDecoder.decodeString(new byte[]{}, 184).equals(tag)) {
          return new Binding12(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 142, new StringBuilder(), tag));
      case  13:
        if (StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
          return new Binding13(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 91, new StringBuilder(), tag));
      case  14:
        if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(tag)) {
          return new Binding14(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 34, new StringBuilder(), tag));
      case  15:
        if (StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
          return new Binding15(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 144, new StringBuilder(), tag));
      case  16:
        if (StringDecoder.decode(new byte[]{}, 27).equals(tag)) {
          return new Binding16(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 68, new StringBuilder(), tag));
      case  17:
        if (NativeStringDecoder.decodeString(new byte[]{}, 118).equals(tag)) {
          return new Binding17(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 19, new StringBuilder(), tag));
      case  18:
        if (NativeStringDecoder.decodeString(new byte[]{}, 136).equals(tag)) {
          return new Binding18(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 75, new StringBuilder(), tag));
      case  19:
        if (NativeStringDecoder.decodeString(new byte[]{}, 127).equals(tag)) {
          return new Binding19(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 58, new StringBuilder(), tag));
      case  20:
        if (StringDecoder.decode(new byte[]{}, 152).equals(tag)) {
          return new Binding20(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 119, new StringBuilder(), tag));
      case  21:
        if (StringDecoder.decode(new byte[]{}, 142).equals(tag)) {
          return new Binding21(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 109, new StringBuilder(), tag));
      case  22:
        if (NativeStringDecoder.decodeString(new byte[]{}, 12).equals(tag)) {
          return new Binding22(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 134, new StringBuilder(), tag));
      case  23:
        if (NativeStringDecoder.decodeString(new byte[]{}, 229).equals(tag)) {
          return new Binding23(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 63, new StringBuilder(), tag));
      case  24:
        if (StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
          return new Binding24(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 51, new StringBuilder(), tag));
      case  25:
        if (NativeStringDecoder.decodeString(new byte[]{}, 125).equals(tag)) {
          return new Binding25(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 151, new StringBuilder(), tag));
      case  26:
        if (StringDecoder.decode(new byte[]{}, 206).equals(tag)) {
          return new Binding26(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 247, new StringBuilder(), tag));
      case  27:
        if (StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
          return new Binding27(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 255, new StringBuilder(), tag));
      case  28:
        if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
          return new Binding28(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 215, new StringBuilder(), tag));
      case  29:
        if (NativeStringDecoder.decodeString(new byte[]{}, 245).equals(tag)) {
          return new Binding29(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 43, new StringBuilder(), tag));
      case  30:
        if (NativeStringDecoder.decodeString(new byte[]{}, 94).equals(tag)) {
          return new Binding30(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 64, new StringBuilder(), tag));
      case  31:
        if (StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
          return new Binding31(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 205, new StringBuilder(), tag));
      case  32:
        if (StringDecoder.decode(new byte[]{}, 55).equals(tag)) {
          return new Binding32(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 6, new StringBuilder(), tag));
      case  33:
        if (StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
          return new Binding33(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 151, new StringBuilder(), tag));
      case  34:
        if (NativeStringDecoder.decodeString(new byte[]{}, 253).equals(tag)) {
          return new Binding34(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 174, new StringBuilder(), tag));
      case  35:
        if (StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
          return new Binding35(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 97, new StringBuilder(), tag));
      case  36:
        if (NativeStringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
          return new Binding36(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 56, new StringBuilder(), tag));
      case  37:
        if (NativeStringDecoder.decodeString(new byte[]{}, 200).equals(tag)) {
          return new Binding37(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 10, new StringBuilder(), tag));
      case  38:
        if (NativeStringDecoder.decodeString(new byte[]{}, 82).equals(tag)) {
          return new Binding38(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 92, new StringBuilder(), tag));
      case  39:
        if (NativeStringDecoder.decodeString(new byte[]{}, 125).equals(tag)) {
          return new Binding39(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 41, new StringBuilder(), tag));
      case  40:
        if (StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
          return new Binding40(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 96, new StringBuilder(), tag));
      case  41:
        if (StringDecoder.decode(new byte[]{}, 252).equals(tag)) {
          return new Binding41(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 125, new StringBuilder(), tag));
      case  42:
        if (NativeStringDecoder.decodeString(new byte[]{}, 108).equals(tag)) {
          return new Binding42(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 132, new StringBuilder(), tag));
      case  43:
        if (NativeStringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
          return new Binding43(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 168, new StringBuilder(), tag));
      case  44:
        if (NativeStringDecoder.decodeString(new byte[]{}, 44).equals(tag)) {
          return new PlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 81, new StringBuilder(), tag));
      case  45:
        if (NativeStringDecoder.decodeString(new byte[]{}, 244).equals(tag)) {
          return new Binding45(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 23, new StringBuilder(), tag));
      case  46:
        if (StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
          return new Binding46(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 127, new StringBuilder(), tag));
      case  47:
        if (StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
          return new Binding47(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 97, new StringBuilder(), tag));
      case  48:
        if (StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
          return new Binding48(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.formatTag(new byte[]{}, 179, new StringBuilder(), tag));
      case  49:
        if (NativeStringDecoder.decodeString(new byte[]{}, 187).equals(tag)) {
          return new Binding49(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 99, new StringBuilder(), tag));
      case  50:
        if (StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
          return new Binding50(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 19, new StringBuilder(), tag));
    }
    return null;
  }

}
