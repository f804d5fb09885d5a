package app.databinding.layout3;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * The tips page's binder mapper: R.layout.rft to {@link BatHomeFragmentBinding} (the list) and
 * R.layout.v8e to {@link BatHomeAdapterBinding} (one tip), by layout id or by root tag.
 */
public class TipBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.rft) {
            return new BatHomeFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.v8e) {
            return new BatHomeAdapterBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The root tags of the two layouts, which DataBindingUtil.bind(View) looks up.
        if ("layout/rft_0".equals(tag)) {
            return R.layout.rft;
        }
        if ("layout/v8e_0".equals(tag)) {
            return R.layout.v8e;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
