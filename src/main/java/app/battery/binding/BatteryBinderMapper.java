/*
 * Resolves no bound layouts of its own: the layout index table and the tag map are both empty, so
 * each lookup ends in a null binder or a zero layout id. Real bindings come from the five mappers
 * returned by collectDependencies, which the data binding framework consults alongside this one.
 * The only binding-variable name it reports is "_all" at id 0.
 */
package app.battery.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.BaseBinderMapper;
import app.databinding.tool.ToolBinderMapper;
import app.ui.base3.BaseDataBinderMapper;
import o0OoO0oo.oOO0OO0o.binding.BindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatteryBinderMapper extends DataBinderMapper {
  // This module declares no bound layouts, so the map stays empty.
  public static final SparseIntArray layoutIndexes = new SparseIntArray(0);

  public BatteryBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of new mapper instances on every call; the capacity of 5 matches the
    // number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new ToolBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key in BrIdNames.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and with the table empty the tag check is
    // skipped and null is returned.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returning early keeps view[0] from being read on an empty or null array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  /**
   * Left empty, so getLayoutId returns 0 for every tag.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
