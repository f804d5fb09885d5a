/*
 * Builds the data-binding object for five layouts. A layout resource id is first turned into a
 * small local code through layoutTypes. The view's tag must then equal the single tag string that
 * layout expects before the matching binding class is constructed. getLayoutId goes the other way,
 * from tag string to resource id through LayoutIdMap, and convertBrIdToString names variable ids
 * through BrIdNames. collectDependencies returns seven further mappers that the data-binding
 * library also consults. Ids this mapper does not know give null or 0 rather than an exception.
 */
package app.wifi.speedtest.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0OoO0oo.oOO0OO0o.binding.BindingMapper;
import app.databinding.base.BaseBinderMapper;
import app.databinding.extra.ExtraBinderMapper;
import app.databinding.tool.ToolBinderMapper;
import app.ui.base3.BaseDataBinderMapper;
import app.battery.binding.BatteryBinderMapper;
import app.wifi.speedtest.binding.layout.ReportDialogBinding;
import app.wifi.speedtest.binding.layout.WifiCntSpeedTestFragmentBinding;
import app.wifi.speedtest.binding.layout.WifiSpdMInitFragmentBinding;
import app.wifi.speedtest.binding.layout.WifiSpdMMainFragmentBinding;
import app.wifi.speedtest.binding.layout.WifiSpdMTestFragmentBinding;
import app.util.text.builder.TextBuilder;

public class SpeedTestDataBinderMapper extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean "not
     * a layout of this mapper"; getDataBinder relies on this with its localizedLayoutId > 0 test.
     */
    private static final int LAYOUT_SPEEDTESTFRAGMENT = 1;

    private static final int LAYOUT_WIFISPDMINITFRAGMENT = 2;

    private static final int LAYOUT_WIFISPDMMAINFRAGMENT = 3;

    private static final int LAYOUT_WIFISPDMREPORTDIALOG = 4;

    private static final int LAYOUT_WIFISPDMTESTFRAGMENT = 5;

    // Maps layout resource ids to the local layout types handled below
    public static final SparseIntArray layoutTypes;

    static {
        // Capacity 5 matches the five entries below, and each resource id gets a distinct code
        // from 1 to 5.
        layoutTypes = new SparseIntArray(5);
        layoutTypes.put(R.layout.sn0, LAYOUT_SPEEDTESTFRAGMENT);
        layoutTypes.put(R.layout.q38, LAYOUT_WIFISPDMINITFRAGMENT);
        layoutTypes.put(R.layout.vlo, LAYOUT_WIFISPDMMAINFRAGMENT);
        layoutTypes.put(R.layout.tl9, LAYOUT_WIFISPDMREPORTDIALOG);
        layoutTypes.put(R.layout.nnc, LAYOUT_WIFISPDMTESTFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added; the returned list keeps the order in which
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new ToolBinderMapper());
        result.add(new BaseDataBinderMapper());
        result.add(new ExtraBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new BatteryBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from elsewhere yields 0 here, skips the whole block and ends at return null.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the tag picks and validates the binding, so an untagged view
            // throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag ending in "_0", for example R.layout.q38 gives
            // code 2 and tag "layout/wifi_spd_m_init_fragment_0" builds
            // WifiSpdMInitFragmentBinding; any other tag throws IllegalArgumentException with the
            // received tag appended.
            switch(localizedLayoutId) {
                case  LAYOUT_SPEEDTESTFRAGMENT: {
                    if("layout/wifi_cnt_ui_speed_test_fragment_0".equals(tag)) {
                        return new WifiCntSpeedTestFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.formatMessage("The tag for wifi_cnt_ui_speed_test_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_WIFISPDMINITFRAGMENT: {
                    if("layout/wifi_spd_m_init_fragment_0".equals(tag)) {
                        return new WifiSpdMInitFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.formatMessage("The tag for wifi_spd_m_init_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_WIFISPDMMAINFRAGMENT: {
                    if("layout/wifi_spd_m_main_fragment_0".equals(tag)) {
                        return new WifiSpdMMainFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.formatMessage("The tag for wifi_spd_m_main_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_WIFISPDMREPORTDIALOG: {
                    if("layout/wifi_spd_m_report_dialog_0".equals(tag)) {
                        return new ReportDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.formatMessage("The tag for wifi_spd_m_report_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_WIFISPDMTESTFRAGMENT: {
                    if("layout/wifi_spd_m_test_fragment_0".equals(tag)) {
                        return new WifiSpdMTestFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.formatMessage("The tag for wifi_spd_m_test_fragment is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId is not in layoutTypes, since every case for codes 1 to 5
        // either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
        if (tag == null) {
            return 0;
        }
        // Exact string match: "layout/wifi_spd_m_main_fragment_0" gives R.layout.vlo, while the
        // same name without "_0" gives 0.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only views[0] is examined: a known layout whose first view has no tag throws, and every
        // other path returns null, so none of the five layouts is built from a view array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.idToName.get(localId);
        return tmpVal == null ? null : tmpVal;
    }

    public static class BrIdNames {
        /**
         * Only id 0, named "_all", is registered, so convertBrIdToString(0) gives "_all" and any
         * other id gives null from SparseArray.get.
         */
        public static final SparseArray<String> idToName = new SparseArray<String>(1);
        static {
            idToName.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        /**
         * Each tag maps to the same resource id whose case in getDataBinder accepts that tag, so
         * getLayoutId followed by getDataBinder on a view with that tag returns a binding rather
         * than throwing.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);
        static {
            layoutIds.put("layout/wifi_cnt_ui_speed_test_fragment_0", R.layout.sn0);
            layoutIds.put("layout/wifi_spd_m_init_fragment_0", R.layout.q38);
            layoutIds.put("layout/wifi_spd_m_main_fragment_0", R.layout.vlo);
            layoutIds.put("layout/wifi_spd_m_report_dialog_0", R.layout.tl9);
            layoutIds.put("layout/wifi_spd_m_test_fragment_0", R.layout.nnc);
        }
    }

}
