/*
 * Exposes the four views of the setting row layout R.layout.c3 as final fields: one ImageView and
 * three TextViews. Callers get an instance either from an inflate overload, which builds a new
 * view tree, or from bind, which wraps a tree that is already inflated. In each case the concrete
 * subclass chosen by the binder mapper finds the views and passes them to the protected
 * constructor. All three factories use the default binding component.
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
 * Binding of the setting row layout R.layout.c3. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;

    /**
     * Only a subclass can call this. It stores the four views exactly as it receives them, and
     * because the fields are final they never change afterwards.
     */
    protected ItemBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding3>inflateInternal(inflater, R.layout.c3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // This is the same as calling the three-argument overload with no parent and attachToRoot
        // false. The root's layout parameters are therefore not resolved against a parent, and the
        // view is returned unattached.
        return ViewDataBinding.<ItemBinding3>inflateInternal(inflater, R.layout.c3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding3 bind(@NonNull View view) {
        return (ItemBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.c3);
    }
}
