package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;
import app.ui.binding4.ComponentViewBinder;
import app.databinding.lists.ListsBinderMapper;
import app.databinding.screens.ScreensBinderMapper;
import app.features.catalog.details.CatalogDetailsBinderMapper;

/**
 * Maps layout ids to their view binders.
 */
public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_25 = 25;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101) ;

  private final ViewDataBinding bindComponentView(DataBindingComponent component,
      View view, int internalId, Object object) {
    switch (internalId) {
      case  101: {
        if (!StringDecoder.decode(new byte[]{},245).equals(object)) {
          StringBuilder builder = new StringBuilder();
          String message = TextDecoder.buildMessage(new byte[]{},190,builder,object);
          throw new IllegalArgumentException(message);
        }
        return new ComponentViewBinder(component, view);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.binding.CoreBinderMapper());
    result.add(new app.sdk.ui.binding.main.SdkMainBinderMapper());
    result.add(new app.sdk.ui.binding.extra.SdkExtraBinderMapper());
    result.add(new app.sdk.ui.binding.common.SdkCommonBinderMapper());
    result.add(new app.widgets.views.binding.WidgetsBinderMapper());
    result.add(new app.databinding.base.BaseBinderMapper());
    result.add(new ScreensBinderMapper());
    result.add(new app.databinding.shared.SharedBinderMapper());
    result.add(new app.databinding.dialogs.DialogsBinderMapper());
    result.add(new ListsBinderMapper());
    result.add(new app.databinding.settings.SettingsBinderMapper());
    result.add(new app.features.catalog.main.CatalogMainBinderMapper());
    result.add(new app.features.catalog.archive.CatalogArchiveBinderMapper());
    result.add(new CatalogDetailsBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = LayoutIdLookup.NAMES_BY_ID.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Invalid View array
    if(views == null || views.length == 0) {
      return null;
    }

    // Invalid layout resource
    int currentLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(currentLayoutId <= 0) {
      return null;
    }

    // No valid view set, first should fulfill that requirement!
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{},177));
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Invalid layout resource
    int currentLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(currentLayoutId <= 0) {
      return null;
    }

    // No valid tag, nothing can be resolved, data binder is not set on view.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{},119));
    }

    // Resolve layout and corresponding view binder container, 50 layouts per range
    switch((currentLayoutId - 1) / 50) {
      case 0: {
        return createBindingFromFirstRange(bindingComponent, view, currentLayoutId, tag);
      }
      case 1: {
        return createBindingFromSecondRange(bindingComponent, view, currentLayoutId, tag);
      }
      case 2: {
        return bindComponentView(bindingComponent, view, currentLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(101);
  }
}
