/*
 * Binds the splash layout's root and nothing else. inflate goes through the data-binding library's
 * inflateInternal, which asks the registered mappers for a binding of R.layout.ik. Every update
 * hook then reports no pending work and no change.
 */
package app.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the splash layout R.layout.ik (app.splash.SplashFragment): its root alone, with no
 * variables. {@link app.widget.splash.binding.SplashBinderMapper} creates it for the layout.
 */
public class SplashBinding extends ViewDataBinding {

    public SplashBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The trailing 0 registers no observed local fields, so onFieldChange has nothing to react
        // to and returns false.
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.ik, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // executeBindings is empty, so the requested rebind changes no view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false means no variable id is accepted, so any layout variable set on this
        // binding is dropped.
        return false;
    }
}
