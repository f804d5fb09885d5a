/*
 * Data-binding mapper for this module that builds no bindings itself: collectDependencies lists
 * the library mapper and LayoutBinderMapper, and its own tables are almost empty. Both
 * getDataBinder overloads only check that a layout needing a tag gets a tagged view, then return
 * null; getLayoutId looks the tag up in LayoutIds and convertBrIdToString looks the id up in
 * BrNames.
 */
package databinding;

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

import app.core.LayoutBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {

  public AppDataBinderMapper() {}

  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }
  @Override
  public String convertBrIdToString(int id) {
    return BrNames.names.get(id);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the table empty no layout requires a
    // tag and this check never throws.
    if(viewTagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
        return null;
    }
    // Only the first view's tag is checked.
    if (viewTagRequirements.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }
  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
        // Id 0 maps to "_all"; any other id yields null.
        names.put(0, "_all");
    }
  }
  // Layout ids whose root view must carry a binding tag
  public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
