/*
 * Maps this module's layout resource ids to generated data-binding classes and lists the other
 * modules' mappers as dependencies. A layout id is first translated through layoutTypes into a
 * type number from 1 to 4. getDataBinder then compares the root view's tag with the tag string
 * expected for that type and builds the matching binding, throwing when the tag is missing or
 * differs. getLayoutId does the reverse lookup from tag string to layout id, and
 * convertBrIdToString maps binding variable ids to names. Both read static tables filled once
 * inside nested holder classes.
 */
package app.access.gate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;
import com.app.LayoutBinderMapper;
import com.y.nativecodec.NativeStringDecoder;

import app.access.gate.databinding.AdParam;
import app.access.gate.databinding.Consumer2;
import app.databinding.item.record.ItemRecord;
import app.common.text.codec.strings.StringDecoder;
import app.util.format.message.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Type numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 marks a
     * layout id this mapper does not own.
     */
    private static final int LAYOUT_TYPE_2 = 2;
    private static final int LAYOUT_TYPE_4 = 4;
    private static final int LAYOUT_TYPE_1 = 1;
    private static final int LAYOUT_TYPE_3 = 3;
    /**
     * Filled once by the static block below with exactly four layouts, matching its initial
     * capacity.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(4);
    static {
        layoutTypes.put(R.layout.d6v, LAYOUT_TYPE_1);
        layoutTypes.put(R.layout.zgq, LAYOUT_TYPE_2);
        layoutTypes.put(R.layout.kk0, LAYOUT_TYPE_3);
        layoutTypes.put(R.layout.wt2, LAYOUT_TYPE_4);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call: the base adapters DataBinderMapperImpl first, then the
        // module mappers in the order written. The capacity of 46 only presizes the list, and 24
        // mappers are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(46);
        result.add(new DataBinderMapperImpl());
        result.add(new app.databinding.tool.ToolBinderMapper());
        result.add(new app.ui.base3.BaseDataBinderMapper());
        result.add(new ItemRecord());
        result.add(new app.battery.binding.mine.MineBinderMapper());
        result.add(new app.databinding.core.CoreBinderMapper());
        result.add(new app.databinding.page.PageBinderMapper());
        result.add(new app.databinding.know.KnowBinderMapper());
        result.add(new app.tab.ChargeBinderMapper());
        result.add(new app.databinding.lite.LiteBinderMapper());
        result.add(new app.ui.tabs.TabsDataBinderMapper());
        result.add(new app.databinding.extra.ExtraBinderMapper());
        result.add(new app.databinding.base.BaseBinderMapper());
        result.add(new app.databinding.speedtest.core.binding.SpeedTestCoreBinderMapper());
        result.add(new app.databinding.speedtest.ui.result.SpeedTestResultBinderMapper());
        result.add(new app.battery.helper.ByteHelper());
        result.add(new app.battery.binding.BatteryDataBinderMapper());
        result.add(new app.battery.receiver.ChartDataBinderMapper());
        result.add(new app.widget.splash.binding.SplashBinderMapper());
        result.add(new work.base.StatsBinderMapper());
        result.add(new app.widget.ChartBinderMapper());
        result.add(new app.ui.core.common.binding.DataMapperThree());
        result.add(new app.binding.AppBinderMapper());
        result.add(new LayoutBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.kk0 yields 3 and selects the third case, while an id not in the
        // table yields 0 and falls through to the null return at the end.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag check runs before the switch, so every owned layout needs a tagged root
            // view, whatever its type.
            if (tag == null) {
                String s = NativeStringDecoder.decodeString(new byte[]{}, 98);
                throw new RuntimeException(s);
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TYPE_1: {
                    // String.equals returns false for any tag that is not a String, so such a tag
                    // ends in the exception below instead of a binding.
                    if (StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
                        return new app.access.gate.databinding.PrimaryLayoutBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    // The failure message is built by MessageBuilder from a fresh StringBuilder
                    // and the tag that was actually found.
                    throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 134, builder, tag));
                }
                case  LAYOUT_TYPE_2: {
                    if (StringDecoder.decode(new byte[]{}, 57).equals(tag)) {
                        return new app.access.gate.databinding.SecondaryLayoutBinding(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 175, builder, tag));
                }
                case  LAYOUT_TYPE_3: {
                    if (StringDecoder.decode(new byte[]{}, 111).equals(tag)) {
                        // Types 3 and 4 construct Consumer2 and AdParam directly with the same
                        // component and root view.
                        return new Consumer2(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 62, builder, tag));
                }
                case  LAYOUT_TYPE_4: {
                    if (NativeStringDecoder.decodeString(new byte[]{}, 222).equals(tag)) {
                        return new AdParam(bindingComponent, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 200, builder, tag));
                }
            }
        }
        // Reached only for layout ids absent from layoutTypes, so unowned layouts produce null.
        return null;
    }

    // Merged layouts are never bound here; only a missing root tag is reported.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Guards the views[0] access below, so a null or empty array returns null instead of
        // throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and the method returns null even when that tag
            // is present.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 154));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same value used for an unknown name.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        // The null check avoids an unboxing NullPointerException when the name is not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside the 0 to 12 range put into brIdNames.
        String tmpVal = InnerBrLookup.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Holder class whose static block runs when brIdNames is first used, which happens on the
     * first convertBrIdToString call. The private constructor keeps it from being instantiated.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(13);
        static {
            brIdNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 34));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 115));
            brIdNames.put(2, StringDecoder.decode(new byte[]{}, 148));
            brIdNames.put(3, StringDecoder.decode(new byte[]{}, 168));
            brIdNames.put(4, StringDecoder.decode(new byte[]{}, 134));
            brIdNames.put(5, StringDecoder.decode(new byte[]{}, 129));
            brIdNames.put(6, StringDecoder.decode(new byte[]{}, 161));
            brIdNames.put(7, StringDecoder.decode(new byte[]{}, 119));
            brIdNames.put(8, NativeStringDecoder.decodeString(new byte[]{}, 155));
            brIdNames.put(9, NativeStringDecoder.decodeString(new byte[]{}, 10));
            brIdNames.put(10, NativeStringDecoder.decodeString(new byte[]{}, 242));
            brIdNames.put(11, StringDecoder.decode(new byte[]{}, 138));
            brIdNames.put(12, StringDecoder.decode(new byte[]{}, 6));
        }

        private InnerBrLookup() {}
    }

    /**
     * Each entry uses the same decoder call and argument as the tag check for that layout in
     * getDataBinder, which keeps the two methods in agreement. For example, decode with 132 maps
     * to R.layout.d6v, layoutTypes gives that layout type 1, and case 1 accepts a tag equal to
     * decode with 132.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);
        static {
            // Keys must stay distinct. A duplicate decoded key would overwrite the earlier layout,
            // so getLayoutId could no longer return that layout.
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 132), R.layout.d6v);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 57), R.layout.zgq);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 111), R.layout.kk0);
            layoutIdsByName.put(NativeStringDecoder.decodeString(new byte[]{}, 222), R.layout.wt2);
        }

        private InnerLayoutIdLookup() {}
    }
}
