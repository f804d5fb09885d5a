/*
 * Abstract binding for an image item with an action button: the inflate and bind helpers go
 * through ViewDataBinding with the default component, and the data-binding mapper picks the
 * concrete subclass, which passes the two views to the protected constructor.
 */
package app.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the image item layout R.layout.b6t: the image and its action button. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BindingImageItemHolder extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View actionButton;

    protected BindingImageItemHolder(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView imageView, View actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static BindingImageItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding the mapper makes for it;
        // with attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<BindingImageItemHolder>inflateInternal(inflater, R.layout.b6t, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingImageItemHolder inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BindingImageItemHolder>inflateInternal(inflater, R.layout.b6t, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BindingImageItemHolder bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (BindingImageItemHolder) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.b6t);
    }
}
