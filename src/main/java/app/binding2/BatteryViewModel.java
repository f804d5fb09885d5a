/*
 * Maps data-binding layouts by handing the real lookups to the two mappers returned from
 * collectDependencies. Its own tables hold almost nothing: bindingSizes is empty, LayoutIds is
 * empty, and BrStrings has a single name at id 0. As a result, both getDataBinder overloads return
 * null and getLayoutId returns 0 for every tag.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.y.nativecodec.StringDecryptor;

import app.binding.core.LayoutBinderMapper;
import app.common.text.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatteryViewModel extends DataBinderMapper {
    private static final SparseIntArray bindingSizes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the two mappers this one depends on, in the order they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id other than 0 yields null.
        return BrStrings.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so with the empty bindingSizes this
        // check never passes and the method falls through to null.
        if (bindingSizes.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecryptor.decodeString(new byte[]{}, 192));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag not found in LayoutIds both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks run first, so views[0] is read only when the array has an
        // element.
        if (views != null && views.length != 0 && bindingSizes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 97));
        }
        return null;
    }

    public static class BrStrings {
        public static final SparseArray<String> names = new SparseArray<>(1);

        private BrStrings() {
        }

        static {
            // Filled once, when BrStrings is first loaded.
            names.put(0, StringDecryptor.decodeString(new byte[]{}, 47));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);

        private LayoutIds() {
        }
    }
}
