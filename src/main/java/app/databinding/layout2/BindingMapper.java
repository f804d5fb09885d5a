/*
 * Resolves Android data binding objects for this module's layouts. A layout resource id is turned
 * into an internal index from 1 to 101 through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag
 * is read. getDataBinder then sends the index to one of three switch methods by blocks of fifty
 * (1–50, 51–100, 101). Each switch case compares the tag with a string from one of the decoder
 * classes and either constructs the matching binding around the view or throws
 * IllegalArgumentException carrying the tag. LayoutIdMap serves the reverse lookup from a string
 * key to a resource id for getLayoutId, LayoutIdLookup backs convertBrIdToString, and
 * collectDependencies returns the other mappers this one relies on.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.android.rich.mean.battery.R;

import android.view.View;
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

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.core.text.codec.TextDecoder;
import app.ui.binding4.ComponentViewBinder;
import app.databinding.lists.ListsBinderMapper;
import app.databinding.screens.ScreensBinderMapper;

import android.util.SparseArray;

// Maps layout ids to their generated binding classes.
/**
 * Maps layout ids to their view binders.
 */
public class BindingMapper extends DataBinderMapper {
  /**
   * Internal layout indices. Each constant holds the number in its name, and together they cover 1
   * to 101 with no gaps. The divide-by-fifty dispatch in getDataBinder depends on that unbroken
   * run, so a new layout needs the next free number, an entry in the lookup table and a case in
   * the switch method for its block.
   */
  private final static int LAYOUT_72 = 72;

  private final static int LAYOUT_64 = 64;

  private final static int LAYOUT_24 = 24;

  private final static int LAYOUT_41 = 41;

  private final static int LAYOUT_11 = 11;

  private final static int LAYOUT_19 = 19;

  private final static int LAYOUT_51 = 51;

  private final static int LAYOUT_56 = 56;

  private final static int LAYOUT_18 = 18;

  private final static int LAYOUT_50 = 50;

  private final static int LAYOUT_49 = 49;

  private final static int LAYOUT_88 = 88;

  private final static int LAYOUT_33 = 33;

  private final static int LAYOUT_46 = 46;

  private final static int LAYOUT_2 = 2;

  private final static int LAYOUT_45 = 45;

  private final static int LAYOUT_16 = 16;

  private final static int LAYOUT_74 = 74;

  private final static int LAYOUT_15 = 15;

  private final static int LAYOUT_42 = 42;

  private final static int LAYOUT_20 = 20;

  private final static int LAYOUT_14 = 14;

  private final static int LAYOUT_36 = 36;

  private final static int LAYOUT_37 = 37;

  private final static int LAYOUT_59 = 59;

  private final static int LAYOUT_23 = 23;

  private final static int LAYOUT_92 = 92;

  private final static int LAYOUT_21 = 21;

  private final static int LAYOUT_83 = 83;

  private final static int LAYOUT_6 = 6;

  private final static int LAYOUT_4 = 4;

  private final static int LAYOUT_ID_82 = 82;

  private final static int LAYOUT_77 = 77;

  private final static int LAYOUT_91 = 91;

  private final static int LAYOUT_44 = 44;

  private final static int LAYOUT_12 = 12;

  private final static int LAYOUT_89 = 89;

  private final static int LAYOUT_40 = 40;

  private final static int LAYOUT_100 = 100;

  private final static int LAYOUT_32 = 32;

  private final static int LAYOUT_7 = 7;

  private final static int LAYOUT_84 = 84;

  private final static int LAYOUT_35 = 35;

  private final static int LAYOUT_27 = 27;

  private final static int LAYOUT_9 = 9;

  private final static int LAYOUT_71 = 71;

  private final static int LAYOUT_34 = 34;

  private final static int LAYOUT_48 = 48;

  private final static int LAYOUT_25 = 25;

  private final static int LAYOUT_67 = 67;

  private final static int LAYOUT_29 = 29;

  private final static int LAYOUT_13 = 13;

  private final static int LAYOUT_26 = 26;

  private final static int LAYOUT_63 = 63;

  private final static int LAYOUT_31 = 31;

  private final static int LAYOUT_22 = 22;

  private final static int LAYOUT_5 = 5;

  private final static int LAYOUT_76 = 76;

  private final static int LAYOUT_95 = 95;

  private final static int LAYOUT_69 = 69;

  private final static int LAYOUT_61 = 61;

  private final static int LAYOUT_17 = 17;

