package app.tab;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.battery.charge.databinding.ScanProgressBinding;
import app.databinding.layout3.BatHomeAdapterBinding;
import app.databinding.layout3.BatHomeFragmentBinding;
import app.feature.widget.databinding.MineBinding;
import app.page.view.databinding.MineTabBinding;
import app.tab.databinding.TabDialogBinding;
import app.tab.databinding.TabViewWidgetsImpl;
import app.wifispeed.ui.databinding.FragmentWifiSpeedHomeBinding;
import com.android.rich.mean.battery.R;
import java.util.HashMap;

/**
 * The tab module's binder mapper, which the root mapper names: one tab of the tab strip
 * R.layout.wu0 ({@link TabViewWidgetsImpl}), the privacy-withdraw dialog R.layout.cx6
 * ({@link TabDialogBinding}), and the tab home's pages whose layouts no other mapper of the tree
 * names: the tips page R.layout.rft and one tip R.layout.v8e, the Wi-Fi speed tab R.layout.itk, the
 * mine page R.layout.cos and the privacy dialog R.layout.kp6; the usage and traffic page
 * R.layout.fragment_usage_access; and the clean flow's first step R.layout.scan_progress
 * ({@link ScanProgressBinding}); the web page R.layout.r58. They bind by layout id; their roots
 * are tagged "layout/&lt;name&gt;_0", which {@link #getLayoutId} answers for
 * DataBindingUtil.bind(View). The tab home R.layout.d6v is the root mapper's.
 */
public class ChargeBinderMapper extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/wu0_0", R.layout.wu0);
        LAYOUT_IDS.put("layout/cx6_0", R.layout.cx6);
        LAYOUT_IDS.put("layout/rft_0", R.layout.rft);
        LAYOUT_IDS.put("layout/v8e_0", R.layout.v8e);
        LAYOUT_IDS.put("layout/itk_0", R.layout.itk);
        LAYOUT_IDS.put("layout/cos_0", R.layout.cos);
        LAYOUT_IDS.put("layout/kp6_0", R.layout.kp6);
        LAYOUT_IDS.put("layout/fragment_usage_access_0", R.layout.fragment_usage_access);
        LAYOUT_IDS.put("layout/scan_progress_0", R.layout.scan_progress);
        LAYOUT_IDS.put("layout/r58_0", R.layout.r58);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.wu0) {
            return new TabViewWidgetsImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.cx6) {
            return new TabDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.rft) {
            return new BatHomeFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.v8e) {
            return new BatHomeAdapterBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.itk) {
            return new FragmentWifiSpeedHomeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.cos) {
            return new MineBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.kp6) {
            return new MineTabBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_usage_access) {
            return new app.ui.binding4.UsageAccessBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.scan_progress) {
            return new ScanProgressBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.r58) {
            return new app.web.databinding.FragmentWebBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
