package app.binding.layout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.FooterBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ToolbarBinding;

public class LayoutBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_KIND_1 = 1;

    private static final int LAYOUT_KIND_2 = 2;

    private static final int LAYOUT_KIND_3 = 3;

    private static final int LAYOUT_KIND_4 = 4;

    private static final SparseIntArray layoutKinds = new SparseIntArray(4);

    static {
        layoutKinds.put(com.android.rich.mean.battery.R.layout.ter, LAYOUT_KIND_1);
        layoutKinds.put(com.android.rich.mean.battery.R.layout.p93, LAYOUT_KIND_2);
        layoutKinds.put(com.android.rich.mean.battery.R.layout.wp6, LAYOUT_KIND_3);
        layoutKinds.put(com.android.rich.mean.battery.R.layout.rks, LAYOUT_KIND_4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.common.databinding.mappers.activity.ActivityBinderMapper());
        result.add(new app.common.databinding.mappers.binding.BindingMapper());
        result.add(new app.ui.core.common.binding.DataMapperThree());
        result.add(new app.core.mapper.AdError2());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int kindFlag = layoutKinds.get(layoutId);
        if (kindFlag > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 210));
            }
            switch (kindFlag) {
                case LAYOUT_KIND_1: {
                    if (!app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 154).equals(tag)) {
                        throw new IllegalArgumentException(app.util.text.builder.TextBuilder.decodeMessage(new byte[]{}, 26, new StringBuilder(), tag));
                    }
                    return new SettingsBinding(bindingComponent, view);
                }
                case LAYOUT_KIND_2: {
                    if (!com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 112).equals(tag)) {
                        throw new IllegalArgumentException(app.util.text.builder.TextBuilder.decodeMessage(new byte[]{}, 32, new StringBuilder(), tag));
                    }
                    return new ToolbarBinding(bindingComponent, view);
                }
                case LAYOUT_KIND_3: {
                    if (!app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 50).equals(tag)) {
                        throw new IllegalArgumentException(app.util.text.builder.TextBuilder.decodeMessage(new byte[]{}, 184, new StringBuilder(), tag));
                    }
                    return new HeaderBinding(bindingComponent, view);
                }
                case LAYOUT_KIND_4: {
                    if (!app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 249).equals(tag)) {
                        throw new IllegalArgumentException(app.util.text.builder.TextBuilder.decodeMessageAlt(new byte[]{}, 147, new StringBuilder(), tag));
                    }
                    return new FooterBinding(bindingComponent, view);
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
        Integer tmpVal = LayoutIds.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int kindFlag = layoutKinds.get(layoutId);
        if (kindFlag > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 135));
            }
        }
        return null;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(4);

        static {
            idsByName.put(com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 116), com.android.rich.mean.battery.R.layout.ter);
            idsByName.put(com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 187), com.android.rich.mean.battery.R.layout.p93);
            idsByName.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 20), com.android.rich.mean.battery.R.layout.wp6);
            idsByName.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 233), com.android.rich.mean.battery.R.layout.rks);
        }

        private LayoutIds() { }
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<String>(2);

        static {
            names.put(0, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 98));
            names.put(1, com.y.nativecodec.NativeStringDecoder.decodeString(new byte[]{}, 201));
        }

        private BrIdNames() { }
    }
}