  private final static int LAYOUT_93 = 93;

  private final static int LAYOUT_10 = 10;

  private final static int LAYOUT_99 = 99;

  private final static int LAYOUT_81 = 81;

  private final static int LAYOUT_90 = 90;

  private final static int LAYOUT_39 = 39;

  private final static int LAYOUT_52 = 52;

  private final static int LAYOUT_58 = 58;

  private final static int LAYOUT_60 = 60;

  private final static int LAYOUT_68 = 68;

  private final static int LAYOUT_66 = 66;

  private final static int LAYOUT_86 = 86;

  private final static int LAYOUT_101 = 101;

  private final static int LAYOUT_1 = 1;

  private final static int LAYOUT_78 = 78;

  private final static int LAYOUT_57 = 57;

  private final static int LAYOUT_62 = 62;

  private final static int LAYOUT_38 = 38;

  private final static int LAYOUT_75 = 75;

  private final static int LAYOUT_28 = 28;

  private final static int LAYOUT_73 = 73;

  private final static int LAYOUT_65 = 65;

  private final static int LAYOUT_8 = 8;

  private final static int LAYOUT_85 = 85;

  private final static int LAYOUT_54 = 54;

  private final static int LAYOUT_87 = 87;

  private final static int LAYOUT_97 = 97;

  private final static int LAYOUT_80 = 80;

  private final static int LAYOUT_3 = 3;

  private final static int LAYOUT_53 = 53;

  private final static int LAYOUT_79 = 79;

  private final static int LAYOUT_47 = 47;

  private final static int LAYOUT_43 = 43;

  private final static int LAYOUT_55 = 55;

  private final static int LAYOUT_96 = 96;

  private final static int LAYOUT_30 = 30;

  private final static int LAYOUT_70 = 70;

  private final static int LAYOUT_94 = 94;

  private final static int LAYOUT_98 = 98;

