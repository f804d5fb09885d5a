/*
 * Builds bindings for two layouts of this module. A layout resource id is turned into local index
 * 1 or 2 through layoutIndexes. The root view's tag is then compared with the expected
 * "layout/..._0" string, and on a match the binding class for that index is constructed.
 * LayoutIdMap gives the reverse lookup from tag to layout id, so it must stay in step with both
 * layoutIndexes and the tag strings in getDataBinder. Unlisted layouts, and every call with a view
 * array, get null back, and the framework then turns to the mappers from collectDependencies.
 */
package app.battery.binding.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;

import app.databinding.base.BaseBinderMapper;
import app.tab.ChargeBinderMapper;
import app.battery.binding.mine.item.BatMineAdapterItemBinding;
import app.battery.binding.mine.item.BatteryTabMineFragmentBinding;
import app.databinding.tool.ToolBinderMapper;
import app.ui.base3.BaseDataBinderMapper;
import o0OoO0oo.oOO0OO0o.binding.BindingMapper;
import app.util.text.builder.TextBuilder;
import app.widget.ChartBinderMapper;
import work.base.StatsBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

  static {
    // Index 1 selects BatMineAdapterItemBinding and index 2 selects BatteryTabMineFragmentBinding
    // in the switch below. A layout missing from this table reads back as 0 and is not handled
    // here.
    layoutIndexes.put(R.layout.dn, 1);
    layoutIndexes.put(R.layout.xig, 2);
  }

  public MineBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers are added; this set adds ChargeBinderMapper, StatsBinderMapper and
    // ChartBinderMapper to those listed by BatteryBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new DataBinderMapperImpl());
    result.add(new ToolBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new ChargeBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new BindingMapper());
    result.add(new StatsBinderMapper());
    result.add(new ChartBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout listed in the table needs a tagged root, so an untagged view fails here rather
      // than producing null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The comparison is exact. For example, a root tagged
          // "layout/battery_tab_mine_fragment_0" passed with R.layout.dn reaches case 1 and throws
          // IllegalArgumentException quoting that tag.
          if ("layout/bat_mine_v_adapter_item_0".equals(tag)) {
            return new BatMineAdapterItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.concat("The tag for bat_mine_v_adapter_item is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/battery_tab_mine_fragment_0".equals(tag)) {
            return new BatteryTabMineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.concat("The tag for battery_tab_mine_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For a listed layout this only checks that the first view carries a tag. No case constructs a
    // binding, so the method still returns null.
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

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      // These keys are the strings getDataBinder compares against. For example,
      // getLayoutId("layout/bat_mine_v_adapter_item_0") returns R.layout.dn, which layoutIndexes
      // turns into 1.
      layoutIds.put("layout/bat_mine_v_adapter_item_0", R.layout.dn);
      layoutIds.put("layout/battery_tab_mine_fragment_0", R.layout.xig);
    }
  }
}
