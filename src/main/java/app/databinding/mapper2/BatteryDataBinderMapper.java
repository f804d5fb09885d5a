/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource id is first
 * turned into a small index through LAYOUT_CODES, and getDataBinder then checks the root view's
 * tag against the tag expected for that index before building the matching binding class.
 * getLayoutId works in the reverse direction, from a tag string to a layout id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads variable names from BrIdMap.
 * collectDependencies gives the framework the other mappers to consult for layouts not listed
 * here. Every table is filled in a static initializer, so it is complete before any method can
 * read it.
 */
package app.databinding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.root.LayoutBinderMapper;
import app.databinding.battery.BatteryFragment;
import app.databinding.mapper2.binding.BindingEight;
import app.databinding.mapper2.binding.BindingEleven;
import app.databinding.mapper2.binding.BindingFifteen;
import app.databinding.mapper2.binding.BindingFive;
import app.databinding.mapper2.binding.BindingFour;
import app.databinding.mapper2.binding.BindingFourteen;
import app.databinding.mapper2.binding.BindingNine;
import app.databinding.mapper2.binding.BindingNineteen;
import app.databinding.mapper2.binding.BindingOne;
import app.databinding.mapper2.binding.BindingOneEighteen;
import app.databinding.mapper2.binding.BindingSeven;
import app.databinding.mapper2.binding.BindingSeventeen;
import app.databinding.mapper2.binding.BindingSix;
import app.databinding.mapper2.binding.BindingSixteen;
import app.databinding.mapper2.binding.BindingTen;
import app.databinding.mapper2.binding.BindingThirteen;
import app.databinding.mapper2.binding.BindingThree;
import app.databinding.mapper2.binding.BindingTwelve;
import app.databinding.mapper2.binding.BindingTwo;

/**
 * Layouts unknown to this mapper produce null or 0 rather than an exception, so the framework can
 * fall back to the mappers returned by collectDependencies.
 */
public class BatteryDataBinderMapper extends DataBinderMapper {
  /**
   * These are the switch labels used by getDataBinder. Each value must equal the number stored for
   * its layout in the static block below, because the switch matches on what LAYOUT_CODES returns.
   * Renumbering one side without the other would send a layout to the wrong binding class.
   */
  private static final int LAYOUT_WZD = 1;

  private static final int LAYOUT_KFD = 2;

  private static final int LAYOUT_AQD = 3;

  private static final int LAYOUT_P0O = 4;

  private static final int LAYOUT_ABQ = 5;

  private static final int LAYOUT_O3Z = 6;

  private static final int LAYOUT_X64 = 7;

  private static final int LAYOUT_F8W = 8;

  private static final int LAYOUT_BN7 = 9;

  private static final int LAYOUT_D40 = 10;

  private static final int LAYOUT_ZTL = 11;

  private static final int LAYOUT_M2J = 12;

  private static final int LAYOUT_T6N = 13;

  private static final int LAYOUT_D8_ = 14;

  private static final int LAYOUT_MMC = 15;

  private static final int LAYOUT_SO4 = 16;

  private static final int LAYOUT_B6T = 17;

  private static final int LAYOUT_BF5 = 18;

  private static final int LAYOUT_PHJ = 19;

  private static final int LAYOUT_ACTIVITYITEMPAGER = 20;

  private static final int LAYOUT_ACTIVITYPHOTOSWIPE = 21;