  /**
   * Maps an R.layout resource id to the internal index. The initial capacity of 101 equals the
   * number of distinct indices, and SparseIntArray grows if more entries are put. Looking up an id
   * that was never put yields 0, which getDataBinder reads as a layout that does not belong to
   * this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_101);

  // Maps each layout resource id to this mapper's internal layout index.
  static {
    // Filled once when BindingMapper initializes, so the table is complete before any
    // getDataBinder call reads it. Values here run in order from 1 to 101, and the keys are
    // whatever integers the resource compiler assigned to each layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6f, LAYOUT_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob5, LAYOUT_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.q27, LAYOUT_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yph, LAYOUT_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g4h, LAYOUT_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pqf, LAYOUT_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w69, LAYOUT_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prc, LAYOUT_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.th7, LAYOUT_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pff, LAYOUT_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qiu, LAYOUT_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aob, LAYOUT_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eo3, LAYOUT_13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c5v, LAYOUT_14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bpo, LAYOUT_15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nml, LAYOUT_16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uvu, LAYOUT_17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa3, LAYOUT_18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yl, LAYOUT_19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uuo, LAYOUT_20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x4w, LAYOUT_21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h3m, LAYOUT_22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bn6, LAYOUT_23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v8, LAYOUT_24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kz7, LAYOUT_25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.y78, LAYOUT_26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oww, LAYOUT_27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yia, LAYOUT_28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdr, LAYOUT_29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lrz, LAYOUT_30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k42, LAYOUT_31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dcj, LAYOUT_32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n0r, LAYOUT_33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qrx, LAYOUT_34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ciw, LAYOUT_35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xdp, LAYOUT_36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr5, LAYOUT_37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nuv, LAYOUT_38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hz1, LAYOUT_39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v7u, LAYOUT_40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w4x, LAYOUT_41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dso, LAYOUT_42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ggq, LAYOUT_43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qhc, LAYOUT_44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_0, LAYOUT_45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hde, LAYOUT_46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auc, LAYOUT_47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s_r, LAYOUT_48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l2p, LAYOUT_49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_b, LAYOUT_50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rvb, LAYOUT_51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thh, LAYOUT_52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n49, LAYOUT_53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4f, LAYOUT_54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guv, LAYOUT_55);
    // Two resources, guv and fragment_battery_list, both map to index 55. Either layout is
    // therefore handled by case 55 in createBinding and becomes a ScrollContentBinding, as long as
    // its root tag matches the one string that case accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_list, LAYOUT_55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s5x, LAYOUT_56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gmc, LAYOUT_57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ii3, LAYOUT_58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x8d, LAYOUT_59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if8, LAYOUT_60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wth, LAYOUT_61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rpr, LAYOUT_62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3k, LAYOUT_63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lz5, LAYOUT_64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d63, LAYOUT_65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x23, LAYOUT_66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jdp, LAYOUT_67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u3j, LAYOUT_68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qcl, LAYOUT_69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sil, LAYOUT_70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oie, LAYOUT_71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.azb, LAYOUT_72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xmt, LAYOUT_73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hag, LAYOUT_74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s_i, LAYOUT_75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lw7, LAYOUT_76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gu_, LAYOUT_77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vwe, LAYOUT_78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nmv, LAYOUT_79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m7r, LAYOUT_80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ssl, LAYOUT_81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gmo, LAYOUT_ID_82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.byh, LAYOUT_83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bw5, LAYOUT_84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3, LAYOUT_85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nb_, LAYOUT_86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k2l, LAYOUT_87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bhc, LAYOUT_88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jx4, LAYOUT_89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kv8, LAYOUT_90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ekg, LAYOUT_91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wgl, LAYOUT_92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dnm, LAYOUT_93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i7x, LAYOUT_94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r9e, LAYOUT_95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.klm, LAYOUT_96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zol, LAYOUT_97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kua, LAYOUT_98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x2c, LAYOUT_99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wzc, LAYOUT_100);
    // Index 101 is the only value above 100, and (101 - 1) / 50 = 2 sends it to bindComponentView.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.the, LAYOUT_101);
  }

    // Creates the binding for layout ids 51 to 100 after checking the root view's tag
    private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Only getDataBinder calls this method, and only when (index - 1) / 50 is 1, that is for
        // indices 51 to 100. Every case has the same shape. It compares the expected tag string
        // with the view's tag and returns a new binding that wraps the view on a match. Otherwise
        // it throws, so a view inflated from a layout other than the one the index implies fails
        // with an exception instead of receiving the wrong binding.
        switch (layoutId) {
            case 51:
                // The decoder result is the receiver of equals and the tag is the argument. A tag
                // that is not a String, or that differs in any character, therefore compares
                // unequal and falls through to the throw below.
                if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(tag)) {
                    return new LayoutBinding51(bindingComponent, view);
                }
                // The formatter builds the message from its own numeric argument and the offending
                // tag, using the fresh StringBuilder, so the exception text carries the tag value
                // that failed to match.
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{}, 161, new StringBuilder(), tag));
            case 52:
                // Cases switch between NativeStringDecoder.decodeString and StringDecoder.decode
                // for the expected tag. The pair of decoder and numeric argument is what fixes the
                // string, so changing either one changes which tag the case accepts.
                if (NativeStringDecoder.decodeString(new byte[]{}, 23).equals(tag)) {
                    return new LayoutBinding52(bindingComponent, view);
                }
                // formatMismatchAlt and formatMismatch take the same argument shape. Whichever one
                // a case uses, its result only becomes the exception message, and the throw
                // happens in both cases.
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
                    // Case 55 is the single target for two resources in the lookup table. Unlike
                    // its neighbours, it builds a ScrollContentBinding.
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
                // Case 67 asks StringDecoder.decode for argument 7, as case 56 does. Both cases
                // compare against the result of an identical call, so the tag does not tell these
                // two layouts apart. Only the internal index decides which binding class is built.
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
            // LAYOUT_ID_82 and LAYOUT_83 hold 82 and 83, so these labels match the same indices
            // that literal labels would. Mixing constants and literals in this switch has no
            // effect on dispatch.
            case LAYOUT_ID_82:
                if (NativeStringDecoder.decodeString(new byte[]{}, 19).equals(tag)) {
                    return new LayoutBinding82(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},1, new StringBuilder(), tag));
            case LAYOUT_83:
                if (NativeStringDecoder.decodeString(new byte[]{}, 29).equals(tag)) {
                    return new LayoutBinding83(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},100, new StringBuilder(), tag));
            case 84:
                if (NativeStringDecoder.decodeString(new byte[]{}, 156).equals(tag)) {
                    return new LayoutBinding84(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},209, new StringBuilder(), tag));
            case 85:
                if (NativeStringDecoder.decodeString(new byte[]{}, 226).equals(tag)) {
                    return new LayoutBinding85(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatch(new byte[]{},250, new StringBuilder(), tag));
            case 86:
                if (NativeStringDecoder.decodeString(new byte[]{}, 132).equals(tag)) {
                    return new LayoutBinding86(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},49, new StringBuilder(), tag));
            case 87:
                if (NativeStringDecoder.decodeString(new byte[]{}, 185).equals(tag)) {
                    return new LayoutBinding87(bindingComponent, view);
                }
                throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.formatMismatchAlt(new byte[]{},173, new StringBuilder(), tag));
            case 88:
                // Case 88 expects the result of the same NativeStringDecoder call with 150 as case
                // 54. A tag that satisfies one of them satisfies the other, and the index taken
                // from the resource id is what selects LayoutBinding88 rather than
                // LayoutBinding54.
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

            // Any index outside 51 to 100 returns null. getDataBinder routes no such index here,
            // so this branch only matters if the method gains another caller.
            default:
                return null;
        }
    }

  // Checks the view's layout tag and creates the binding for the given layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // Handles indices 1 to 50, reached when (index - 1) / 50 is 0. For example, index 50 gives 49
    // / 50 = 0 and still lands here. It uses the same compare, construct-or-throw pattern as
    // createBinding, with MessageFormatter building the error text.
    switch(internalId) {
      case  1:
        if (StringDecoder.decode(new byte[]{}, 33).equals(tag)) {
          // Binding1 is named by its full path in app.databinding.layout2.bindings. Binding34 and
          // Binding47 come from that same package through imports, while the other numbered
          // bindings here come from app.ui.binding4.
          return new app.databinding.layout2.bindings.Binding1(component, view);
        }
        // Cases switch between describeTag and formatTag. Both receive the view's tag, so the
        // message shows the tag that was actually found.
        throw new IllegalArgumentException(MessageFormatter.describeTag(new byte[]{}, 107, new StringBuilder(), tag));
      case  2:
        // Case 2 expects the string from NativeStringDecoder.decodeString with 75. LayoutIdMap
        // uses that same call as the key for ob5, and the lookup table gives ob5 index 2, so the
        // tag this case accepts is the key getLayoutId turns back into this layout.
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
          // Several cases share one decoder call for their expected tag. Cases 9 and 29 both use
          // NativeStringDecoder with 245, cases 5, 36 and 43 use it with 217, and cases 13 and 31
          // use StringDecoder.decode with 145. For these, the tag check only rules out other tags,
          // and the index alone picks the binding class.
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
          // Binding34 is imported from app.databinding.layout2.bindings, not from app.ui.binding4,
          // so moving or renaming it means editing that import rather than the binding4 group.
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
    // Reached for any index outside 1 to 50. getDataBinder already filters out 0 and sends 51 and
    // above elsewhere, so through that path this line is not reached.
    return null;
  }

  private final ViewDataBinding bindComponentView(DataBindingComponent component,
      View view, int internalId, Object object) {
    // Only index 101 is handled. It is the only index that (index - 1) / 50 maps to 2, because
    // nothing above 101 is put in the lookup table.
    switch (internalId) {
      case  101: {
        // The check is written in the negative form. When the decoded string does not equal the
        // tag, a message is built and thrown first, so reaching the constructor below means the
        // tag matched.
        if (!StringDecoder.decode(new byte[]{},245).equals(object)) {
          StringBuilder builder = new StringBuilder();
          // TextDecoder.buildMessage receives the empty builder and the tag, and its result
          // becomes the exception message, as the formatters do in the other switch methods.
          String message = TextDecoder.buildMessage(new byte[]{},190,builder,object);
          throw new IllegalArgumentException(message);
        }
        // Wraps the view with the given component. This is the binding returned for index 101 when
        // the tag matches.
        return new ComponentViewBinder(component, view);
      }
    }
    // Returned for every index other than 101.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 is only a sizing hint for the list. Seven mappers are added, which leaves the
    // list under capacity without any effect on behaviour.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The androidx base adapters mapper comes first, followed by the app's other module mappers in
    // a fixed order. Each call builds a new list with new mapper instances, so nothing is shared
    // between calls.
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.base.BaseBinderMapper());
    result.add(new ScreensBinderMapper());
    result.add(new app.databinding.shared.SharedBinderMapper());
    result.add(new app.databinding.dialogs.DialogsBinderMapper());
    result.add(new ListsBinderMapper());
    result.add(new app.databinding.settings.SettingsBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. Any id other than 0 to 11
    // therefore yields null instead of throwing, and the first call triggers LayoutIdLookup's
    // static block.
    String id = LayoutIdLookup.NAMES_BY_ID.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Invalid View array
    if(views == null || views.length == 0) {
      // A null or empty array returns null before any lookup, so views[0] below is never read from
      // an empty array.
      return null;
    }

    // Invalid layout resource
    int currentLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id missing from the table. Every stored index is
    // at least 1, so 0 or less means the layout is not one of this mapper's, and null reports that
    // no binding is made here.
    if(currentLayoutId <= 0) {
      return null;
    }

    // No valid view set, first should fulfill that requirement!
    Object tag = views[0].getTag();
    // Only the first view's tag is read. A known layout whose first view has a null tag is a hard
    // failure with a fixed decoded message, not a null return.
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{},177));
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Invalid layout resource
    int currentLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same lookup as in the array overload. For example, a layout from another module is absent
    // from the table, get returns 0, and this method returns null.
    if(currentLayoutId <= 0) {
      return null;
    }

    // No valid tag, nothing can be resolved, data binder is not set on view.
    Object tag = view.getTag();
    // A known layout whose root view carries no tag throws instead of returning null, because the
    // tag is what every switch case compares. A RuntimeException with a decoded message ends the
    // call.
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{},119));
    }

    // Resolve layout and corresponding view binder container, 50 layouts per range
    switch((currentLayoutId - 1) / 50) {
      // Integer division splits indices into blocks of fifty. Index 1 gives 0 / 50 = 0, index 50
      // gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, index 100 gives 99 / 50 = 1, and index 101
      // gives 100 / 50 = 2. Subtracting 1 first keeps 50 and 100 at the top of their blocks rather
      // than pushing them into the next one.
      case 0: {
        return internalGetViewDataBinding2(bindingComponent, view, currentLayoutId, tag);
      }
      case 1: {
        return createBinding(bindingComponent, view, currentLayoutId, tag);
      }
      case 2: {
        // Block 2 contains only index 101.
        return bindComponentView(bindingComponent, view, currentLayoutId, tag);
      }
    }
    // Reached only for a block number other than 0, 1 or 2, which needs an index above 150. The
    // lookup table holds none.
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key returns 0 at once, so the map is never queried with null.
    if (key == null) {
      return 0;
    }
    // This is the only reference to LayoutIdMap in the class. Its static block, and so all the key
    // decoding, runs on the first getLayoutId call rather than when BindingMapper loads.
    Integer tmpVal = LayoutIdMap.layoutIds.get(key);
    // A missing key yields 0, the same result as a null key. 0 is Android's null resource id, so
    // callers can test for it without a separate found flag.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static final int BINDING_VERSION = 1;

  /**
   * Holds the string-to-resource table for getLayoutId. As a static nested class, it is
   * initialized separately from BindingMapper, on first access to layoutIds.
   */
  public static class LayoutIdMap {
    // Lookup table from decoded keys to layout resource ids
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(101);

