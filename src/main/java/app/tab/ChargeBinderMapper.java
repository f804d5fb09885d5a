package app.tab;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.tab.databinding.TabBindingImpl;
import app.tab.databinding.TabDialogBinding;
import app.tab.databinding.TabViewWidgetsImpl;
import com.android.rich.mean.battery.R;

/**
 * The tab module's binder mapper: the tab home R.layout.d6v ({@link TabBindingImpl}), one tab of
 * its strip R.layout.wu0 ({@link TabViewWidgetsImpl}) and the privacy-withdraw dialog
 * R.layout.cx6 ({@link TabDialogBinding}).
 */
public class ChargeBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.d6v) {
            return new TabBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.wu0) {
            return new TabViewWidgetsImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.cx6) {
            return new TabDialogBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
