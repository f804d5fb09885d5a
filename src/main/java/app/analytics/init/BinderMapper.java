package app.analytics.init;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BinderMapper extends DataBinderMapper {

    private static final SparseIntArray layoutFlags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.databinding.mappers.activity.ActivityBinderMapper());
        result.add(new app.common.databinding.mappers.binding.BindingMapper());
        result.add(new app.ui.core.common.binding.DataMapperThree());
        result.add(new app.core.binding.BindingMapper());
        result.add(new app.core.mapper.AdError2());
        result.add(new app.core.battery.BatteryFragment());
        result.add(new app.binding.module.generated.PageNavigator());
        result.add(new app.binding.module.ui.BindingMapper());
        result.add(new app.binding.layout.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int kindFlag = layoutFlags.get(layoutId);
        if (kindFlag > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 208));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int kindFlag = layoutFlags.get(layoutId);
        if (kindFlag > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 45));
            }
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

        private LayoutIdMap() { }
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<String>(6);

        static {
            names.put(0, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 11));
            names.put(1, com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 20));
            names.put(2, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 252));
            names.put(3, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 210));
            names.put(4, com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 174));
            names.put(5, com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 75));
        }

        private BrIdNames() { }
    }
}
