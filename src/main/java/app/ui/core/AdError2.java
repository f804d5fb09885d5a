/*
 * Maps five layout resources to their generated data-binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a local index 1–5 through layoutIdsByResId, then
 * checks that the root view's tag equals the string registered for that layout in LayoutIdLookup
 * before building the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString looks up variable names in BrIdNames. Ids that are not registered give null
 * or 0.
 */
package app.ui.core;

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

import app.ui.databinding.Layout1Binding;
import app.ui.databinding.Layout2Binding;
import app.ui.databinding.Layout3Binding;
import app.ui.databinding.Layout4Binding;
import app.ui.databinding.Layout5Binding;

public class AdError2 extends DataBinderMapper {
  /**
   * Each index is positive because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  // Maps layout resource ids to the internal binding indices used below.
  private static final SparseIntArray layoutIdsByResId = new SparseIntArray(5);

  static {
    layoutIdsByResId.put(R.layout.bvl, LAYOUT_ID_1);
    layoutIdsByResId.put(R.layout.e0b, LAYOUT_ID_2);
    layoutIdsByResId.put(R.layout.oki, LAYOUT_ID_3);
    layoutIdsByResId.put(R.layout.c7o, LAYOUT_ID_4);
    layoutIdsByResId.put(R.layout.gv_, LAYOUT_ID_5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base-adapters mapper is listed as a dependency of this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    return BrIdNames.brNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout outside the five, this gives 0, the branch is skipped, and the method returns
    // null.
    final int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry a tag, so a view without one throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 236));
      }
      // The view's tag must name the layout the binding was generated for.
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          // The expected tag is built with the same call and arguments as the LayoutIdLookup key
          // for R.layout.bvl. This keeps getLayoutId and this check in step. A view with any other
          // tag throws IllegalArgumentException with the tag in the message.
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 202).equals(tag)) {
            return new Layout1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.decodeMessage(new byte[]{}, 50, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_2: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 221).equals(tag)) {
            return new Layout2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.decodeTypeMessage(new byte[]{}, 248, new StringBuilder(), tag));
        }
        // Same check as the other cases, with the key that LayoutIdLookup maps to R.layout.oki.
        case  LAYOUT_ID_3: {
          if (StringDecryptor.decodeString(new byte[]{}, 146).equals(tag)) {
            return new Layout3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.decodeMessage(new byte[]{}, 111, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_4: {
          if (StringDecryptor.decodeString(new byte[]{}, 44).equals(tag)) {
            return new Layout4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.decodeMessage(new byte[]{}, 227, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_5: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 184).equals(tag)) {
            return new Layout5Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.core.text.codec.TextDecoder.TextBuilder.decodeMessage(new byte[]{}, 214, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the resource id is not one of the five layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled like an unknown tag, returning 0 rather than calling the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // An unknown tag gives null from the map, and this is turned into 0. A registered tag gives
    // its layout resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, and otherwise the method falls
      // through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 123));
      }
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Each key must match the tag tested in the getDataBinder case for the same layout, so a
     * change to one needs the same change to the other.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);

    static {
      layoutIds.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 202), R.layout.bvl);
      layoutIds.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 221), R.layout.e0b);
      layoutIds.put(StringDecryptor.decodeString(new byte[]{}, 146), R.layout.oki);
      layoutIds.put(StringDecryptor.decodeString(new byte[]{}, 44), R.layout.c7o);
      layoutIds.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 184), R.layout.gv_);
    }

    private LayoutIdLookup() {}
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, StringDecryptor.decodeString(new byte[]{}, 149));
    }

    private BrIdNames() {}
  }
}