    static {
      // Keys come from StringDecoder.decodeString or NativeStringDecoder.decodeString with a
      // per-entry argument, and values are R.layout resource ids, not internal indices. The
      // capacity of 101 matches the number of puts. HashMap keeps one value per key, so if two
      // calls produce equal strings the later put replaces the earlier entry.
      layoutIds.put(StringDecoder.decodeString(new byte[] {},33), R.layout.c6f);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},75), R.layout.ob5);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},63), R.layout.q27);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},116), R.layout.yph);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},40), R.layout.g4h);
      // This key comes from NativeStringDecoder.decodeString with 208, the same call that case 6
      // of internalGetViewDataBinding2 uses for the tag it accepts. pqf has index 6 in the lookup
      // table, so the tag and the key agree for this layout and getLayoutId returns pqf for it.
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},208), R.layout.pqf);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},161), R.layout.w69);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},0), R.layout.prc);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},116), R.layout.th7);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},43), R.layout.pff);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},8), R.layout.qiu);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},184), R.layout.aob);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},145), R.layout.eo3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},202), R.layout.c5v);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},246), R.layout.bpo);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},27), R.layout.nml);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},172), R.layout.uvu);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},142), R.layout.aa3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},23), R.layout.yl);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},35), R.layout.uuo);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},14), R.layout.x4w);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},12), R.layout.h3m);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},97), R.layout.bn6);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},136), R.layout.v8);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},3), R.layout.kz7);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},126), R.layout.y78);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},98), R.layout.oww);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},212), R.layout.yia);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},245), R.layout.pdr);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},24), R.layout.lrz);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},1), R.layout.k42);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},135), R.layout.dcj);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},87), R.layout.n0r);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},231), R.layout.qrx);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},125), R.layout.ciw);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},184), R.layout.xdp);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},244), R.layout.tr5);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},149), R.layout.nuv);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},238), R.layout.hz1);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},233), R.layout.v7u);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},171), R.layout.w4x);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},24), R.layout.dso);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},163), R.layout.ggq);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},245), R.layout.qhc);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},179), R.layout.i_0);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},115), R.layout.hde);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},79), R.layout.auc);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},75), R.layout.s_r);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},240), R.layout.l2p);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},200), R.layout.a_b);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},73), R.layout.rvb);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},72), R.layout.thh);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},228), R.layout.n49);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},2), R.layout.j4f);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},248), R.layout.guv);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},184), R.layout.s5x);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},42), R.layout.gmc);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},64), R.layout.ii3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},154), R.layout.x8d);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},129), R.layout.if8);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},51), R.layout.wth);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},140), R.layout.rpr);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},109), R.layout.c3k);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},11), R.layout.lz5);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},82), R.layout.d63);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},117), R.layout.x23);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},231), R.layout.jdp);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},132), R.layout.u3j);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},151), R.layout.qcl);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},180), R.layout.sil);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},209), R.layout.oie);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},166), R.layout.azb);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},143), R.layout.xmt);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},154), R.layout.hag);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},189), R.layout.s_i);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},80), R.layout.lw7);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},237), R.layout.gu_);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},139), R.layout.vwe);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},73), R.layout.nmv);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},161), R.layout.m7r);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},168), R.layout.ssl);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},150), R.layout.gmo);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},29), R.layout.byh);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},22), R.layout.bw5);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},226), R.layout.c3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},132), R.layout.nb_);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},171), R.layout.k2l);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},236), R.layout.bhc);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},18), R.layout.jx4);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},163), R.layout.kv8);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},135), R.layout.ekg);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},151), R.layout.wgl);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},208), R.layout.dnm);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},37), R.layout.i7x);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},86), R.layout.r9e);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},20), R.layout.klm);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},230), R.layout.zol);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},167), R.layout.kua);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},107), R.layout.x2c);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},120), R.layout.wzc);
      // The last entry pairs its key with R.layout.the, the resource that the lookup table gives
      // index 101 and that bindComponentView handles.
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},4), R.layout.the);
    }

    /**
     * The private constructor leaves the class usable only through its static field.
     */
    private LayoutIdMap() {}
  }

  /**
   * Backs convertBrIdToString with a table indexed 0 to 11. Like LayoutIdMap, it is a static
   * nested class whose static block runs on first access.
   */
  public static class LayoutIdLookup {
    // Encoded binding names, decoded once and keyed by their index.
    public static final SparseArray<String> NAMES_BY_ID = new SparseArray<>(12);

    static {
      // Entries are decoded the first time convertBrIdToString reads NAMES_BY_ID. The capacity of
      // 12 matches the twelve ids put here.
      NAMES_BY_ID.put(0, NativeStringDecoder.decodeString(new byte[]{}, 241));
      // Ids 1, 8, 9, 10 and 11 use StringDecoder.decode, and the other ids use
      // NativeStringDecoder.decodeString. Changing the decoder for an id changes the string it
      // maps to.
      NAMES_BY_ID.put(1, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 12));
      NAMES_BY_ID.put(2, NativeStringDecoder.decodeString(new byte[]{}, 168));
      NAMES_BY_ID.put(3, NativeStringDecoder.decodeString(new byte[]{}, 222));
      NAMES_BY_ID.put(4, NativeStringDecoder.decodeString(new byte[]{}, 116));
      NAMES_BY_ID.put(5, NativeStringDecoder.decodeString(new byte[]{}, 250));
      NAMES_BY_ID.put(6, NativeStringDecoder.decodeString(new byte[]{}, 62));
      NAMES_BY_ID.put(7, NativeStringDecoder.decodeString(new byte[]{}, 105));
      NAMES_BY_ID.put(8, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 68));
      NAMES_BY_ID.put(9, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 229));
      NAMES_BY_ID.put(10, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 3));
      NAMES_BY_ID.put(11, app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 117));
    }

    /**
     * The private constructor keeps the table reachable only through NAMES_BY_ID.
     */
    private LayoutIdLookup() {}
  }
}
