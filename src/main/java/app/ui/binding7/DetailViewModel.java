/*
 * Abstract binding that holds the container and toolbar of R.layout.xe3. Subclasses pass the root,
 * local field count and both views through the protected constructor. Both static factories hand
 * creation to the data binding library with the default component.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

/**
 * Binding of the included toolbar layout R.layout.xe3: the toolbar and its container. The binder
 * mapper creates the implementing class from the layout's tag.
 */
public abstract class DetailViewModel extends ViewDataBinding {
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final Toolbar toolbar;

    protected DetailViewModel(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              ViewGroup container, Toolbar toolbar) {
        // The bindingComponent is passed on untyped, as the library's constructor takes it.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DetailViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so adapters set through
        // DataBindingUtil.setDefaultComponent take part in the binding.
        return ViewDataBinding.<DetailViewModel>inflateInternal(inflater, R.layout.xe3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DetailViewModel bind(@NonNull View view) {
        // The library creates the binding for R.layout.xe3, and the cast relies on that binding
        // being a subclass of this type.
        return (DetailViewModel) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xe3);
    }
}