  // Maps layout resource ids to the internal indices used by getDataBinder.
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(19);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, which lets
    // getDataBinder treat 0 as "not handled here". For example, R.layout.phj maps to 19, and 19
    // selects case LAYOUT_PHJ.
    LAYOUT_CODES.put(R.layout.wzd, 1);
    LAYOUT_CODES.put(R.layout.kfd, 2);
    LAYOUT_CODES.put(R.layout.aqd, 3);
    LAYOUT_CODES.put(R.layout.p0o, 4);
    LAYOUT_CODES.put(R.layout.abq, 5);
    LAYOUT_CODES.put(R.layout.o3z, 6);
    LAYOUT_CODES.put(R.layout.x64, 7);
    LAYOUT_CODES.put(R.layout.f8w, 8);
    LAYOUT_CODES.put(R.layout.bn7, 9);
    LAYOUT_CODES.put(R.layout.d40, 10);
    LAYOUT_CODES.put(R.layout.ztl, 11);
    LAYOUT_CODES.put(R.layout.m2j, 12);
    LAYOUT_CODES.put(R.layout.t6n, 13);
    LAYOUT_CODES.put(R.layout.d8_, 14);
    LAYOUT_CODES.put(R.layout.mmc, 15);
    LAYOUT_CODES.put(R.layout.so4, 16);
    LAYOUT_CODES.put(R.layout.b6t, 17);
    LAYOUT_CODES.put(R.layout.bf5, 18);
    LAYOUT_CODES.put(R.layout.phj, 19);
    LAYOUT_CODES.put(R.layout.activity_item_pager, 20);
    LAYOUT_CODES.put(R.layout.activity_photo_swipe, 21);
  }

  /**
   * The framework merges this list with this mapper, so a binding for a layout missing from
   * LAYOUT_CODES is looked up in these mappers instead. The initial capacity only sizes the
   * ArrayList and does not limit how many entries it can hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.kit.view.activity.ActivityBinderMapper());
    result.add(new app.ui.kit.view.widget.BindingMapper());
    result.add(new app.ui.core.common.binding.DataMapperThree());
    result.add(new app.databinding.mapper.BindingMapper());
    result.add(new app.databinding.core.LayoutBinderMapper());
    result.add(new app.binding.AppBinderMapper());
    result.add(new app.databinding.attribution.BindingMapper());
    result.add(new BatteryFragment());
    result.add(new app.binding.layout.generated.LayoutBinderMapper());
    result.add(new app.binding.layout.extra.BindingMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 yields null
    // rather than throwing.
    return BrIdMap.BR_NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, skips the whole block and reaches the final return of
    // null.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to any binding, so this path fails at once
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decodeString(new byte[]{}, 136));
      }
      // Each view tag must match the layout the binding was generated for.
      switch(localizedLayoutId) {
        case  LAYOUT_WZD: {
          // The expected tag is produced by a decoder call and compared with equals. A mismatch
          // means the view did not come from the layout variant this binding expects. The
          // exception message is built from decoded text with the received tag appended.
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 108).equals(tag)) {
            return new BindingOne(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 128, new StringBuilder(), tag));
        }
        case  LAYOUT_KFD: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 254).equals(tag)) {
            return new BindingThree(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_AQD: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 96).equals(tag)) {
            return new BindingTwo(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 138, new StringBuilder(), tag));
        }
        case  LAYOUT_P0O: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 117).equals(tag)) {
            return new BindingFour(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 202, new StringBuilder(), tag));
        }
        case  LAYOUT_ABQ: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 20).equals(tag)) {
            return new BindingFive(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case  LAYOUT_O3Z: {
          // This case and several later ones take the expected tag from StringDecryptor instead of
          // StringDecoder. Each case uses its own decoder and argument, and the argument numbers
          // are not shared with the index.
          if (StringDecryptor.decodeString(new byte[]{}, 225).equals(tag)) {
            return new BindingSix(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 127, new StringBuilder(), tag));
        }
        case  LAYOUT_X64: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
            return new BindingSeven(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 117, new StringBuilder(), tag));
        }
        case  LAYOUT_F8W: {
          if (StringDecryptor.decodeString(new byte[]{}, 188).equals(tag)) {
            return new BindingEight(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 205, new StringBuilder(), tag));
        }
        case  LAYOUT_BN7: {
          if (StringDecryptor.decodeString(new byte[]{}, 142).equals(tag)) {
            return new BindingNine(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 140, new StringBuilder(), tag));
        }
        case  LAYOUT_D40: {
          if (StringDecryptor.decodeString(new byte[]{}, 32).equals(tag)) {
            return new BindingTen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 204, new StringBuilder(), tag));
        }
        case  LAYOUT_ZTL: {
          if (StringDecryptor.decodeString(new byte[]{}, 251).equals(tag)) {
            return new BindingEleven(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 142, new StringBuilder(), tag));
        }
        case  LAYOUT_M2J: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 44).equals(tag)) {
            return new BindingTwelve(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 170, new StringBuilder(), tag));
        }
        case  LAYOUT_T6N: {
          if (StringDecryptor.decodeString(new byte[]{}, 148).equals(tag)) {
            return new BindingThirteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_D8_: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 159).equals(tag)) {
            return new BindingFourteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 23, new StringBuilder(), tag));
        }
        case  LAYOUT_MMC: {
          if (StringDecryptor.decodeString(new byte[]{}, 65).equals(tag)) {
            return new BindingFifteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 97, new StringBuilder(), tag));
        }
        case  LAYOUT_SO4: {
          if (StringDecryptor.decodeString(new byte[]{}, 240).equals(tag)) {
            return new BindingSixteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 164, new StringBuilder(), tag));
        }
        case  LAYOUT_B6T: {
          if (StringDecryptor.decodeString(new byte[]{}, 107).equals(tag)) {
            return new BindingSeventeen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  LAYOUT_BF5: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 131).equals(tag)) {
            return new BindingOneEighteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatError(new byte[]{}, 158, new StringBuilder(), tag));
        }
        case  LAYOUT_PHJ: {
          if (StringDecryptor.decodeString(new byte[]{}, 35).equals(tag)) {
            return new BindingNineteen(component, view);
          }
          throw new IllegalArgumentException(app.util.format.message.MessageBuilder.formatMessage(new byte[]{}, 154, new StringBuilder(), tag));
        }
        // Example: R.layout.activity_item_pager maps to 20 in LAYOUT_CODES, which reaches this
        // case. A tag equal to "layout/activity_item_pager_0" builds the binding, and any other
        // tag throws with that tag included in the message.
        case  LAYOUT_ACTIVITYITEMPAGER: {
          if ("layout/activity_item_pager_0".equals(tag)) {
            return new com.app.feature.databinding.ActivityViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSWIPE: {
          if ("layout/activity_photo_swipe_0".equals(tag)) {
            return new app.core.feature.binding.BatteryViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_swipe is invalid. Received: " + tag);
        }
      }
    }
    // Returning null here tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag, so a caller cannot tell the
    // two cases apart.
    if(tag == null) {
      return 0;
    }
    // The lookup goes through InnerLayoutIdLookup.sKeys. The null check runs before unboxing, so a
    // missing key gives 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload is for layouts that have several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which avoids an index error.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same 0-for-absent rule as the single-view overload to reject layouts this mapper
    // does not own.
    if(LAYOUT_CODES.get(layoutId) <= 0) {
      return null;
    }
    // Only the first root's tag is checked. If it is null, the method throws, just as the
    // single-view path does.
    if(view[0].getTag() == null) {
      throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 109));
    }
    // Every path that does not throw ends here with null, so this overload never builds a binding
    // for any layout in the tables.
    return null;
  }

  /**
   * Holds the tag-to-layout-id direction used by getLayoutId. The two literal tags at the end
   * match the strings tested in getDataBinder, which keeps the two directions in agreement for
   * those layouts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);
    static {
      // Each entry pairs a decoded tag string with a layout resource id. HashMap.put keeps only
      // the last value when two keys decode to the same text.
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 120), R.layout.wzd);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 84), R.layout.kfd);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 189), R.layout.aqd);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 21), R.layout.p0o);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 109), R.layout.abq);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 95), R.layout.o3z);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 143), R.layout.x64);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 150), R.layout.f8w);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 87), R.layout.bn7);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 154), R.layout.d40);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 11), R.layout.ztl);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 150), R.layout.m2j);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 240), R.layout.t6n);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 1), R.layout.d8_);
      sKeys.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 235), R.layout.mmc);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 53), R.layout.so4);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 107), R.layout.b6t);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 12), R.layout.bf5);
      sKeys.put(StringDecryptor.decodeString(new byte[]{}, 35), R.layout.phj);
      // These keys are literals, so they can be checked directly against the equals tests in the
      // LAYOUT_ACTIVITYITEMPAGER and LAYOUT_ACTIVITYPHOTOSWIPE cases.
      sKeys.put("layout/activity_item_pager_0", R.layout.activity_item_pager);
      sKeys.put("layout/activity_photo_swipe_0", R.layout.activity_photo_swipe);
    }

    /**
     * The private constructor means the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Only ids 0 to 5 are filled.
   */
  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);

    static {
      // Each name is produced by a decoder call when the class initializes, so the decoders must
      // be usable before the first lookup.
      BR_NAMES.put(0, StringDecryptor.decodeString(new byte[]{}, 174));
      BR_NAMES.put(1, StringDecryptor.decodeString(new byte[]{}, 124));
      BR_NAMES.put(2, StringDecryptor.decodeString(new byte[]{}, 160));
      BR_NAMES.put(3, StringDecryptor.decodeString(new byte[]{}, 251));
      BR_NAMES.put(4, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 84));
      BR_NAMES.put(5, StringDecryptor.decodeString(new byte[]{}, 142));
    }

    /**
     * The private constructor means the class is used only through its static array.
     */
    private BrIdMap() {}
  }
}
