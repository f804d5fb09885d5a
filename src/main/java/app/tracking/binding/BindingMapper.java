/*
 * Data binding mapper whose own tables hold no layouts, so it mostly hands binding work to the
 * dependency mappers it lists. With viewTagIds empty, both getDataBinder overloads return null
 * before their throw, and getLayoutId gives 0 for every tag. Binding-resource ids 0 through 5 map
 * to names through BrIdNames.
 */
package app.tracking.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.core.framework.main.ActivityBinderMapper;
import app.base.core.framework.navigation.NavigationBinderMapper;
import app.ui.core.common.binding.DataMapperThree;
import app.common.binding.CommonBinderMapper;
import app.components.views.battery.BatteryBinderMapper;
import app.components.views.layout.ComponentBinderMapper;
import app.components.views.panel.PanelBinderMapper;
import app.databinding.AppDataBinderMapper;
import ads.util.text.codec.strings.StringCodec;
import app.tracking.base.BaseBinderMapper;
import app.tracking.core.LayoutBinderMapper;
import app.tracking.extra.ExtraBinderMapper;
import app.binding.AppBinderMapper;

public class BindingMapper extends DataBinderMapper {

    /**
     * Nothing is put here, so every lookup returns the default 0.
     */
    private static final SparseIntArray viewTagIds = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 13 matches the thirteen mappers added below.
        List<DataBinderMapper> dependencies = new ArrayList<>(13);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new CommonBinderMapper());
        dependencies.add(new ActivityBinderMapper());
        dependencies.add(new NavigationBinderMapper());
        dependencies.add(new DataMapperThree());
        dependencies.add(new AppDataBinderMapper());
        dependencies.add(new BaseBinderMapper());
        dependencies.add(new LayoutBinderMapper());
        dependencies.add(new AppBinderMapper());
        dependencies.add(new ExtraBinderMapper());
        dependencies.add(new ComponentBinderMapper());
        dependencies.add(new PanelBinderMapper());
        dependencies.add(new BatteryBinderMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for ids outside 0 to 5.
        return BrIdNames.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Zero means the layout is not registered here.
        if (viewTagIds.get(layoutId) <= 0) {
            return null;
        }
        // Reaching the throw needs both a registered layout and an untagged view.
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 138));
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }

        // The map is empty, so this is always null and the method returns 0.
        tmpVal = LayoutIds.layoutIds.get(tag);

        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checks short-circuit left to right, so views[0] is read only once the array is known to
        // be non-empty.
        if (views == null || views.length == 0 || viewTagIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 88));
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        /**
         * Capacity 6 matches the six entries put in the static block.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(6);

        static {
            brNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 41));
            brNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 140));
            brNames.put(2, NativeStringDecoder.decodeString(new byte[]{}, 236));
            brNames.put(3, StringCodec.decode(new byte[]{}, 155));
            brNames.put(4, StringCodec.decode(new byte[]{}, 211));
            brNames.put(5, StringCodec.decode(new byte[]{}, 52));
        }

        private BrIdNames() {
        }
    }
}
