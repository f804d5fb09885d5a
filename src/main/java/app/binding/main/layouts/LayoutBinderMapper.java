/*
 * Resolves Android data binding requests for eighteen layout resources. A layout resource id is
 * first translated through LAYOUT_ID_MAP into a local number from 1 to 18. That number selects
 * which binding class to construct for an inflated root view, after the view's tag is checked
 * against an expected decoded string. LayoutIdLookup runs the reverse direction, turning a tag
 * string into a layout resource id for getLayoutId, and BrIdLookup backs convertBrIdToString.
 * Layouts not listed here yield null, and collectDependencies names two further mappers for the
 * data binding framework to consult.
 */
package app.binding.main.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.list.Layout10Binding;
import app.ui.binding.list.Layout18Binding;
import app.ui.binding.list.Layout9Binding;
import app.ui.binding.list.Layout13Binding;
import app.ui.binding.list.Layout8Binding;
import app.ui.binding.list.Layout7Binding;
import app.ui.binding.list.Layout15Binding;
import app.ui.binding.list.Layout3Binding;
import app.ui.binding.list.Layout6Binding;
import app.ui.binding.list.Layout16Binding;
import app.ui.binding.list.LoadingBinding;
import app.ui.binding.list.ListWithIncludeBinding;
import app.ui.binding.list.SettingsPanelBinding;
import app.ui.binding.list.InfoPanelBinding;
import app.ui.binding.list.Layout17Binding;
import app.ui.binding.list.Layout4Binding;
import app.ui.binding.list.Layout1Binding;
import app.ui.binding.list.Layout2Binding;
import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * The local numbers run contiguously from 1 to 18 whatever the declaration order. They must
     * stay positive, because getDataBinder treats 0 as an unknown layout, and 0 is what
     * SparseIntArray.get returns for an absent key.
     */
    private static final int LAYOUT_ID_11 = 11;
    private static final int LAYOUT_ID_18 = 18;
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_16 = 16;
    private static final int LAYOUT_ID_15 = 15;
    private static final int LAYOUT_ID_14 = 14;
    private static final int LAYOUT_ID_6 = 6;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_12 = 12;
    private static final int LAYOUT_ID_7 = 7;
    private static final int LAYOUT_ID_9 = 9;
    private static final int LAYOUT_ID_13 = 13;
    private static final int LAYOUT_ID_5 = 5;
    private static final int LAYOUT_ID_17 = 17;
    private static final int LAYOUT_ID_10 = 10;
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_8 = 8;
    private static final int LAYOUT_ID_3 = 3;

    /**
     * Maps a layout resource id to its local number. The initial capacity of 18 matches the
     * eighteen entries put below, so the array does not need to grow.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(18);

    static {
        // Each resource id may appear only once, since a second put for the same key replaces the
        // earlier number. A layout listed here needs a matching case in getDataBinder and a key in
        // LayoutIdLookup.
        LAYOUT_ID_MAP.put(R.layout.uk4, LAYOUT_ID_1);
        LAYOUT_ID_MAP.put(R.layout.aef, LAYOUT_ID_2);
        LAYOUT_ID_MAP.put(R.layout.lpd, LAYOUT_ID_3);
        LAYOUT_ID_MAP.put(R.layout.v80, LAYOUT_ID_4);
        LAYOUT_ID_MAP.put(R.layout.z8r, LAYOUT_ID_5);
        LAYOUT_ID_MAP.put(R.layout.rti, LAYOUT_ID_6);
        LAYOUT_ID_MAP.put(R.layout.w2o, LAYOUT_ID_7);
        LAYOUT_ID_MAP.put(R.layout.g72, LAYOUT_ID_8);
        LAYOUT_ID_MAP.put(R.layout.gyb, LAYOUT_ID_9);
        LAYOUT_ID_MAP.put(R.layout.ni0, LAYOUT_ID_10);
        LAYOUT_ID_MAP.put(R.layout.nc7, LAYOUT_ID_11);
        LAYOUT_ID_MAP.put(R.layout.vmc, LAYOUT_ID_12);
        LAYOUT_ID_MAP.put(R.layout.u8p, LAYOUT_ID_13);
        LAYOUT_ID_MAP.put(R.layout.sjq, LAYOUT_ID_14);
        LAYOUT_ID_MAP.put(R.layout.sj1, LAYOUT_ID_15);
        LAYOUT_ID_MAP.put(R.layout.rt0, LAYOUT_ID_16);
        LAYOUT_ID_MAP.put(R.layout.hqg, LAYOUT_ID_17);
        LAYOUT_ID_MAP.put(R.layout.sbp, LAYOUT_ID_18);
    }

    /**
     * Builds a new list on every call, holding the library's base adapter mapper and the core
     * package's mapper of the same simple name, in that order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.core.LayoutBinderMapper());
        return result;
    }

    /**
     * Looks the id up in BrIdLookup.BR_ID_STRINGS. Only id 0 is registered, so every other id
     * yields null, which is SparseArray's result for a missing key.
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        String localizedName = BrIdLookup.BR_ID_STRINGS.get(localizedId);
        return localizedName;
    }

    /**
     * A layout missing from LAYOUT_ID_MAP gives 0, skips the whole block and returns null. For a
     * known layout, the root view's tag must be set and must equal that layout's expected string,
     * or an exception is thrown instead of null. Example: R.layout.v80 maps to 4, so the tag is
     * compared with NativeStringDecoder's string for index 211, and a match builds a
     * Layout4Binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by both the null check and the case comparison.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag raises a RuntimeException, unlike the IllegalArgumentException
                // used below for a tag that is present but does not match.
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{},0));
            }
            // Every case either returns a binding or throws, so the final return null is reached
            // only when the layout id was unknown.
            switch(localizedLayoutId) {
                case LAYOUT_ID_1: {
                    // The decoded string is the receiver of equals, so a tag of another type, such
                    // as an Integer, simply fails to match and leads to the exception below.
                    if(NativeStringDecoder.decodeString(new byte[]{},199).equals(tag)) {
                            return new Layout1Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},197,new StringBuilder(), tag));
                }
                case LAYOUT_ID_2: {
                    if(NativeStringDecoder.decodeString(new byte[]{},173).equals(tag)) {
                            return new Layout2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},137,new StringBuilder(), tag));
                }
                case LAYOUT_ID_3: {
                    // Cases 3, 8, 10, 13 and 16 take their expected tag from StringDecoder and the
                    // rest from NativeStringDecoder. The equality test is the same either way.
                    if(StringDecoder.decodeString(new byte[]{},251).equals(tag)) {
                            return new Layout3Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},231,new StringBuilder(), tag));
                }
                case LAYOUT_ID_4: {
                    if(NativeStringDecoder.decodeString(new byte[]{},211).equals(tag)) {
                            return new Layout4Binding(bindingComponent, view);
                    }
                    // Some cases build their message with buildError rather than buildMessage.
                    // Both receive a fresh StringBuilder and the rejected tag.
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},12,new StringBuilder(), tag));
                }
                case LAYOUT_ID_5: {
                    if(NativeStringDecoder.decodeString(new byte[]{},218).equals(tag)) {
                            // Cases 5, 11, 12 and 14 build bindings whose class names do not
                            // follow the LayoutN pattern, so the local number alone does not name
                            // the class.
                            return new InfoPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},161,new StringBuilder(), tag));
                }
                case LAYOUT_ID_6: {
                    if(NativeStringDecoder.decodeString(new byte[]{},230).equals(tag)) {
                            return new Layout6Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},166,new StringBuilder(), tag));
                }
                case LAYOUT_ID_7: {
                    if(NativeStringDecoder.decodeString(new byte[]{},142).equals(tag)) {
                            return new Layout7Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},35,new StringBuilder(), tag));
                }
                case LAYOUT_ID_8: {
                    if(StringDecoder.decodeString(new byte[]{},124).equals(tag)) {
                            return new Layout8Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},40,new StringBuilder(), tag));
                }
                case LAYOUT_ID_9: {
                    if(NativeStringDecoder.decodeString(new byte[]{},90).equals(tag)) {
                            return new Layout9Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},126,new StringBuilder(), tag));
                }
                case LAYOUT_ID_10: {
                    if(StringDecoder.decodeString(new byte[]{},14).equals(tag)) {
                            return new Layout10Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},85,new StringBuilder(), tag));
                }
                case LAYOUT_ID_11: {
                    if(NativeStringDecoder.decodeString(new byte[]{},210).equals(tag)) {
                            return new ListWithIncludeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},128,new StringBuilder(), tag));
                }
                case LAYOUT_ID_12: {
                    if(NativeStringDecoder.decodeString(new byte[]{},46).equals(tag)) {
                            return new LoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},121,new StringBuilder(), tag));
                }
                case LAYOUT_ID_13: {
                    if(StringDecoder.decodeString(new byte[]{},60).equals(tag)) { // the key its layout is looked up by
                            return new Layout13Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},242,new StringBuilder(), tag));
                }
                case LAYOUT_ID_14: {
                    if(NativeStringDecoder.decodeString(new byte[]{},36).equals(tag)) {
                            return new SettingsPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},70,new StringBuilder(), tag));
                }
                case LAYOUT_ID_15: {
                    if(NativeStringDecoder.decodeString(new byte[]{},43).equals(tag)) {
                            return new Layout15Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},4,new StringBuilder(), tag));
                }
                case LAYOUT_ID_16: {
                    if(StringDecoder.decodeString(new byte[]{},208).equals(tag)) {
                            return new Layout16Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},102,new StringBuilder(), tag));
                }
                case LAYOUT_ID_17: {
                    if(NativeStringDecoder.decodeString(new byte[]{},147).equals(tag)) {
                            return new Layout17Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildError(new byte[]{},236,new StringBuilder(), tag));
                }
                case LAYOUT_ID_18: {
                    if(NativeStringDecoder.decodeString(new byte[]{},100).equals(tag)) {
                            return new Layout18Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.TextBuilder.buildMessage(new byte[]{},109,new StringBuilder(), tag));
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout, as opposed to the
        // exceptions above for a known layout with a bad tag.
        return null;
    }

    /**
     * Returns the layout resource id registered for the tag, or 0 when the tag is null or unknown.
     * Android resource ids are never 0, so callers can test for it.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
        // The null check before unboxing avoids a NullPointerException for a tag absent from the
        // map.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This form of getDataBinder takes an array of views. It returns null for a null or empty
     * array and for a layout outside LAYOUT_ID_MAP, and it inspects only the first view's tag.
     * When that tag is null it throws; when it is set, the method still returns null, so no layout
     * here gets a binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = views[0].getTag();
        if(tag == null) {
            // As in the single-view method, a null tag is treated as an error rather than a miss.
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{},182));
        }
        return null;
    }

    /**
     * Holds the name for each binding variable id: capacity 1 and a single entry at id 0.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> BR_ID_STRINGS = new SparseArray<String>(1);

        static {
            BR_ID_STRINGS.put(0, NativeStringDecoder.decodeString(new byte[]{},135));
        }

        /**
         * Private so the class is used only through its static table.
         */
        private BrIdLookup() {
        }
    }

    /**
     * Reverse table from tag string to layout resource id, read by getLayoutId. Its eighteen puts
     * cover the same resources as LAYOUT_ID_MAP.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(18);

        static {
            // Keys are decoded strings. If two decoded to the same value, the later put would
            // replace the earlier and the table would hold fewer than eighteen entries.
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},156), R.layout.uk4);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},22), R.layout.aef);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},49), R.layout.lpd);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},160), R.layout.v80);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},184), R.layout.z8r);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},250), R.layout.rti);
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{},182), R.layout.w2o);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},217), R.layout.g72);
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{},121), R.layout.gyb);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},247), R.layout.ni0);
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{},51), R.layout.nc7);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},102), R.layout.vmc);
            // This key is the same call, StringDecoder with index 60, that case 13 of
            // getDataBinder compares tags against. It maps to R.layout.u8p, which LAYOUT_ID_MAP
            // sends to 13.
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},60), R.layout.u8p);
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{},36), R.layout.sjq);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},31), R.layout.sj1);
            LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{},100), R.layout.rt0);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},35), R.layout.hqg);
            LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{},50), R.layout.sbp);
        }

        private LayoutIdLookup() {
        }
    }
}
