/*
 * Holds the icon, title and container view of the battery item layout R.layout.nml, supplied by
 * the subclass the binder mapper picks. inflate creates a new root from R.layout.nml, with or
 * without a parent, and bind wraps a root already inflated from it; each passes the default
 * binding component to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery item layout R.layout.nml. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View container;

    protected ItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, TextView title, View container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
    }

    @NonNull
    public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding2>inflateInternal(inflater, R.layout.nml, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemBinding2>inflateInternal(inflater, R.layout.nml, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding2 bind(@NonNull View view) {
        // The returned binding is cast to this type; unlike the inflate methods it has no @NonNull
        // mark.
        return (ItemBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nml);
    }
}
