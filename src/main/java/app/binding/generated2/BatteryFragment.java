/*
 * Maps layout resources to data binding classes for the androidx data binding runtime. A static
 * table turns each of sixteen layout resource ids into a local binding id, and getDataBinder
 * switches on that id, checks the view's tag against an expected string and builds the matching
 * binding object. getLayoutId and convertBrIdToString answer lookups from the two nested name
 * tables, which are filled once when each nested class is first used. collectDependencies hands
 * the runtime further mappers to consult alongside this one.
 */
package app.binding.generated2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;
import app.ui.binding7.AdLog;
import app.ui.binding7.AdParam;
import app.ui.binding7.ApiResponse;
import app.ui.binding7.BatteryCleanupTask;
import app.ui.binding7.Consumer2;
import app.ui.binding7.DoeBinding;
import app.ui.binding7.EncodeRules;
import app.ui.binding7.EqbBinding;
import app.ui.binding7.ItemRecord;
import app.ui.binding7.JqBinding;
import app.ui.binding7.Jm0Binding;
import app.ui.binding7.JsonStore;
import app.ui.binding7.PjeBinding;
import app.ui.binding7.R8cBinding;
import app.ui.binding7.SbbBinding;
import app.ui.binding7.WcvBinding;

/**
 * Maps layout ids to their generated binding classes.
 */
public class BatteryFragment extends DataBinderMapper {

    /**
     * Local binding ids 1 to 16, one per case in getDataBinder. All are positive because
     * SparseIntArray.get returns 0 for a missing key, so 0 and below can mean "layout not handled
     * here".
     */
    private static final int BINDING_ID_1 = 1;
    private static final int BINDING_ID_2 = 2;
    private static final int BINDING_ID_3 = 3;
    private static final int BINDING_ID_4 = 4;
    private static final int BINDING_ID_5 = 5;
    private static final int BINDING_ID_6 = 6;
    private static final int BINDING_ID_7 = 7;
    private static final int BINDING_ID_8 = 8;
    private static final int BINDING_ID_9 = 9;
    private static final int BINDING_ID_10 = 10;
    private static final int BINDING_ID_11 = 11;
    private static final int BINDING_ID_12 = 12;
    private static final int BINDING_ID_13 = 13;
    private static final int BINDING_ID_14 = 14;
    private static final int BINDING_ID_15 = 15;
    private static final int BINDING_ID_16 = 16;

    /**
     * Layout resource id to local binding id, sized for its sixteen entries and filled once in the
     * static block below.
     */
    private static final android.util.SparseIntArray layoutIdToBindingId = new android.util.SparseIntArray(16);

    static {
        // Each layout gets a distinct local id. A new layout needs a constant, a put here, a
        // matching case in getDataBinder and a name entry in LayoutNameMap, or it will resolve to
        // no binding.
        layoutIdToBindingId.put(R.layout.sbb, BINDING_ID_1);
        layoutIdToBindingId.put(R.layout.jq_, BINDING_ID_2);
        layoutIdToBindingId.put(R.layout.d8v, BINDING_ID_3);
        layoutIdToBindingId.put(R.layout.pje, BINDING_ID_4);
        layoutIdToBindingId.put(R.layout.doe, BINDING_ID_5);
        layoutIdToBindingId.put(R.layout.fxr, BINDING_ID_6);
        layoutIdToBindingId.put(R.layout.jm0, BINDING_ID_7);
        layoutIdToBindingId.put(R.layout.r8c, BINDING_ID_8);
        layoutIdToBindingId.put(R.layout.wcv, BINDING_ID_9);
        layoutIdToBindingId.put(R.layout.nsx, BINDING_ID_10);
        layoutIdToBindingId.put(R.layout.cwi, BINDING_ID_11);
        layoutIdToBindingId.put(R.layout.h7k, BINDING_ID_12);
        layoutIdToBindingId.put(R.layout.p71, BINDING_ID_13);
        layoutIdToBindingId.put(R.layout.eqb, BINDING_ID_14);
        layoutIdToBindingId.put(R.layout.xe3, BINDING_ID_15);
        layoutIdToBindingId.put(R.layout.po, BINDING_ID_16);
    }

