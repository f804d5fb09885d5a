/*
 * Data binding mapper that handles no layouts of its own. Its tables are empty, so getDataBinder
 * and getLayoutId never find a match. It answers only the two binding id names and lists its
 * dependency mappers for the runtime.
 */
package app.databinding.mapper3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.kit.layout.KitLayoutBinderMapper;
import app.core.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Never filled, so get always returns 0 and the tag checks below never throw.
   */
  public static final SparseIntArray TAGGED_LAYOUTS = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);
    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new KitLayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final ViewDataBinding obj = null;
    int localizedLayoutId = TAGGED_LAYOUTS.get(layoutId);
    // With the empty table this condition is always false, and the method returns null for every
    // layout.
    if((localizedLayoutId > 0) && (view.getTag() == null)) {
        throw new RuntimeException("view must have a tag");
    }
    return obj;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    final ViewDataBinding obj = null;
    // Null or empty arrays return null before view[0] is read.
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = TAGGED_LAYOUTS.get(layoutId);
    if((localizedLayoutId > 0) && (view[0].getTag() == null)) {
        throw new RuntimeException("view must have a tag");
    }
    return obj;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every non-null tag also gives 0.
    Integer tmpVal = LayoutIds.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; ids 0 gives "_all" and 1 gives an empty string, and any other
    // id gives null.
    String tmpVal = BrIds.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

}
