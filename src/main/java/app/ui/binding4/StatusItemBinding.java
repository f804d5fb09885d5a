/*
 * Gives typed access to a status row of an icon, a title, a level text, a divider and a value
 * text. The static methods inflate or attach the row through the data-binding runtime with the
 * default component. They return the implementing subclass with these final fields set.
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
 * Binding of the status row layout R.layout.gmo. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class StatusItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView levelView;

    /**
     * Held as a plain View, so only View methods such as setVisibility are available on it without
     * a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueView;

    /**
     * The implementing class passes the five views in the order the fields are declared; each is
     * kept for the binding's lifetime.
     */
    protected StatusItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView iconView, TextView titleView, TextView levelView, View divider, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.levelView = levelView;
        this.divider = divider;
        this.valueView = valueView;
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StatusItemBinding>inflateInternal(inflater, R.layout.gmo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<StatusItemBinding>inflateInternal(inflater, R.layout.gmo, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a row already inflated from this layout.
     */
    public static StatusItemBinding bind(@NonNull View view) {
        return (StatusItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gmo);
    }
}
