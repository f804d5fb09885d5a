/*
 * Exposes the icon and title of the feedback row layout R.layout.c6f. A concrete subclass passes
 * both views through the protected constructor. Callers reach that subclass through inflate, which
 * creates a new row, or bind, which wraps an existing row, and all three factories go through the
 * default binding component.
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
 * Binding of the feedback row layout R.layout.c6f: icon and title. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Two final fields, set once from the views the subclass passes, in the order icon then title.
     */
    protected ItemTipBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTipBinding>inflateInternal(inflater, R.layout.c6f, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root's layout parameters are not resolved against
        // any container.
        return ViewDataBinding.<ItemTipBinding>inflateInternal(inflater, R.layout.c6f, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTipBinding bind(@NonNull View view) {
        // Finds the binding for a view that is already inflated and casts it to this type. The
        // view is expected to come from R.layout.c6f.
        return (ItemTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.c6f);
    }
}
