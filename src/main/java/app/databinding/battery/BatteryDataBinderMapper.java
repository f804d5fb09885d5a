/*
 * Data binding mapper that resolves one tagged layout to its binding class and reports layout ids
 * and binding id names to the data binding runtime. getDataBinder looks the layout id up in
 * TAGGED_LAYOUTS, requires the root view's tag to match an expected string, and only then builds a
 * BatteryViewBinding. getLayoutId and convertBrIdToString only read the static tables built in the
 * nested classes. collectDependencies lists the other mappers the runtime loads alongside this
 * one.
 */
package app.databinding.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.binding.CommonBinderMapper;
import app.ui.kit.layout.KitLayoutBinderMapper;
import app.ui.kit.view.KitViewBinderMapper;

public class BatteryDataBinderMapper extends DataBinderMapper {
  /**
   * Maps the R layout id to a local case number for the switch in getDataBinder;
   * SparseIntArray.get returns 0 for any id not put here, which means "not handled".
   */
  public static final SparseIntArray TAGGED_LAYOUTS = new SparseIntArray(1);

  static {
    TAGGED_LAYOUTS.put(R.layout.xru, 1);
  }

  public static class BatteryLayoutIds {
    /**
     * Tag string to layout id, read by getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(1);
    static {
      LAYOUT_ID_MAP.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 26), R.layout.xru);
    }
  }

  public static class BatteryBrIds {
    /**
     * Binding ids 0 to 5 and their names, read by convertBrIdToString.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);
    static {
      BR_ID_NAMES.put(0, app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 110));
      BR_ID_NAMES.put(1, app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 160));
      BR_ID_NAMES.put(2, NativeStringDecoder.decodeString(new byte[] {}, 243));
      BR_ID_NAMES.put(3, NativeStringDecoder.decodeString(new byte[] {}, 22));
      BR_ID_NAMES.put(4, app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 55));
      BR_ID_NAMES.put(5, app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 55));
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.databinding.tool.ToolBinderMapper());
    result.add(new app.databinding.base.BaseBinderMapper());
    result.add(new app.battery.base.BatteryBaseBinderMapper());
    result.add(new app.components.views.battery.BatteryBinderMapper());
    result.add(new app.core.LayoutBinderMapper());
    result.add(new CommonBinderMapper());
    result.add(new KitViewBinderMapper());
    result.add(new KitLayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final ViewDataBinding obj = null;
    // For example, R.layout.xru gives 1 and enters the switch; any other layout gives 0 and falls
    // through to return null.
    int localizedLayoutId = TAGGED_LAYOUTS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag() ;
      // Without a tag, the view cannot be checked against the expected layout variant, so binding
      // stops here.
      if(tag == null) {
        throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[] {}, 237));
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the decoded string, so a tag of any object type is compared
          // without a cast.
          if(NativeStringDecoder.decodeString(new byte[] {}, 42)  .equals(tag)) {
            return new app.battery.module.databinding.BatteryViewBinding(component, view);
          }
          // A tag that does not match puts the tag into the exception message.
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildMessage(new byte[] {}, 116, new StringBuilder(), tag));
        }
      }
    }
    return obj;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    final ViewDataBinding obj = null;
    // Returning early avoids reading view[0] from a null or empty array.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = TAGGED_LAYOUTS.get(layoutId);
    // Only the first view's tag is checked, and no case here builds a binding from several views,
    // so the result is null.
    if((localizedLayoutId > 0) && (view[0].getTag() == null)) {
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[] {}, 210));
    }
    return obj;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = BatteryLayoutIds.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 have no entry and give null.
    final String tmpVal = BatteryBrIds.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

}
