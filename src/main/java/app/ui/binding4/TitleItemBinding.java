/*
 * Gives typed access to the single title text of a row. The static methods create or attach the
 * row through the data-binding runtime with the default component and return the implementing
 * subclass with titleView set.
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
 * Binding of the title row layout R.layout.r9e. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TitleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    /**
     * Keeps the title view in a final field; localFieldCount is handed up to the runtime
     * unchanged.
     */
    protected TitleItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static TitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TitleItemBinding>inflateInternal(inflater, R.layout.r9e, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, leaving the caller to add the root to a tree.
     */
    @NonNull
    public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TitleItemBinding>inflateInternal(inflater, R.layout.r9e, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemBinding bind(@NonNull View view) {
        return (TitleItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.r9e);
    }
}