    /**
     * The runtime consults these mappers as well as this one; the list capacity of 9 matches the
     * nine mappers added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.mapper3.ActivityBinderMapper());
        result.add(new app.binding.mapper2.GranularRoundedCorners.BindingMapper());
        result.add(new app.ui.core.common.binding.DataMapperThree());
        result.add(new app.binding.mapper.BindingMapper());
        result.add(new app.core.LayoutBinderMapper());
        result.add(new app.binding.generated.LayoutBinderMapper());
        result.add(new app.ui.binding2.BindingMapper());
        result.add(new app.binding.layout.LayoutBinderMapper());
        return result;
    }

    /**
     * Looks the id up in BrIdNameMap, which holds only ids 0 to 5; SparseArray.get gives null for
     * any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNameMap.brIdToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped layout yields 0 from the table, so the method returns null and leaves the
        // layout to other mappers; for example, a layout id never put above gives 0 and returns
        // null here.
        int bindingId = layoutIdToBindingId.get(layoutId);
        if (bindingId <= 0) {
            return null;
        }
        // A view inflated for a mapped layout must carry a tag; a null tag is treated as an error
        // and raises a RuntimeException with a decoded message rather than returning null.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 196));
        }
        // Every case follows the same rule: the expected tag string must equal the view's tag,
        // else an IllegalArgumentException is raised whose message TextBuilder builds with the
        // actual tag; only on a match is the binding constructed from the component and view.
        switch (bindingId) {
            case BINDING_ID_1:
                // The call is expected.equals(tag), so a tag that is not a String never matches
                // and always leads to the exception.
                if (!StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 133, new StringBuilder(), tag));
                }
                return new SbbBinding(bindingComponent, view);
            case BINDING_ID_2:
                // Some cases take the expected tag from NativeStringDecoder and others from
                // StringDecoder, and the message builder also differs between concatTagMessage and
                // appendTagMessage; the check and outcome are the same either way.
                if (!NativeStringDecoder.decodeString(new byte[]{}, 14).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 96, new StringBuilder(), tag));
                }
                return new JqBinding(bindingComponent, view);
            case BINDING_ID_3:
                if (!StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 90, new StringBuilder(), tag));
                }
                // Local id 3 builds EncodeRules from the layout registered under that id in the
                // static block.
                return new EncodeRules(bindingComponent, view);
            case BINDING_ID_4:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 189).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 10, new StringBuilder(), tag));
                }
                return new PjeBinding(bindingComponent, view);
            case BINDING_ID_5:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 190).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 46, new StringBuilder(), tag));
                }
                return new DoeBinding(bindingComponent, view);
            case BINDING_ID_6:
                if (!StringDecoder.decode(new byte[]{}, 208).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 124, new StringBuilder(), tag));
                }
                // Local id 6 builds ApiResponse; the binding class chosen is fixed by the case,
                // not by the tag, which only gates construction.
                return new ApiResponse(bindingComponent, view);
            case BINDING_ID_7:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 209).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 210, new StringBuilder(), tag));
                }
                return new Jm0Binding(bindingComponent, view);
            case BINDING_ID_8:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 92).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 15, new StringBuilder(), tag));
                }
                return new R8cBinding(bindingComponent, view);
            case BINDING_ID_9:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 198).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 128, new StringBuilder(), tag));
                }
                return new WcvBinding(bindingComponent, view);
            case BINDING_ID_10:
                if (!StringDecoder.decode(new byte[]{}, 207).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 44, new StringBuilder(), tag));
                }
                // Local id 10 builds Consumer2 once its tag matches.
                return new Consumer2(bindingComponent, view);
            case BINDING_ID_11:
                if (!StringDecoder.decode(new byte[]{}, 207).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 214, new StringBuilder(), tag));
                }
                return new AdParam(bindingComponent, view);
            case BINDING_ID_12:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 47).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 79, new StringBuilder(), tag));
                }
                return new ItemRecord(bindingComponent, view);
            case BINDING_ID_13:
                if (!StringDecoder.decode(new byte[]{}, 186).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.appendTagMessage(new byte[]{}, 94, new StringBuilder(), tag));
                }
                // Local id 13 builds BatteryCleanupTask once its tag matches.
                return new BatteryCleanupTask(bindingComponent, view);
            case BINDING_ID_14:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 9).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 27, new StringBuilder(), tag));
                }
                return new EqbBinding(bindingComponent, view);
            case BINDING_ID_15:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 80).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 97, new StringBuilder(), tag));
                }
                return new AdLog(bindingComponent, view);
            case BINDING_ID_16:
                if (!NativeStringDecoder.decodeString(new byte[]{}, 226).equals(tag)) {
                    throw new IllegalArgumentException(
                            TextBuilder.concatTagMessage(new byte[]{}, 178, new StringBuilder(), tag));
                }
                // Local id 16 is the last entry in the table, so this is the final case.
                return new JsonStore(bindingComponent, view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null name maps straight to 0, the same value returned for a name that is not
        // registered.
        if (tag == null) {
            return 0;
        }
        // For a name missing from the map, get returns null and the method gives 0; a registered
        // name gives its layout resource id.
        Integer tmpVal = LayoutNameMap.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array returns null before views[0] is read, which would otherwise
        // throw.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only a layout known to this mapper has its first view's tag checked; a missing tag there
        // raises a RuntimeException with a decoded message.
        if (layoutIdToBindingId.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 215));
            }
        }
        // Every input that passes the checks above ends here with null.
        return null;
    }

    /**
     * Holds the names for binding ids 0 to 5 used by convertBrIdToString; the table is filled when
     * the nested class is first used.
     */
    public static class BrIdNameMap {
        /**
         * Sized for its six entries; keys are the ids 0 through 5 with no gaps.
         */
        public static final android.util.SparseArray<String> brIdToName = new android.util.SparseArray<String>(6);

