/*
 * Routes Android data binding inflation for two layouts, R.layout.tbp and R.layout.irk, to their
 * binding classes, and lists eight other mappers this one depends on. layoutIds turns a layout
 * resource id into a local case number, and the root view's tag then selects and validates the
 * binding class. LayoutIdMap gives the reverse lookup from tag string to layout id, and BrIdMap
 * names the binding variable ids. All lookup tables are filled in static initializers, so they are
 * ready before any method runs.
 */
package app.battery.usage.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.battery.usage.adapter.databinding.HomeAdapterBindingImpl;
import app.battery.usage.adapter.databinding.HomeFragmentBindingImpl;
import app.battery.receiver.ChartDataBinderMapper;
import app.databinding.base.BaseBinderMapper;
import app.databinding.core.CoreBinderMapper;
import app.databinding.extra.ExtraBinderMapper;
import app.databinding.tool.ToolBinderMapper;
import app.ui.base3.BaseDataBinderMapper;
import o0OoO0oo.oOO0OO0o.binding.BindingMapper;
import app.core.text.codec.TextDecoder;

public class BatDataBinderMapper extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new ToolBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new ExtraBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new ChartDataBinderMapper());
    result.add(new BindingMapper());
    return result;
  }

  /**
   * Maps layout resource ids to local cases 1 and 2. SparseIntArray.get returns 0 for an absent
   * key, so 0 means this mapper does not handle the layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.tbp, 1);
    layoutIds.put(R.layout.irk, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    // Example: passing R.layout.irk yields 2, which then requires the tag
    // "layout/bat_home_ui_home_fragment_0". Any unlisted layout yields 0, and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = root.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/bat_home_ui_home_adapter_0".equals(tag)) {
            return new HomeAdapterBindingImpl(component, root);
          }
          // A known layout with the wrong tag throws instead of falling through to null.
          throw new IllegalArgumentException(TextDecoder.TextBuilder.concat("The tag for bat_home_ui_home_adapter is invalid. Received: ",tag));
        }
        case  2: {
          if ("layout/bat_home_ui_home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, root);
          }
          throw new IllegalArgumentException(TextDecoder.TextBuilder.concat("The tag for bat_home_ui_home_fragment is invalid. Received: ",tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, so SparseArray.get returns null for any other id.
    String tmpVal = BrIdMap.idNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots,
      int layoutId) {
    // For multi-root layouts only the first root's tag is checked. A null or empty array returns
    // null, a known layout with an untagged first root throws, and every other path returns null.
    if(roots == null || roots.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = roots[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutsByName;

    static {
      layoutsByName = new HashMap<String, Integer>(2);
      layoutsByName.put("layout/bat_home_ui_home_adapter_0",  R.layout.tbp);
      layoutsByName.put("layout/bat_home_ui_home_fragment_0",  R.layout.irk);
    }
  }

  public static class BrIdMap {

    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
      idNames.put(0, "_all");
    }
  }
}
