/*
 * A data-binding mapper that the androidx binding runtime consults to turn layouts, views and BR
 * ids into bindings. Lookups go through three static tables: BINDING_IDS maps a layout id to a
 * mapper index, LayoutIds maps a tag to a layout id, and BrIds maps a BR id to a name. Layouts
 * absent from BINDING_IDS yield null from both getDataBinder overloads.
 */
package app.ui.core.common.binding;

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

import app.common.text.codec.strings.StringDecoder;

public class DataMapperThree extends DataBinderMapper {
    private static final SparseIntArray BINDING_IDS;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        BINDING_IDS = sparseIntArray;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so only positive indexes reach
        // the tag check. A mapped layout whose view has no tag throws, and every other case
        // returns null.
        int mapperIndex = BINDING_IDS.get(layoutId);
        if (mapperIndex > 0) {
            Object bindingTag = view.getTag();
            if (bindingTag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 227));
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        int mapperIndex;
        // Returns null for a null or empty array, an unmapped layout or a tagged first view. Only
        // an untagged first view of a mapped layout throws.
        if (views == null || views.length == 0 || (mapperIndex = BINDING_IDS.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 110));
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Yields null for a BR id that has no entry.
        return BrIds.BR_NAMES.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or a tag missing from LAYOUT_IDS, maps to 0, which is never a valid resource
        // id.
        if (tag == null || (layoutId = LayoutIds.LAYOUT_IDS.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIds {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static {
            BR_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 248));
        }

        private BrIds() {
        }
    }
}
