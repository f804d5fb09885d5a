/*
 * Acts as the app's top-level data-binding mapper: it maps no layouts itself and instead gives the
 * framework a fixed list of other mappers through collectDependencies. Its own lookup tables are
 * filled once in static initializers. LayoutIds.layoutIdMap and tagBrIds start empty, while
 * BrIds.brNames holds four entries. With those tables empty, getLayoutId answers 0 and both
 * getDataBinder overloads answer null, so the real binding work falls to the dependency mappers.
 */
package app.battery.databinding.mapper;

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

import app.databinding.base.BaseBinderMapper;
import app.battery.databinding.layout.BatteryLayoutBinderMapper;
import app.binding.AppBinderMapper;
import app.common.text.codec.strings.StringDecoder;
import app.core.LayoutBinderMapper;
import app.ui.module.binding.activity.ActivityBinderMapper;
import app.ui.module.binding.dialog.DialogBinderMapper;
import app.ui.module.binding.fragment.FragmentBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Keyed by layout id. SparseIntArray.get yields 0 for a missing key, so while this array has
     * no entries the tag checks in both getDataBinder overloads are false.
     */
    private static final SparseIntArray tagBrIds;

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Eight mappers are added below, and the list is built anew on every call, so each call
        // returns fresh mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList(10);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseBinderMapper());
        result.add(new ActivityBinderMapper());
        result.add(new DialogBinderMapper());
        result.add(new FragmentBinderMapper());
        result.add(new BatteryLayoutBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the four keys 0 to 3 put into
        // brNames.
        return BrIds.brNames.get(localId);
    }

    // No layouts are registered here; only a missing tag is reported.
    @Override
    public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View tagView, int layoutId) {
        if (tagBrIds.get(layoutId) > 0 && tagView.getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 37));
        } else {
            return null;
        }
    }

    @Override
    public  int getLayoutId(String tag) {
        // A null tag and a tag absent from layoutIdMap both give 0.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    @Override
    public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] tagViews, int layoutId) {
        // A null or empty array returns null before tagViews[0] is read, which would otherwise
        // throw.
        if (tagViews != null && tagViews.length != 0) {
            if (tagBrIds.get(layoutId) > 0 && tagViews[0].getTag() == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 226));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    static {
        tagBrIds = new SparseIntArray(0);
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap;

        private LayoutIds() {
        }

        static {
            layoutIdMap = new HashMap(0);
        }
    }

    public static class BrIds {
        public static final SparseArray<String> brNames;

        private BrIds() {
        }

        static {
            brNames = new SparseArray(4);
            brNames.put(0, StringDecoder.decodeString(new byte[]{}, 196));
            brNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 10));
            brNames.put(2, StringDecoder.decodeString(new byte[]{}, 97));
            brNames.put(3, NativeStringDecoder.decodeString(new byte[]{}, 107));
        }
    }
}
