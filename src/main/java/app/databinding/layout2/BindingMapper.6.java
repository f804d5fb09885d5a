package app.databinding.layout2;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import com.y.nativecodec.NativeStringDecoder;

public class BindingMapper extends DataBinderMapper {
  private static final int BINDING_VERSION = 1;

  public static class LayoutIdMap {

    private LayoutIdMap() {}
  }

  public static class LayoutIdLookup {
    // Encoded binding names, decoded once and keyed by their index.
    public static final SparseArray<String> NAMES_BY_ID = new SparseArray<>(12);

    static {
      NAMES_BY_ID.put(0, NativeStringDecoder.decodeString(new byte[]{}, 241));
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

    private LayoutIdLookup() {}
  }
}
