/*
 * Gives typed access to a two-text layout, a title and a body. The static methods create or attach
 * the binding through the data-binding runtime with the default component, which returns the
 * implementing subclass with both final fields set.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the simple info layout R.layout.wth: title and body. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class SimpleInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    /**
     * The implementing class passes the title view before the body view; both are set once and
     * never change.
     */
    protected SimpleInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView, TextView bodyView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @NonNull
    public static SimpleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SimpleInfoBinding>inflateInternal(inflater, R.layout.wth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so layout params declared on the layout's root are dropped.
     */
    @NonNull
    public static SimpleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SimpleInfoBinding>inflateInternal(inflater, R.layout.wth, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleInfoBinding bind(@NonNull View view) {
        return (SimpleInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wth);
    }
}
