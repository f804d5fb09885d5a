package app.databinding.layout2;

import androidx.databinding.DataBinderMapper;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import java.util.HashMap;
import app.common.text.codec.strings.StringDecoder;

public class BindingMapper extends DataBinderMapper {

  private static final int BINDING_VERSION = 1;

  public static class LayoutIdMap {
    // Lookup table from decoded keys to layout resource ids
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(101);

    static {
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},126), R.layout.c6f);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},252), R.layout.ob5);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},63), R.layout.q27);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},147), R.layout.yph);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},40), R.layout.g4h);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},100), R.layout.pqf);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},161), R.layout.w69);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},0), R.layout.prc);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},116), R.layout.th7);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},43), R.layout.pff);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},8), R.layout.qiu);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},252), R.layout.aob);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},226), R.layout.eo3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},33), R.layout.c5v);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},246), R.layout.bpo);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},132), R.layout.nml);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},172), R.layout.uvu);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},142), R.layout.aa3);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},23), R.layout.yl);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},35), R.layout.uuo);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},14), R.layout.x4w);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},81), R.layout.h3m);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},97), R.layout.bn6);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},136), R.layout.v8);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},3), R.layout.kz7);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},126), R.layout.y78);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},98), R.layout.oww);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},212), R.layout.yia);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},33), R.layout.pdr);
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
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},243), R.layout.dnm);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},37), R.layout.i7x);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},86), R.layout.r9e);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},20), R.layout.klm);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},230), R.layout.zol);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},167), R.layout.kua);
      layoutIds.put(StringDecoder.decodeString(new byte[] {},107), R.layout.x2c);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},120), R.layout.wzc);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {},4), R.layout.the);
    }
  }
}