        static {
            // Each name is produced at class initialization by one of two decoders, so a decoding
            // failure would surface on the first lookup.
            brIdToName.put(0, StringDecoder.decode(new byte[]{}, 159));
            brIdToName.put(1, StringDecoder.decode(new byte[]{}, 19));
            brIdToName.put(2, NativeStringDecoder.decodeString(new byte[]{}, 181));
            brIdToName.put(3, StringDecoder.decode(new byte[]{}, 23));
            brIdToName.put(4, NativeStringDecoder.decodeString(new byte[]{}, 62));
            brIdToName.put(5, StringDecoder.decode(new byte[]{}, 68));
        }

        /**
         * Private so the class is used only for its static table.
         */
        private BrIdNameMap() {
        }
    }

    /**
     * Name to layout resource id for getLayoutId, with one entry for each of the sixteen layouts
     * in the outer table.
     */
    public static class LayoutNameMap {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(16);

        static {
            // Keys are decoded at class initialization; if two decoded keys were equal, the later
            // put would replace the earlier layout id.
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 192), R.layout.sbb);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 255), R.layout.jq_);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 225), R.layout.d8v);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 111), R.layout.pje);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 116), R.layout.doe);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 30), R.layout.fxr);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 115), R.layout.jm0);
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 131), R.layout.r8c);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 46), R.layout.wcv);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 61), R.layout.nsx);
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 100), R.layout.cwi);
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 107), R.layout.h7k);
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 84), R.layout.p71);
            layoutNameToId.put(NativeStringDecoder.decodeString(new byte[]{}, 88), R.layout.eqb);
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 68), R.layout.xe3);
            // The last entry covers the sixteenth layout, matching the final put in the outer
            // static block.
            layoutNameToId.put(StringDecoder.decode(new byte[]{}, 7), R.layout.po);
        }

        /**
         * Private so the class is used only for its static map.
         */
        private LayoutNameMap() {
        }
    }
}
