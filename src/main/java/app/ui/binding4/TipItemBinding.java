/*
 * Gives typed access to a selectable tip row of an icon, a title, an amount and a divider. The
 * static methods create or attach the row through the data-binding runtime with the default
 * component, returning the implementing subclass with these final fields set.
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
 * Binding of the selectable tip row layout R.layout.ob5. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TipItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View divider;

    /**
     * The implementing class supplies the four views in declaration order; they are stored once
     * and never reassigned.
     */
    protected TipItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView iconView, TextView titleText, TextView amountText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.divider = divider;
    }

    @NonNull
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TipItemBinding>inflateInternal(inflater, R.layout.ob5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller decides where the row goes.
     */
    @NonNull
    public static TipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TipItemBinding>inflateInternal(inflater, R.layout.ob5, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses the views of a row already inflated from this layout.
     */
    public static TipItemBinding bind(@NonNull View view) {
        return (TipItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ob5);
    }
}
