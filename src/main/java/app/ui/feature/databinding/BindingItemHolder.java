/*
 * Abstract binding for a selectable image with an overlay view: static helpers inflate the layout
 * or wrap an inflated view through ViewDataBinding using the default component, and the mapper
 * supplies the concrete subclass that hands both views to the protected constructor.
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
 * Binding of the selectable image layout R.layout.mmc: the image and its selection overlay. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BindingItemHolder extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View overlay;

    protected BindingItemHolder(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView imageView, View overlay) {
        // localFieldCount goes to the base class, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.overlay = overlay;
    }

    @NonNull
    public static BindingItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BindingItemHolder>inflateInternal(inflater, R.layout.mmc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingItemHolder inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching, so the root gets no
        // layout parameters from a parent.
        return ViewDataBinding.<BindingItemHolder>inflateInternal(inflater, R.layout.mmc, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BindingItemHolder bind(@NonNull View view) {
        return (BindingItemHolder) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mmc);
    }
}
