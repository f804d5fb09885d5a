/*
 * Gives the setup page's container FrameLayout to its owner and has nothing to bind: it tracks no
 * observable fields and accepts no variables, so every binding hook below is empty or returns
 * false. inflate builds it through ViewDataBinding's inflateInternal with the default component,
 * while subclasses build it from a root that is already inflated.
 */
package app.access.gate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the setup flow's page R.layout.zgq (app.access.gate.HostFragment): the
 * {@link #container} the inner page goes in, no variables. The root mapper creates it as
 * {@link SecondaryLayoutBinding}.
 */
public class HostBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public HostBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields that ViewDataBinding tracks for this binding.
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.access_gate_container);
    }

    @NonNull
    public static HostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HostBinding>inflateInternal(inflater, R.layout.zgq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // The rebind this schedules only runs the empty executeBindings.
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
