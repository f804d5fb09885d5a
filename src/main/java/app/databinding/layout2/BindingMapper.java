package app.databinding.layout2;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.android.rich.mean.battery.R;

/**
 * Holds a fixed table from layout resource ids to the indices 1 through 101. The table is private
 * and written only in the static initializer below, so after class initialization it is only read.
 */
public class BindingMapper extends DataBinderMapper {
  /**
   * The LAYOUT constants are declared in no particular order, but their values cover 1 through 101
   * with no gap and no repeat. A new layout needs a value not already used, or two layouts would
   * share one index.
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
   * The capacity of 101 equals the number of entries put below, so filling the table never has to
   * enlarge it. Adding a layout means raising this capacity along with the new index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_101);

  // Maps each layout resource id to this mapper's internal layout index.
  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. A result
    // of 0 can therefore only mean the layout id is not in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6f, LAYOUT_1);
    // SparseIntArray keeps its keys sorted and finds them by binary search. These puts follow
    // index order, not resource id order, so each put may shift earlier entries. That cost is paid
    // once, when the class is initialized.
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
    // Each resource id must appear once. Calling put again with the same key replaces the earlier
    // value, so a repeated id would silently keep only the later index.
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
    // This constant's value, 82, fills the slot between LAYOUT_81 and LAYOUT_83, so the 1 through
    // 101 range stays unbroken.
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
    // LAYOUT_101 is both the last index and the table capacity. A 102nd layout needs a new
    // constant, a new put here, and a larger capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.the, LAYOUT_101);
  }
}
