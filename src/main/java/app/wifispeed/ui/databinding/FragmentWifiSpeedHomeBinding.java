package app.wifispeed.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the Wi-Fi speed tab layout R.layout.itk (app.wifispeed.ui.WifiSpeedHomeFragment): its
 * ad container, tagged binding_1. {@link app.tab.ChargeBinderMapper} creates it for the layout.
 */
public class FragmentWifiSpeedHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adRoot;

    public FragmentWifiSpeedHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentWifiSpeedHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.adRoot = (FrameLayout) views[1];
        root.setTag(null);
        adRoot.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
